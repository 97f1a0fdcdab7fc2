/*
 * Builds the content URIs that WeatherProvider matches. Each table's URI is the base URI plus the
 * table name, and the snow helpers append resort and date-index segments to it.
 */
package com.prilatix.android.tahoesnowmap.data;

import android.net.Uri;

import com.prilatix.android.tahoesnowmap.BuildConfig;

/**
 * The provider's URIs and table names. Column names are the strings that the callers use.
 */
public class WeatherContract {

    /**
     * WeatherProvider's matcher registers this same authority, so every URI built here routes to
     * it.
     */
    public static final String CONTENT_AUTHORITY = BuildConfig.APPLICATION_ID;

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final class LocationEntry {
        public static final String TABLE_NAME = "location";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
    }

    public static final class WeatherEntry {
        public static final String TABLE_NAME = "weather";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * Snow rows: all of them, one resort's (snow/resort/NAME), one day's (snow/date_index/N) or
     * one resort's day (snow/resort/NAME/N).
     */
    public static final class SnowEntry {
        public static final String TABLE_NAME = "snow";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        static final String PATH_RESORT = "resort";
        static final String PATH_DATE_INDEX = "date_index";

        public static Uri buildSnowAllRowsUri() {
            return CONTENT_URI;
        }

        public static Uri buildResortUri(String resortName) {
            return CONTENT_URI.buildUpon().appendPath(PATH_RESORT).appendPath(resortName).build();
        }

        /**
         * Appends the index to the resort URI: "Mt Hutt" and 2 give snow/resort/Mt%20Hutt/2, since
         * appendPath encodes the space.
         */
        public static Uri buildSnowResortWithDateIndexUri(String resortName, int dateIndex) {
            return buildResortUri(resortName).buildUpon().appendPath(Integer.toString(dateIndex)).build();
        }

        /**
         * Only digits follow date_index here, so the provider's "#" pattern matches any
         * non-negative int.
         */
        public static Uri buildDateIndexUri(int dateIndex) {
            return CONTENT_URI.buildUpon().appendPath(PATH_DATE_INDEX).appendPath(Integer.toString(dateIndex)).build();
        }

        /**
         * Index 2 holds the name in both resort URI shapes (snow, resort, NAME and optionally N),
         * and getPathSegments returns it decoded.
         */
        public static String getResortNameFromUri(Uri uri) {
            return uri.getPathSegments().get(2);
        }
    }
}
