/*
 * Keeps the app's locally stored user profile and settings behind one process-wide object, with
 * simple values in a private SharedPreferences file and favourite trips and places in a
 * LocalDatabaseHelper. Callers get the object through companion.getInstance(context), which builds
 * it once from the application context and hands back that same object afterwards. Each method
 * reads or writes one preference key or forwards to one database call. If the object was built
 * with a null context, both backing fields stay null, and every method other than the static
 * accessors throws Kotlin's UninitializedPropertyAccessException instead of returning.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.database.LocalDatabaseHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataManager {
    /**
     * Preference file "sharedpreferences_file" opened in private mode; it is shared by every
     * getter, put and remove method, so a key written by one is what the matching getter reads.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Holds favourite trips and cached places; all database methods forward here and throw when it
     * was never set.
     */
    private LocalDatabaseHelper databaseHandler;

    /**
     * A null context is tolerated here, but it leaves both fields unset, so the failure only shows
     * on the first later call.
     */
    public DataManager(@Nullable Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("sharedpreferences_file", Context.MODE_PRIVATE);
            // Rejects a null result from getSharedPreferences before it is stored.
            Intrinsics.checkExpressionValueIsNotNull((Object) prefs, "context.getSharedPrefere\u2026e\", Context.MODE_PRIVATE)");
            this.sharedPreferences = prefs;

            this.databaseHandler = new LocalDatabaseHelper(context);
        }
    }

    /**
     * Static holder for the lazy singleton factory; it is reached through the companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public final DataManager getInstance(@Nullable Context context) {
            // Double-checked locking: the first read skips the lock once an instance exists, and
            // the second read inside the lock stops two threads that both saw null from each
            // building their own.
            if (DataManager.getInstance() == null) {
                synchronized (DataManager.class) {
                    if (DataManager.getInstance() == null) {
                        // The application context is stored rather than the caller's, so the
                        // long-lived singleton never holds on to a short-lived screen; a null
                        // context still creates an instance, and later calls keep that instance.
                        DataManager.setInstance(new DataManager(context != null ? context.getApplicationContext() : null));
                    }
                }
            }
            // Whatever was set first, or was last put in by setInstance, is returned, whatever
            // context this call passed.
            return DataManager.getInstance();
        }
    }

    /**
     * True when no country has been saved, since the getter's default is "country", or when the
     * literal "country" was saved.
     */
    private boolean isDefaultCountry() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        return sharedPreferences.getString("key_country_shared", "country").equals("country");
    }

    public final void addFavouriteTrip(@NotNull FavouriteTripSQLite favouriteTripSQLite) {
        Intrinsics.checkParameterIsNotNull(favouriteTripSQLite, "favouriteTripSQLite");
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            localDatabaseHelper.addFavouriteTrip(favouriteTripSQLite);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
            throw null;
        }
    }

    public final void storeAllPlaces(@NotNull AllPlaceResponse allPlaceResponse) {
        Intrinsics.checkParameterIsNotNull(allPlaceResponse, "allPlaceResponse");
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            localDatabaseHelper.storeAllPlaces(allPlaceResponse);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
            throw null;
        }
    }

    /**
     * Writes under the key that getInviteCode reads; removeAllInfo does not clear this key, so the
     * code survives a full info wipe.
     */
    public final void updateInviteCode(@NotNull String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("key_invitecode_shared", code).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees its fully
     * set fields.
     */
    @Nullable
    private static volatile DataManager instance;

    public static final Companion companion = new Companion(null);

    public static final DataManager getInstance() {
        return instance;
    }

    /**
     * Replaces the singleton without taking the class lock that getInstance(context) uses.
     */
    public static final void setInstance(DataManager dataManager) {
        instance = dataManager;
    }

    /**
     * The key is chosen freely by the caller; apply() updates the in-memory preferences at once
     * and writes to disk in the background, so a read right after sees the new value.
     */
    public final void putFloat(@NotNull String key, float value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putFloat(key, value).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    public final void putInt(@NotNull String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putInt(key, value).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    /**
     * Passing a null value to SharedPreferences.putString removes the key, so the next getter
     * returns its default.
     */
    public final void putString(@NotNull String key, @Nullable String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(key, value).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    public final void clearAllPlaces() {
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            localDatabaseHelper.clearAllPlaces();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
            throw null;
        }
    }

    public final void deleteFavouriteSQLite(@NotNull FavouriteTripSQLite favouriteTripSQLite) {
        Intrinsics.checkParameterIsNotNull(favouriteTripSQLite, "favouriteTripSQLite");
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            localDatabaseHelper.deleteFavouriteSQLite(favouriteTripSQLite);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
            throw null;
        }
    }

    /**
     * With no stored address, the default string "address" comes back rather than an empty string.
     */
    @NotNull
    public final String getAddress() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_address_shared", "address");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026DDRESS_SHARED, \"address\")");
        return string;
    }

    public final void updateFavouriteSQLite(@NotNull FavouriteTripSQLite favouriteTripSQLite) {
        Intrinsics.checkParameterIsNotNull(favouriteTripSQLite, "favouriteTripSQLite");
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            localDatabaseHelper.updateFavouriteSQLite(favouriteTripSQLite);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
            throw null;
        }
    }

    @NotNull
    public final HashMap<String, FavouriteTripSQLite> getAllFavouriteTrips() {
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            return localDatabaseHelper.getAllFavouriteTrips();
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
        throw null;
    }

    @NotNull
    public final AllPlaceResponse getAllPlaces() {
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            return localDatabaseHelper.getAllPlaces();
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
        throw null;
    }

    /**
     * Falls back to the literal "avatar" when the key is missing.
     */
    @NotNull
    public final String getAvatar() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_avatar_shared", "avatar");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026_AVATAR_SHARED, \"avatar\")");
        return string;
    }

    @NotNull
    public final String getCompany() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_company_shared", "company");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026OMPANY_SHARED, \"company\")");
        return string;
    }

    @NotNull
    public final String getCountry() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_country_shared", "country");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026OUNTRY_SHARED, \"country\")");
        return string;
    }

    /**
     * Missing id yields "customer id", so callers cannot tell an absent id from an empty one by
     * checking for "".
     */
    @NotNull
    public final String getCustomerId() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_customer_id_shared", "customer id");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026STOMER_ID, \"customer id\")");
        return string;
    }

    /**
     * Unlike most getters here, this key contains spaces and falls back to an empty string.
     */
    @NotNull
    public final String getDeviceId() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key device id shared", "");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026KEY_DEVICE_ID_SHARED, \"\")");
        return string;
    }

    @NotNull
    public final String getEmail() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_email_shared", "");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getString(KEY_EMAIL_SHARED, \"\")");
        return string;
    }

    @NotNull
    public final String getFacebookId() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key facebook id shared", "facebook");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026OK_ID_SHARED, \"facebook\")");
        return string;
    }

    /**
     * Missing name gives back the default "fullname".
     */
    @NotNull
    public final String getFullName() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_fullname_shared", "fullname");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026LNAME_SHARED, \"fullname\")");
        return string;
    }

    @NotNull
    public final String getGoogleId() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key google id shared", "google");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026OGLE_ID_SHARED, \"google\")");
        return string;
    }

    /**
     * Defaults to an empty string when updateInviteCode was never called.
     */
    @NotNull
    public final String getInviteCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_invitecode_shared", "");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026NVITE_CODE_BY_SHARED, \"\")");
        return string;
    }

    /**
     * Returns -1 when no booking service id has been stored, for example after removeAllInfo
     * deleted the key.
     */
    public final int getLastServiceId() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("key last service id booking", -1);
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    @NotNull
    public final String getPhoneNumber() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_phone_number_shared", "phone_number");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026R_SHARED, \"phone_number\")");
        return string;
    }

    /**
     * Key and default are the same text, so an unset server domain reads back as "domain-server".
     */
    @NotNull
    public final String getServerDomain() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("domain-server", "domain-server");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026server\", \"domain-server\")");
        return string;
    }

    /**
     * A missing token reads as the placeholder "token", not null.
     */
    @NotNull
    public final String getToken() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key_token_shared", "token");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026EY_TOKEN_SHARED, \"token\")");
        return string;
    }

    /**
     * Defaults to an empty string; removeAllInfo clears this key.
     */
    @NotNull
    public final String getTokenDevice() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String string = sharedPreferences.getString("key device token shared", "");
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "sharedPreferences.getStr\u2026_DEVICE_TOKEN_SHARED, \"\")");
        return string;
    }

    /**
     * Logs out the local user: 13 preference keys are removed, each with its own edit and apply,
     * and then the database is cleared. The invite code, country and server domain keys are kept,
     * as is any key written only through putFloat, putInt or putString.
     */
    public final void removeAllInfo() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences.edit().remove("key facebook id shared").apply();
        SharedPreferences sharedPreferences2 = this.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences2.edit().remove("key google id shared").apply();
        SharedPreferences sharedPreferences3 = this.sharedPreferences;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences3.edit().remove("key_customer_id_shared").apply();
        SharedPreferences sharedPreferences4 = this.sharedPreferences;
        if (sharedPreferences4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences4.edit().remove("key device token shared").apply();
        SharedPreferences sharedPreferences5 = this.sharedPreferences;
        if (sharedPreferences5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences5.edit().remove("key device id shared").apply();
        SharedPreferences sharedPreferences6 = this.sharedPreferences;
        if (sharedPreferences6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences6.edit().remove("key_token_shared").apply();
        SharedPreferences sharedPreferences7 = this.sharedPreferences;
        if (sharedPreferences7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences7.edit().remove("key_fullname_shared").apply();
        SharedPreferences sharedPreferences8 = this.sharedPreferences;
        if (sharedPreferences8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences8.edit().remove("key_company_shared").apply();
        SharedPreferences sharedPreferences9 = this.sharedPreferences;
        if (sharedPreferences9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences9.edit().remove("key_address_shared").apply();
        SharedPreferences sharedPreferences10 = this.sharedPreferences;
        if (sharedPreferences10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences10.edit().remove("key_email_shared").apply();
        SharedPreferences sharedPreferences11 = this.sharedPreferences;
        if (sharedPreferences11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences11.edit().remove("key_avatar_shared").apply();
        SharedPreferences sharedPreferences12 = this.sharedPreferences;
        if (sharedPreferences12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences12.edit().remove("key_phone_number_shared").apply();
        SharedPreferences sharedPreferences13 = this.sharedPreferences;
        if (sharedPreferences13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences13.edit().remove("key last service id booking").apply();
        // The database is cleared only after all the preference removals; if databaseHandler is
        // unset, the preferences are already gone when the exception is thrown.
        LocalDatabaseHelper localDatabaseHelper = this.databaseHandler;
        if (localDatabaseHelper != null) {
            localDatabaseHelper.clearAllData();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("databaseHandler");
            throw null;
        }
    }

    /**
     * Clears only the Facebook id; a later getFacebookId returns "facebook".
     */
    public final void removeFacebookId() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove("key facebook id shared").apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }

    /**
     * Clears only the Google id, so getGoogleId falls back to "google".
     */
    public final void removeGoogleId() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove("key google id shared").apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
    }
}
