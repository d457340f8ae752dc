/*
 * Keeps favourite trips and a cached place list in a local SQLite database. Trips live in a
 * seven-column table with an autoincrement id. They are added, updated and deleted by that id,
 * then read back into a map keyed by their other six fields. Place data is one text column holding
 * a Gson-serialised AllPlaceResponse, appended by storeAllPlaces and parsed back by getAllPlaces.
 * Every public method opens the database itself and closes it before returning, so no call order
 * is needed beyond constructing the helper.
 */
package com.midero.phucxuyen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.utils.DebugLog;

import java.util.HashMap;

/**
 * SQLite storage of FavouriteTripSQLite object
 */
public final class LocalDatabaseHelper extends SQLiteOpenHelper {

    /**
     * All SQLite static keys
     */
    private static String DB_NAME = "favouriteTrip";
    /**
     * Passed to SQLiteOpenHelper; raising it above the version of an installed database makes the
     * framework call onUpgrade on the next open.
     */
    private static int DB_VERSION = 2;
    private static String TRIP_TABLE = "trip";
    private static String ID_COLUMN = "id";
    private static String SERVICE_ID_COLUMN = "service_id";
    private static String SERVICE_NAME_COLUMN = "service_name";
    private static String START_ADDRESS_COLUMN = "key_start_address";
    private static String END_ADDRESS_COLUMN = "key_end_address";
    private static String START_POINT_COLUMN = "key_start_point";
    private static String END_POINT_COLUMN = "key_end_point";

    /**
     * Holds the serialised place list in a single TEXT column with no key, so repeated inserts
     * stack extra rows.
     */
    private static String PLACE_TABLE = "recent_favourite_place";
    private static String DATA_COLUMN = "data";

    private final static String PLACE_ID_KEY = "place_id";
    private final static String GEOCODING_NAME_KEY = "geocoding_name";
    private final static String LATLNG_KEY = "latlng";
    private final static String TYPE_KEY = "type";

    /**
     * Exposes the schema number publicly, but it is a separate constant from DB_VERSION, so both
     * must be changed together to stay equal.
     */
    public static final class DatabaseVersion {
        public static final int VERSION = 2;

        private DatabaseVersion() {}
    }

    public LocalDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        DebugLog.INSTANCE.debug("DatabaseHandler: onCreate");
        // The column order here fixes the indices 0 to 6 that getAllFavouriteTrips reads, so
        // adding or reordering columns means updating that constructor call too.
        String CREATE_TABLE = String.format("CREATE TABLE %s(" +
                        "%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT)",
                TRIP_TABLE, ID_COLUMN, SERVICE_ID_COLUMN, SERVICE_NAME_COLUMN,
                START_ADDRESS_COLUMN, END_ADDRESS_COLUMN, START_POINT_COLUMN, END_POINT_COLUMN);

        String CREATE_PLACE_TABLE = String.format("CREATE TABLE %s(%s TEXT)",
                PLACE_TABLE, DATA_COLUMN);

        sqLiteDatabase.execSQL(CREATE_TABLE);
        sqLiteDatabase.execSQL(CREATE_PLACE_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        DebugLog.INSTANCE.debug("DatabaseHandler: onUpgrade");
        // Any upgrade whose target is version 2 drops both tables and rebuilds them, discarding
        // all saved trips and places; other target versions leave the schema untouched.
        if (newVersion == 2) {
            String CREATE_TABLE = String.format("DROP TABLE IF EXISTS %s", TRIP_TABLE);
            String CREATE_PLACE_TABLE = String.format("DROP TABLE IF EXISTS %s", PLACE_TABLE);
            sqLiteDatabase.execSQL(CREATE_TABLE);
            sqLiteDatabase.execSQL(CREATE_PLACE_TABLE);
            onCreate(sqLiteDatabase);
        }
    }

    /**
     * Removes every row from both tables but keeps the schema, unlike onUpgrade, which recreates
     * it.
     */
    public void clearAllData() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TRIP_TABLE, null, null);
        db.delete(PLACE_TABLE, null, null);

        db.close();
    }

    public void addFavouriteTrip(FavouriteTripSQLite favouriteTripSQLite) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // An id of 0 leaves the column out so AUTOINCREMENT assigns the next id. A nonzero id is
        // written as given, and if a row already has it, insert hits the primary key, adds nothing
        // and returns -1.
        if (favouriteTripSQLite.getId() != 0) {
            DebugLog.INSTANCE.debug("favouriteTripSQLite.getId() != 0");
            values.put(ID_COLUMN, favouriteTripSQLite.getId());
        } else {
            DebugLog.INSTANCE.debug("favouriteTripSQLite.getId() == 0");
        }
        values.put(SERVICE_ID_COLUMN, favouriteTripSQLite.getServiceId());
        values.put(SERVICE_NAME_COLUMN, favouriteTripSQLite.getServiceName());
        values.put(START_ADDRESS_COLUMN, favouriteTripSQLite.getStartAddress());
        values.put(END_ADDRESS_COLUMN, favouriteTripSQLite.getEndAddress());
        values.put(START_POINT_COLUMN, favouriteTripSQLite.getStartPoint());
        values.put(END_POINT_COLUMN, favouriteTripSQLite.getEndPoint());

        db.insert(TRIP_TABLE, null, values);
        db.close();
    }

    /**
     * Each call appends one more row, while getAllPlaces reads only the first row the query
     * returns, so clearAllPlaces must run first for a new list to be the one read back.
     */
    public void storeAllPlaces(AllPlaceResponse allPlaceResponse) {
        SQLiteDatabase db = this.getWritableDatabase();
        Gson gson = new Gson();
        ContentValues values = new ContentValues();

        String json = gson.toJson(allPlaceResponse, AllPlaceResponse.class);
        values.put(DATA_COLUMN, json);

        db.insert(PLACE_TABLE, null, values);
        db.close();
    }

    public void clearAllPlaces() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(PLACE_TABLE, null, null);
        db.close();
    }


    public void deleteFavouriteSQLite(final FavouriteTripSQLite favouriteTripSQLite) {
        DebugLog.INSTANCE.debug("deleteFavouriteSQLite: " + favouriteTripSQLite.toString());
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on id alone; an id with no row, such as 0 (AUTOINCREMENT starts at 1), deletes
        // nothing.
        db.delete(TRIP_TABLE, ID_COLUMN + " = ?",
                new String[]{String.valueOf(favouriteTripSQLite.getId())});
        db.close();
    }

    /**
     * Get all saved FavouriteTripSQLite
     */
    public HashMap<String, FavouriteTripSQLite> getAllFavouriteTrips() {
        HashMap<String, FavouriteTripSQLite> mapSQLite = new HashMap<>();

        String selectQuery = "SELECT * FROM " + TRIP_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to map
        cursor.moveToFirst();
        // On an empty table moveToFirst leaves the cursor already after the last row, so the loop
        // never runs and an empty map is returned.
        while (!cursor.isAfterLast()) {
            FavouriteTripSQLite trip = new FavouriteTripSQLite(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6
                    ));
            // key is built from every column except the id
            String key = trip.getServiceId() + trip.getServiceName() + trip.getStartAddress() + trip.getEndAddress() + trip.getStartPoint() + trip.getEndPoint();
            DebugLog.INSTANCE.debug("KEYCHECK: " + key);

            // Rows whose six non-id fields join to the same string share a key, and the row read
            // later replaces the earlier one. For example, serviceId "1" with name "2Car" and
            // serviceId "12" with name "Car" both start the key with "12Car". Null fields join as
            // the text "null".
            mapSQLite.put(key, trip);
            cursor.moveToNext();
        }

        cursor.close();

        for (FavouriteTripSQLite favouriteTripSQLite : mapSQLite.values()) {
            DebugLog.INSTANCE.debug(favouriteTripSQLite.toString());
        }
        db.close();

        return mapSQLite;
    }

    // Updating single FavouriteTrip
    public void updateFavouriteSQLite(final FavouriteTripSQLite favouriteTripSQLite) {
        // The id is used only in the WHERE clause and is never changed; if no row has that id, the
        // table is left as it was.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SERVICE_ID_COLUMN, favouriteTripSQLite.getServiceId());
        values.put(SERVICE_NAME_COLUMN, favouriteTripSQLite.getServiceName());
        values.put(START_ADDRESS_COLUMN, favouriteTripSQLite.getStartAddress());
        values.put(END_ADDRESS_COLUMN, favouriteTripSQLite.getEndAddress());
        values.put(START_POINT_COLUMN, favouriteTripSQLite.getStartPoint());
        values.put(END_POINT_COLUMN, favouriteTripSQLite.getEndPoint());

        // updating row
        db.update(TRIP_TABLE, values, ID_COLUMN + " = ? ",
                new String[]{String.valueOf(favouriteTripSQLite.getId())});
        db.close();
    }

    public AllPlaceResponse getAllPlaces() {
        String selectQuery = "SELECT * FROM " + PLACE_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        String json;
        try {
            cursor.moveToFirst();
            // Reads the data column of the first row only, even when storeAllPlaces has stacked
            // several rows.
            json = cursor.getString(cursor.getColumnIndex(DATA_COLUMN));
        } finally {
            cursor.close();
        }
        Gson gson = new Gson();
        // When the stored text is null, Gson returns null, which is logged and handed back to the
        // caller unchanged.
        AllPlaceResponse allPlaceResponse = gson.fromJson(json, AllPlaceResponse.class);
        DebugLog.INSTANCE.debug(allPlaceResponse == null ? "allPlaceResponse == null" : "allPlaceResponse != null");
        db.close();
        return allPlaceResponse;
    }
}
