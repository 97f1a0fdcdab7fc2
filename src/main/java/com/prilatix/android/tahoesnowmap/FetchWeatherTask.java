/*
 * Downloads a semicolon-delimited snow feed over HTTP, turns each line into per-resort rows, and
 * replaces the snow table through the content resolver. A second path downloads a JSON daily
 * forecast and bulk-inserts one weather row per day, each tied to a location row. doInBackground
 * runs only the snow path. doInBackground_snow_map reads the response into a list of lines and
 * then calls getSnowDataFromStrings, which deletes every snow record before inserting the new
 * ones, so each successful fetch rebuilds the table instead of merging into it. In both paths an
 * IOException or JSONException is logged and the task returns null without rethrowing.
 */
package com.prilatix.android.tahoesnowmap;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.format.Time;
import android.util.Log;

import com.prilatix.android.tahoesnowmap.data.WeatherContract.LocationEntry;
import com.prilatix.android.tahoesnowmap.data.WeatherContract.SnowEntry;
import com.prilatix.android.tahoesnowmap.data.WeatherContract.WeatherEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes location strings as parameters, publishes no progress and returns no result, so callers
 * see the outcome only through the data in the provider.
 */
public class FetchWeatherTask extends AsyncTask<String, Void, Void> {
    private final String LOG_TAG = FetchWeatherTask.class.getSimpleName();
    /**
     * When false, the diagnostic blocks in the snow methods are skipped. When true, they run extra
     * provider queries and log row counts around the delete and the insert.
     */
    private final Boolean WASM3_DEBUG = false;
    private boolean DEBUG = true;
    /**
     * Every query, insert and delete in this task goes through this context's content resolver.
     */
    private final Context mContext;

    public FetchWeatherTask(Context context) {
        mContext = context;
    }

    /**
     * Returns the id of the location row whose location_setting equals the given value, inserting
     * a row with city name and coordinates only when none exists. Repeated calls with the same
     * setting therefore give back the same id. If several rows match, the first row's id is used.
     */
    long addLocation(String locationSetting, String cityName, double lat, double lon) {

        Cursor locationCursor = mContext.getContentResolver().query(
                LocationEntry.CONTENT_URI
                ,new String[]{"_id"}
                ,"location_setting = ?"
                ,new String[]{locationSetting}
                ,null
            );
        long locationId;
        // moveToFirst is false on an empty result, which is the case that needs an insert.
        if (locationCursor.moveToFirst()){
            int locationIndex = locationCursor.getColumnIndex("_id");
            locationId = locationCursor.getLong(locationIndex);
        } else {
            ContentValues locationValues = new ContentValues();
            locationValues.put("city_name",cityName);
            locationValues.put("location_setting",locationSetting);
            locationValues.put("coord_lat",lat);
            locationValues.put("coord_long",lon);
            Uri insertedUri = mContext.getContentResolver().insert(LocationEntry.CONTENT_URI,locationValues);
            // parseId reads the trailing numeric path segment of the URI the provider returned,
            // giving the new row's id.
            locationId = ContentUris.parseId(insertedUri);
        }
        // The cursor is closed after either branch, before the id is returned.
        locationCursor.close();
        return locationId;
    }

    /**
     * Parses forecast JSON whose root holds a city object (name and coord) and a list array with
     * one object per day, then writes one weather row per entry keyed to the location id. Every
     * JSON call sits inside the try, so a JSONException is caught and logged here and never
     * reaches the caller.
     */
    private void getWeatherDataFromJson(String forecastJsonStr, String locationSetting) throws JSONException {

        Log.v(LOG_TAG,"WASM3: getting data from JSON");
        final String OWM_CITY_INFO = "city";
        final String OWM_CITY_COORD = "coord";
        final String OWM_CITY_LAT = "lat";
        final String OWM_CITY_LON = "lon";
        final String OWM_LIST = "list";

        final String OWM_TEMPERATURE = "temp";
        final String OWM_TEMP_MAX = "max";
        final String OWM_TEMP_MIN = "min";

        final String OWM_WEATHER = "weather";
        // The short description is read from each weather entry's main field.
        final String OWM_DESCRIPTION = "main";

        final String OWM_WEATHER_ID = "id";
        final String OWM_PRESSURE = "pressure";
        final String OWM_HUMIDITY = "humidity";
        final String OWM_WINDSPEED = "speed";
        final String OWM_WIND_DIRECTION = "deg";

        try{
            JSONObject forecastJson = new JSONObject(forecastJsonStr);
            JSONArray weatherArray = forecastJson.getJSONArray(OWM_LIST);

            JSONObject cityJson = forecastJson.getJSONObject(OWM_CITY_INFO);
            String cityName = cityJson.getString("name");
            JSONObject coordinatesJson = cityJson.getJSONObject(OWM_CITY_COORD);
            double cityLatitude = coordinatesJson.getDouble(OWM_CITY_LAT);
            double cityLongitude = coordinatesJson.getDouble(OWM_CITY_LON);
            // The location row has to exist first because every weather row stores its id.
            long locationId = addLocation(locationSetting,cityName,cityLatitude,cityLongitude);

            // vector is collection that can grow/shrink
            Vector<ContentValues> cVVector = new Vector<ContentValues>(weatherArray.length());

            //Start as today
            Time dayTime = new Time();
            dayTime.setToNow();

            // we start at the day returned by local time. Otherwise this is a mess.
            int julianStartDay = Time.getJulianDay(System.currentTimeMillis(), dayTime.gmtoff);

            // A fresh Time is used only to turn each Julian day number back into milliseconds
            // through setJulianDay.
            dayTime = new Time();

            for(int i=0; i < weatherArray.length();i++){
                long dateTime;
                double pressure;
                int humidity;
                double windSpeed;
                double windDirection;

                double high;
                double low;

                String description;
                int weatherId;

                JSONObject dayForecast = weatherArray.getJSONObject(i);
                // Dates come from each entry's position in the array, not from any field inside
                // the entry. Example: if today is Julian day 2457000, the entry at i = 2 is dated
                // day 2457002.
                dateTime = dayTime.setJulianDay(julianStartDay+i);
                pressure = dayForecast.getDouble(OWM_PRESSURE);
                humidity = dayForecast.getInt(OWM_HUMIDITY);
                windSpeed = dayForecast.getDouble(OWM_WINDSPEED);
                windDirection = dayForecast.getDouble(OWM_WIND_DIRECTION);

                // Only the first element of the day's weather array is read.
                JSONObject weatherObject = dayForecast.getJSONArray(OWM_WEATHER).getJSONObject(0);
                description = weatherObject.getString(OWM_DESCRIPTION);
                weatherId = weatherObject.getInt(OWM_WEATHER_ID);

                JSONObject temperatureObject = dayForecast.getJSONObject(OWM_TEMPERATURE);
                high = temperatureObject.getDouble(OWM_TEMP_MAX);
                low = temperatureObject.getDouble(OWM_TEMP_MIN);

                ContentValues weatherValues = new ContentValues();
                weatherValues.put("location_id",locationId);
                weatherValues.put("date",dateTime);
                weatherValues.put("humidity",humidity);
                weatherValues.put("pressure",pressure);
                weatherValues.put("wind",windSpeed);
                weatherValues.put("degrees",windDirection);
                weatherValues.put("max",high);
                weatherValues.put("min",low);
                weatherValues.put("short_desc", description);
                weatherValues.put("weather_id", weatherId);
                cVVector.add(weatherValues);
            }
            int inserted = 0;

            //bulk insert data
            if(cVVector.size() > 0){
                ContentValues[] cvArray = new ContentValues[cVVector.size()];
                cVVector.toArray(cvArray);
                // bulkInsert returns the count the provider reports, which is logged below. An
                // empty list skips the call, and 0 is logged.
                inserted = mContext.getContentResolver().bulkInsert(WeatherEntry.CONTENT_URI,cvArray);
            }
            Log.d(LOG_TAG,"FetchWeatherTask _Complete. " + inserted + " Inserted");
        }catch(JSONException e){
            Log.e(LOG_TAG,e.getMessage(),e);
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(String... locations) {
        // Every execution of the task goes through the snow feed path.
        return doInBackground_snow_map(locations);
    }

    /**
     * Builds a daily-forecast request that uses the first parameter as the zip value, JSON mode,
     * metric units and a count of 14 days. It reads the whole body as text and passes it to the
     * JSON parser, with the same parameter as the location setting. An empty parameter list or an
     * empty body returns null without touching the provider.
     */
    protected Void doInBackground_openweather(String... locations){
        if (locations.length == 0){
            return null;
        }
        String locationQuery = locations[0];

        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;

        String forecastJsonStr = null;
        String format = "json";
        String units = "metric";
        int numDays = 14;

        final String FORECAST_BASE_URL = "http://api.openweathermap.org/data/2.5/forecast/daily?";
        final String ZIP_PARAM = "zip";
        final String FORMAT_PARAM = "mode";
        final String UNITS_PARAM = "units";
        final String DAYS_PARAM = "cnt";

        try{
            // Parameters are appended in the order zip, mode, units, cnt, and appendQueryParameter
            // encodes each value.
            Uri buildUri = Uri.parse(FORECAST_BASE_URL).buildUpon().appendQueryParameter(ZIP_PARAM,locations[0]).appendQueryParameter(FORMAT_PARAM,format).appendQueryParameter(UNITS_PARAM,units).appendQueryParameter(DAYS_PARAM, Integer.toString(numDays)).build();
            URL url = new URL(buildUri.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            StringBuffer buffer = new StringBuffer();
            if (inputStream == null){
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // A newline is added back after each line because readLine strips it.
            while((line = reader.readLine()) != null){
                buffer.append(line + "\n");
            }
            if (buffer.length() == 0){
                return null;
            }
            forecastJsonStr = buffer.toString();
            getWeatherDataFromJson(forecastJsonStr, locationQuery);

        } catch (IOException e){
            Log.e(LOG_TAG,"Error ",e);
            return null;
        } catch (JSONException e) {
            Log.e(LOG_TAG,e.getMessage(),e);
            e.printStackTrace();
        }finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(LOG_TAG, "Error closing stream", e);
                }
            }
        }
    return null;
    }

    /**
     * Downloads the snow feed as lines and keeps two copies: a newline-joined buffer, used only to
     * detect an empty body, and a list of lines, which is what gets parsed. The delete happens
     * inside the parser, so a failed download or an empty body leaves the existing snow rows in
     * place. The method returns null on every path.
     */
    protected Void doInBackground_snow_map(String... locations) {
        if (locations.length == 0) {
            return null;
        }
        String locationQuery = locations[0];

        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;

        final String SNOW_DATA_URL = "http://snowdata.example/snow_data_nz.htm";

        try {
            // The address has no query parameters, so buildUpon().build() produces the same URI.
            Uri buildUri = Uri.parse(SNOW_DATA_URL).buildUpon().build();
            URL url = new URL(buildUri.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            Log.v(LOG_TAG, "WASM3: requesting a download");
            InputStream inputStream = urlConnection.getInputStream();
            StringBuffer buffer = new StringBuffer();
            if (inputStream == null) {
                return null;
            }

            reader = new BufferedReader(new InputStreamReader(inputStream));

            ArrayList<String> stringArray = new ArrayList<String>();

            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line + "\n");
                stringArray.add(line);
            }
            int index = stringArray.size();
            System.out.println(index);


                    // An empty body returns before parsing, so the previous snow rows are kept.
                    if (buffer.length() == 0) {
                // Stream was empty. No point in parsing.
                return null;
            }
            // The first parameter is passed along as the location setting.
            getSnowDataFromStrings(stringArray, locationQuery);

        } catch (IOException e) {
            Log.e(LOG_TAG, "Error ", e);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                    Log.e(LOG_TAG, "Error closing stream", e);
                }
            }
        }
        return null;
    }

    /**
     * Compares the month and day of the timestamp's date part (yyyyMMdd, taken before the first
     * underscore) with an M/D string as text. Because the match is textual, zero padding matters:
     * 20120407 gives month "4" and day "7", so "4/7" matches but "04/07" does not. The day text
     * must also parse as an integer, or the result is false.
     */
    private boolean dayOfLastUpdateWasCurrentOld(String timestamp, String mmdd){
        // the day of the update and date should be the same

        int dayItWasUpdated = -1;
        int monthItWasUpdated = -1;
        String monthText = "";
        String dateText = "";
        // Splitting on underscore keeps the text before the first underscore. With no underscore,
        // the whole string is used.
        String datePart = timestamp.split("_")[0];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(datePart);

            dateText = new SimpleDateFormat("d").format(date);
            dayItWasUpdated = Integer.parseInt(dateText);
            monthText = new SimpleDateFormat("M").format(date);
            monthItWasUpdated = Integer.parseInt(monthText);
        } catch (NullPointerException e){
            // fall through
        } catch (IllegalArgumentException e) {
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        String[] splitMMDD = mmdd.split("/");
        if (splitMMDD.length != 2) {
            return false;
        }
        String ddStr = "";
        String mmStr = "";
        mmStr = splitMMDD[0];
        ddStr = splitMMDD[1];

        try{
            int dd = Integer.parseInt(ddStr);
        } catch(NumberFormatException e){
            return false;
        }

        if (mmStr.equalsIgnoreCase(monthText) && ddStr.equalsIgnoreCase(dateText)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the month and day of the timestamp's yyyyMMdd date part equal those
     * of an M/D string, compared as integers after spaces are removed. For example, 20120407_0700
     * matches both "4/7" and "04/07". A slash count other than one, a non-numeric part, a parse
     * failure or a null date string returns false.
     */
    private boolean dayOfLastUpdateWasCurrent(String timestamp, String mmdd){
        // the day of the update and date should be the same

        String days = "";
        String months = "";
        String datePart = timestamp.split("_")[0];
        // SimpleDateFormat is lenient by default, so an out-of-range date part rolls over instead
        // of failing to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf.parse(datePart);

        // The M and d patterns give unpadded numbers. Both sides are parsed to integers below, so
        // padding in either input does not affect the result.
        months = new SimpleDateFormat("M").format(date);
        days = new SimpleDateFormat("d").format(date);

        String[] splitMMDD = mmdd.split("/");
        if (splitMMDD.length != 2) {
            return false;
        }
        String ddStr = splitMMDD[1];
        String mmStr = splitMMDD[0];

        int local_months = Integer.parseInt(months.replace(" ",""));
        int local_days = Integer.parseInt(days.replace(" ", ""));
        int mm = Integer.parseInt(mmStr.replace(" ",""));
        int dd = Integer.parseInt(ddStr.replace(" ",""));

        // Example: "4/18/2012" splits into three parts and is rejected above, while "4/7" against
        // 20120407 gives 4 == 4 and 7 == 7, so true.
        return (local_months == mm && local_days == dd);

        } catch (NullPointerException e){
            // fall through
        } catch (IllegalArgumentException e) {
            //fall through
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Replaces the whole snow table from the feed lines. Each line is a semicolon-separated list
     * that starts with an update timestamp, followed by resort segments of the form
     * name:comma-separated fields. Up to 45 lines are read. Each resort segment with at least
     * three fields becomes one row whose date_index is the line's position in the list.
     */
    private void getSnowDataFromStrings(ArrayList<String> stringArray, String locationSetting) throws JSONException{
        // Deleting before parsing means rows from an earlier fetch never survive into this one;
        // the bulk insert below is the only source of rows afterward.
        deleteAllSnowRecordsFromProvider();

        Vector<ContentValues> snowContentVector = new Vector<ContentValues>(stringArray.size());
        int desiredSize = 45;
        int arraySize = stringArray.size();
        // Lines after the 45th are ignored. A shorter list is read in full, and an empty list
        // inserts nothing.
        if (desiredSize >= arraySize){
            desiredSize = stringArray.size();
        }

        for(int row = 0; row < desiredSize; row++) {
            String updateTimestamp;
            String line = stringArray.get(row);

        // 20120407_0700;Rainbow Pass:11,1.5,71.7,4/18/2012;Rainbow Bowl:36,2,t42.5,3/25/2012

            String[] segments = line.split(";");
            // split always returns at least one element, so segments[0] exists. A line with no
            // semicolon yields a timestamp and no resort segments.
            updateTimestamp = segments[0];

            for(int resort=1; resort < segments.length; resort++){
                String fields = segments[resort];
                String resortName;
                String baseDepth;
                String snow24hrs;
                String snow48hrs;
                String snowTotalDate;

                String openingDate;

                String[] snowValues = fields.split(":");
                // A segment that does not split into exactly two parts on ':' is skipped, so a
                // resort name containing a colon drops that resort.
                if (snowValues.length != 2) {
                    continue;
                }

                resortName = snowValues[0];
                String snowStatistics = snowValues[1];
                snowValues = snowStatistics.split(",");

                if (snowValues.length >= 3){

                    baseDepth = snowValues[0];
                    snow24hrs = snowValues[1];
                    snow24hrs = Utility.takeRightmostValueIfRange(snow24hrs);
                    snow48hrs = snowValues[2];

                    if (snowValues.length >= 4){
                        snowTotalDate = snowValues[3];
                        // Example from the sample line: "Rainbow Pass:11,1.5,71.7,4/18/2012" has a
                        // date with two slashes, so the check returns false and both base depth
                        // and 24-hour snow are stored as "-". The 48-hour value is read but is not
                        // stored in the row.
                        if ( ! dayOfLastUpdateWasCurrent(updateTimestamp, snowTotalDate)){
                            baseDepth = "-";
                            snow24hrs = "-";
                        }

                    }
                    // A two-part opening date has its parts swapped, so "18/4" is stored as
                    // "4/18". Any other shape is stored as given, and a missing fifth field stores
                    // "-".
                    if (snowValues.length >= 5){
                        openingDate = snowValues[4];
                        String[] splitDate = openingDate.split("/");
                        if (splitDate.length == 2){
                            String temp = splitDate[0];
                            splitDate[0] = splitDate[1];
                            splitDate[1] = temp;
                            openingDate = String.format("%s/%s",splitDate[0],splitDate[1]);
                        }
                    } else {
                        openingDate = "-";
                    }

                    // estimate for the amount of the new snow this morning
                    if (snowValues.length >= 6) {
                        // A sixth field replaces the 24-hour value even when the stale-date check
                        // above has already set it to "-".
                        snow24hrs = snowValues[5];
                    }

                } else {
                    // Weird format, and we don't need to record these date values anyway
                    continue;
                }

                ContentValues snowRowValues = new ContentValues();
                // date_index records the line's position in the feed, not a parsed date.
                snowRowValues.put("date_index", row);
                snowRowValues.put("update_timestamp", updateTimestamp);
                snowRowValues.put("resort_name", resortName);
                snowRowValues.put("snow_24hr", snow24hrs);

                snowRowValues.put("base_snow", baseDepth);
                snowRowValues.put("opening_date", openingDate);
                snowContentVector.add(snowRowValues);
            }
        }
        int inserted = 0;
        //bulk insert data
        if(snowContentVector.size() > 0){
            ContentValues[] cvArray = new ContentValues[snowContentVector.size()];
            snowContentVector.toArray(cvArray);
            // The bulk insert runs only when at least one resort row was built, so a feed with no
            // usable segments leaves the table empty after the delete.
            inserted = mContext.getContentResolver().bulkInsert(SnowEntry.CONTENT_URI,cvArray);
        }

        // Runs only when WASM3_DEBUG is true. It logs the insert count and queries the provider
        // through several URI builders, by resort name and by date index, to count matching rows.
        if (WASM3_DEBUG) {
            Log.d(LOG_TAG, "FetchWeatherTask _Complete. " + inserted + " Inserted" + " (snow Entries)");
            Uri uri = SnowEntry.buildSnowAllRowsUri();
            Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count1 = cursor.getCount();
            cursor.close();

            uri = SnowEntry.buildResortUri("Squaw");
            Cursor squawValleyCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count2 = squawValleyCursor.getCount();
            squawValleyCursor.close();

            uri = SnowEntry.buildResortUri("Arapahoe Basin");
            Cursor arapahoeBasinCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count3 = arapahoeBasinCursor.getCount();
            arapahoeBasinCursor.close();

            uri = SnowEntry.buildDateIndexUri(0);
            Cursor nullDateIndexCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count4 = nullDateIndexCursor.getCount();
            nullDateIndexCursor.close();

            uri = SnowEntry.buildSnowResortWithDateIndexUri("Squaw",1);
            Cursor todaySquawCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count5 = todaySquawCursor.getCount();
            todaySquawCursor.close();
        }
    }

    /**
     * Public, so the snow table can be cleared outside a fetch. When the debug flag is on, row
     * counts are logged before and after the delete.
     */
    public void deleteAllSnowRecordsFromProvider(){
        if (WASM3_DEBUG){
            Uri uri = SnowEntry.buildSnowAllRowsUri();
            Cursor cursor1 = mContext.getContentResolver().query(uri, null, null, null, null);
            int c1 = cursor1.getCount();
            Log.v(LOG_TAG,"Before deleting snow records is _complete.  Currently " + c1 + " records.\n");
        }

        // A null selection and null arguments match every row at the snow URI.
        mContext.getContentResolver().delete(
                SnowEntry.CONTENT_URI,
                null,
                null
        );

        Cursor cursor1 = mContext.getContentResolver().query(
                SnowEntry.CONTENT_URI,
                null,
                null,
                null,
                null
        );
        if (cursor1 != null){
            cursor1.close();
        }

        if (WASM3_DEBUG) {
            Uri uri = SnowEntry.buildSnowAllRowsUri();
            Cursor cursor2 = mContext.getContentResolver().query(uri, null, null, null, null);
            int c2 = cursor2.getCount();
            Log.v(LOG_TAG,"After deleting snow records is _complete.  Currently " + c2 + " records.\n");
            if (cursor1 != null) {
                cursor1.close();
            }

        }

        return;
    }

    /**
     * Clears the snow table through the same delete used by the feed parser, then bulk-inserts any
     * rows collected by the loop, following the same delete-then-insert order.
     */
    private void generateFakeSnowData(ArrayList<String> stringArray, String locationSetting) throws JSONException{
        deleteAllSnowRecordsFromProvider();

        int desiredSize = 45;
        Vector<ContentValues> snowContentVector = new Vector<ContentValues>(desiredSize);

        for(int row = 0; row < desiredSize; row++) {
        }
        int inserted = 0;

        //bulk insert data
        if(snowContentVector.size() > 0){
            ContentValues[] cvArray = new ContentValues[snowContentVector.size()];
            snowContentVector.toArray(cvArray);
            inserted = mContext.getContentResolver().bulkInsert(SnowEntry.CONTENT_URI,cvArray);
        }

        // The same debug-only provider counts as in the feed parser.
        if (WASM3_DEBUG) {
            Log.d(LOG_TAG, "FetchWeatherTask _Complete. " + inserted + " Inserted" + " (snow Entries)");
            Uri uri = SnowEntry.buildSnowAllRowsUri();
            Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count1 = cursor.getCount();
            cursor.close();

            uri = SnowEntry.buildResortUri("Squaw");
            Cursor squawValleyCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count2 = squawValleyCursor.getCount();
            squawValleyCursor.close();

            uri = SnowEntry.buildResortUri("Arapahoe Basin");
            Cursor arapahoeBasinCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count3 = arapahoeBasinCursor.getCount();
            arapahoeBasinCursor.close();

            uri = SnowEntry.buildDateIndexUri(0);
            Cursor nullDateIndexCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count4 = nullDateIndexCursor.getCount();
            nullDateIndexCursor.close();

            uri = SnowEntry.buildSnowResortWithDateIndexUri("Squaw",1);
            Cursor todaySquawCursor = mContext.getContentResolver().query(uri, null, null, null, null);
            int count5 = todaySquawCursor.getCount();
            todaySquawCursor.close();
        }
    }


}
