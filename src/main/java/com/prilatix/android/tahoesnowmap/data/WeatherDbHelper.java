/*
 * Defines the SQLite schema for weather.db. SQLiteOpenHelper opens the file lazily and runs
 * onCreate once, the first time a readable or writable database is requested and no file exists
 * yet.
 */
package com.prilatix.android.tahoesnowmap.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the location, weather and snow tables.
 */
public class WeatherDbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    static final String DATABASE_NAME = "weather.db";

    public WeatherDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // location_setting is UNIQUE, so a second insert of the same setting fails and
        // SQLiteDatabase.insert returns -1 instead of adding a row.
        db.execSQL("CREATE TABLE location (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " location_setting TEXT UNIQUE NOT NULL, city_name TEXT NOT NULL,"
                + " coord_lat REAL NOT NULL, coord_long REAL NOT NULL)");
        // One row per location and day: a new fetch replaces the day's forecast
        db.execSQL("CREATE TABLE weather (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " location_id INTEGER NOT NULL REFERENCES location (_id), date INTEGER NOT NULL,"
                + " humidity REAL NOT NULL, pressure REAL NOT NULL, wind REAL NOT NULL,"
                + " degrees REAL NOT NULL, max REAL NOT NULL, min REAL NOT NULL,"
                + " short_desc TEXT NOT NULL, weather_id INTEGER NOT NULL,"
                + " UNIQUE (date, location_id) ON CONFLICT REPLACE)");
        // Snow values stay TEXT because they may be ranges or dashes such as "5-10" or "-". With
        // no UNIQUE constraint, each insert adds a row even for a resort and date_index already
        // stored.
        db.execSQL("CREATE TABLE snow (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " date_index INTEGER NOT NULL, update_timestamp TEXT NOT NULL,"
                + " resort_name TEXT NOT NULL, snow_24hr TEXT NOT NULL, base_snow TEXT NOT NULL,"
                + " opening_date TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
