/*
 * Answers content-resolver calls on the three tables. Each call first maps the URI to its table
 * with the shared UriMatcher, then runs the SQL through WeatherDbHelper. Only query turns the
 * resort and date-index URI segments into extra WHERE clauses; insert, bulk insert and delete act
 * on the whole table with just the caller's selection. Update is refused.
 */
package com.prilatix.android.tahoesnowmap.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.prilatix.android.tahoesnowmap.data.WeatherContract.LocationEntry;
import com.prilatix.android.tahoesnowmap.data.WeatherContract.SnowEntry;
import com.prilatix.android.tahoesnowmap.data.WeatherContract.WeatherEntry;

/**
 * Serves the location, weather and snow tables. Every change notifies the table's base URI, and
 * every cursor watches it, so an open loader delivers again after a fetch.
 */
public class WeatherProvider extends ContentProvider {

    private static final int WEATHER = 100;
    private static final int LOCATION = 300;
    private static final int SNOW = 400;
    private static final int SNOW_WITH_RESORT = 401;
    private static final int SNOW_WITH_RESORT_AND_DATE_INDEX = 402;
    /**
     * Match codes that tableUri and query switch on; the four snow codes all share one table.
     */
    private static final int SNOW_WITH_DATE_INDEX = 403;

    // Resort names match apart from case
    private static final String RESORT_SELECTION = "resort_name = ? COLLATE NOCASE";
    private static final String DATE_INDEX_SELECTION = "date_index = ?";

    /**
     * Built once when the class loads; match only reads it, so every provider instance shares it.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    private WeatherDbHelper mOpenHelper;

    static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = WeatherContract.CONTENT_AUTHORITY;
        matcher.addURI(authority, WeatherEntry.TABLE_NAME, WEATHER);
        matcher.addURI(authority, LocationEntry.TABLE_NAME, LOCATION);
        matcher.addURI(authority, SnowEntry.TABLE_NAME, SNOW);
        matcher.addURI(authority, SnowEntry.TABLE_NAME + "/" + SnowEntry.PATH_RESORT + "/*", SNOW_WITH_RESORT);
        // "*" accepts any one segment and "#" only digits, so snow/resort/NAME/N matches here only
        // when N is all digits. Otherwise the URI matches nothing and tableUri throws.
        matcher.addURI(authority, SnowEntry.TABLE_NAME + "/" + SnowEntry.PATH_RESORT + "/*/#", SNOW_WITH_RESORT_AND_DATE_INDEX);
        matcher.addURI(authority, SnowEntry.TABLE_NAME + "/" + SnowEntry.PATH_DATE_INDEX + "/#", SNOW_WITH_DATE_INDEX);
        return matcher;
    }

    @Override
    public boolean onCreate() {
        // Only constructs the helper; the database file opens on the first query or write.
        mOpenHelper = new WeatherDbHelper(getContext());
        return true;
    }

    /**
     * The table behind a URI, as its content URI.
     */
    private static Uri tableUri(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case WEATHER:
                return WeatherEntry.CONTENT_URI;
            case LOCATION:
                return LocationEntry.CONTENT_URI;
            case SNOW:
            case SNOW_WITH_RESORT:
            case SNOW_WITH_RESORT_AND_DATE_INDEX:
            case SNOW_WITH_DATE_INDEX:
                return SnowEntry.CONTENT_URI;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Resolving the table first makes an unknown URI throw before any SQL runs.
        Uri table = tableUri(uri);
        int match = sUriMatcher.match(uri);
        if (match == SNOW_WITH_RESORT || match == SNOW_WITH_RESORT_AND_DATE_INDEX) {
            // concatenateWhere ANDs the caller's selection with this clause in parentheses, or
            // uses the clause alone when the selection is empty. The argument is appended last so
            // that its ? stays in order.
            selection = DatabaseUtils.concatenateWhere(selection, RESORT_SELECTION);
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[]{SnowEntry.getResortNameFromUri(uri)});
        }
        if (match == SNOW_WITH_RESORT_AND_DATE_INDEX || match == SNOW_WITH_DATE_INDEX) {
            selection = DatabaseUtils.concatenateWhere(selection, DATE_INDEX_SELECTION);
            // The index is the last segment in both date shapes, for example 3 in
            // snow/resort/NAME/3 and in snow/date_index/3.
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[]{uri.getLastPathSegment()});
        }
        // The table name is the last segment of the table's content URI, for example "snow".
        Cursor cursor = mOpenHelper.getReadableDatabase().query(table.getLastPathSegment(),
                projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), table);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri table = tableUri(uri);
        // SQLiteDatabase.insert returns -1 for a failed row, such as a repeated location_setting.
        long id = mOpenHelper.getWritableDatabase().insert(table.getLastPathSegment(), null, values);
        if (id < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        getContext().getContentResolver().notifyChange(table, null);
        return ContentUris.withAppendedId(table, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        Uri table = tableUri(uri);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int inserted = 0;
        // One transaction writes the whole batch at once. A row that fails is skipped and not
        // counted, while the others still commit.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insert(table.getLastPathSegment(), null, value) != -1) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(table, null);
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Uri table = tableUri(uri);
        // The resort and date segments add no condition here. Only the selection filters, and a
        // null selection deletes every row of the table.
        int deleted = mOpenHelper.getWritableDatabase().delete(table.getLastPathSegment(), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(table, null);
        return deleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
