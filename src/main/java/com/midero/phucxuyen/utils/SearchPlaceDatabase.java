/*
 * Keeps a local SQLite file of places, seeded by copying a bundled asset when a construction finds
 * no file, and offers delete and update operations on its Place table. Each public method opens
 * the database at the fixed path, runs one statement and closes it again, so the connection is
 * open only during a call. The column names fixed in the constructor build the where clauses and
 * content values.
 */
package com.midero.phucxuyen.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.midero.phucxuyen.apihelper.model.Place;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class SearchPlaceDatabase {
    private final String databasePath;
    private final String databaseName;
    private final String tableName;
    private final String columnStt;
    private final String columnPlaceId;
    private final String columnMainText;
    private final String columnDescription;
    private final String columnType;
    private final String columnFavourite;
    private final String columnLatLng;
    private final Context context;
    /**
     * Set by openDatabase and closed by closeDatabase; between calls it refers to a closed
     * database.
     */
    private SQLiteDatabase database;

    public SearchPlaceDatabase(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        databasePath = "/data/data/com.example.app/databases/";
        databaseName = "SearchPlace.sqlite";
        tableName = "Place";
        columnStt = "stt";
        columnPlaceId = "placeid";
        columnMainText = "maintext";
        columnDescription = "description";
        columnType = "type";
        columnFavourite = "favourite";
        columnLatLng = "latlng";
        this.context = context;
        // The copy runs before any method can query, so the file is in place when openDatabase
        // first runs.
        copyDatabaseFromAssets();
    }

    private final void closeDatabase() {
        SQLiteDatabase sQLiteDatabase = database;
        if (sQLiteDatabase == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        sQLiteDatabase.close();
    }

    private final void copyDatabaseFromAssets() {
        File target = new File(databasePath + databaseName);
        try {
            // An existing file is never overwritten, so rows changed by the update and delete
            // methods survive later constructions.
            if (!target.exists()) {
                // Directories along the fixed path are created first, since FileOutputStream
                // cannot create missing directories.
                target.getParentFile().mkdirs();
                target.createNewFile();
                InputStream inputStream = context.getAssets().open(databaseName);
                try {
                    FileOutputStream stream = new FileOutputStream(target);
                    try {
                        // Copies in 1024-byte chunks; read returns -1 at the end of the asset and
                        // write uses only the bytes read, so a final chunk of, say, 300 bytes
                        // leaves no stale data.
                        byte[] arrayOfByte = new byte[1024];
                        while (true) {
                            int read = inputStream.read(arrayOfByte);
                            if (read == -1) break;
                            stream.write(arrayOfByte, 0, read);
                        }
                    } finally {
                        // The nested finally blocks close the output stream and then the asset
                        // stream even when a read or write throws.
                        stream.close();
                    }
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            // Any failure is only printed; construction still succeeds without a copied file,
            // and the incomplete file is removed so a later construction copies again.
            target.delete();
            e.printStackTrace();
        }
    }

    private final void openDatabase() {
        // Opens the database at the fixed path, or creates it there if absent, and keeps it in the
        // field for the caller to use and close.
        database = context.openOrCreateDatabase(databasePath + databaseName, 32768, null);
    }

    public final long deleteAll() {
        openDatabase();
        SQLiteDatabase sQLiteDatabase = database;
        if (sQLiteDatabase == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Null where clause and arguments delete every row; the deleted-row count is returned
        // widened to long.
        long numberRowDeleted = sQLiteDatabase.delete(tableName, null, null);
        closeDatabase();
        return numberRowDeleted;
    }

    public final long deleteByMainText(@NotNull String mainText) {
        Intrinsics.checkParameterIsNotNull(mainText, "mainText");
        // The main text is bound as a ? argument, so quotes in it need no escaping; every row with
        // exactly that text is deleted.
        String whereClause = columnMainText + "=?";
        String[] whereArgs = new String[]{mainText};
        openDatabase();
        SQLiteDatabase sQLiteDatabase = database;
        if (sQLiteDatabase == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        long numberRowsDeleted = sQLiteDatabase.delete(tableName, whereClause, whereArgs);
        closeDatabase();
        return numberRowsDeleted;
    }

    public final void updatePlace(@NotNull Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        ContentValues contentValues = new ContentValues();
        openDatabase();
        // Only the favourite and latlng columns change; the row is chosen by its stt value.
        contentValues.put(columnFavourite, place.getStatus());
        contentValues.put(columnLatLng, place.getLatLng());
        SQLiteDatabase sQLiteDatabase = database;
        if (sQLiteDatabase == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The where clause is concatenated, so a stt of 7 gives "stt=7"; when no row has that stt
        // nothing changes.
        sQLiteDatabase.update(tableName, contentValues, columnStt + '=' + place.getStt(), null);
        closeDatabase();
    }

    public final void clearFavourite(@NotNull String latLng) {
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        ContentValues contentValues = new ContentValues();
        openDatabase();
        // Every row whose latlng text equals the argument has its favourite flag set to 0, so
        // duplicate entries for one place are all cleared.
        contentValues.put(columnFavourite, 0);
        SQLiteDatabase sQLiteDatabase = database;
        if (sQLiteDatabase == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        sQLiteDatabase.update(tableName, contentValues, columnLatLng + "=?", new String[]{latLng});
        closeDatabase();
    }
}
