package com.prilatix.android.tahoesnowmap;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.prilatix.android.tahoesnowmap.data.WeatherContract;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Utility {
    private static final String LOG_TAG = Utility.class.getSimpleName();

    /**
     * Keys are button view ids and values are display names. The map is raw, so callers must cast
     * the values.
     */
    public static Map createResortNameMapTahoe() {
        Map map = new HashMap();
        map.put(R.id.squawButton, "Squaw Valley");
        map.put(R.id.roseButton, "Mt. Rose");
        map.put(R.id.alpineButton, "Alpine Meadows");
        map.put(R.id.homewoodButton, "Homewood");

        System.out.println("Total resorts: " + map.size());
        return map;
    }

    /**
     * When not metric, the value is treated as Celsius and converted. 20 gives 9*20/5+32 = 68.
     * "%.0f" rounds, so 21.5 gives 70.7, shown as "71".
     */
    static String formatTemperature(double temperature, boolean isMetric) {
        double temp;
        if ( !isMetric ) {
            temp = 9*temperature/5+32;
        } else {
            temp = temperature;
        }
        return String.format("%.0f", temp);
    }

    static String formatDate(long dateInMillis){
        Date date = new Date(dateInMillis);
        return DateFormat.getDateInstance().format(date);
    }

    /**
     * Adds up snow_24hr over the first rows in ascending date_index order, most recent first. The
     * 3-day mode uses 3 rows, the 7-day mode 7, and any other mode uses 1 and logs a warning.
     */
    public static String getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(
            Activity activity, String resortSlug, int displayMode, int fromDateIndex
    ) {

        final String GET_DATE_INDEX_ZERO = "date_index ASC";
        Uri uri = WeatherContract.SnowEntry.buildResortUri(resortSlug);
        Cursor cursor = activity.getContentResolver().query(
                uri, null, null, null, GET_DATE_INDEX_ZERO);

        // Okay, so since we worry about things going awry, we use doubles.
        double snow24hrLow;
        double snow24hrHigh;
        double snow24hrLowTotal = 0;
        double snow24hrHighTotal = 0;

        final String SNOW_DISPLAY_24_HR_STRING = "snow_24hr";
        String snow24hrString;
        String snow24hrLowString = null;
        String snow24hrHighString = null;
        String[] splitStrings;
        int daysToTotal = 1;


        if (displayMode == MainActivityFragment.DISPLAY_MODE_3DAY) {
            daysToTotal = 3;
        } else if (displayMode == MainActivityFragment.DISPLAY_MODE_7DAY) {
            daysToTotal = 7;
        } else {
            Log.w(LOG_TAG, "Unknown displayMode");
        }

        // Here's were the database gets involved.
        for (int i = 0; i < daysToTotal; i = i + 1) {
            // With fewer rows than days, the remaining loops add nothing, and the total covers
            // only the rows that exist.
            if (!cursor.moveToNext()) {
                continue;
            }
            int idx_snow_24hr_String = cursor.getColumnIndex(SNOW_DISPLAY_24_HR_STRING);
            snow24hrString = cursor.getString(idx_snow_24hr_String);
            // A value is either a single number or a low-high range
            if (snow24hrString.split("-").length == 2) {
                splitStrings = snow24hrString.split("-");
            } else {
                splitStrings = new String[2];
                splitStrings[0] = snow24hrString;
                splitStrings[1] = snow24hrString;
            }// End of if there is a dash or not.

            try {
                snow24hrLow = Double.parseDouble(splitStrings[0]);
                snow24hrHigh = Double.parseDouble(splitStrings[1]);
            } catch (NumberFormatException  e) {
                // A value that cannot be parsed adds 0 to both totals, so one bad row does not
                // stop the sum.
                snow24hrLow = 0.00;
                snow24hrHigh = 0.00;
            }

            snow24hrLowTotal = snow24hrLowTotal + snow24hrLow;
            snow24hrHighTotal = snow24hrHighTotal + snow24hrHigh;

        } // end of looping through snow data rows
        if (cursor != null) {
            cursor.close();
        }

        // so this is just to make the number formatting right.
        if (snow24hrLowTotal == Math.ceil(snow24hrLowTotal)) {
            // this will produce something like 9.0, so round to 9
            snow24hrLowString = String.format("%.0f", snow24hrLowTotal);
        } else if (snow24hrLowTotal * 10.0 == Math.ceil(snow24hrLowTotal * 10.0)) {
            // this will produce something like 9.90, so trim
            snow24hrLowString = String.format("%.1f", snow24hrLowTotal);
        } else {
            snow24hrLowString = String.format("%.2f", snow24hrLowTotal);
        }
        // and for the second value
        if (snow24hrHighTotal == Math.ceil(snow24hrHighTotal)) {
            snow24hrHighString = String.format("%.0f", snow24hrHighTotal);
        } else if (snow24hrHighTotal * 10.0 == Math.ceil(snow24hrHighTotal * 10.0)) {
            snow24hrHighString = String.format("%.1f", snow24hrHighTotal);
        } else {
            snow24hrHighString = String.format("%.2f", snow24hrHighTotal);
        }

        // Making it a unique dash string if applicable
        String order = "%s-%s";
        // Equal totals give a single value, for example "4". Otherwise the result is a range, such
        // as "3-5.5".
        if (snow24hrLowTotal == snow24hrHighTotal) {
            return snow24hrHighString;
        } else {
            return String.format(order, snow24hrLowString, snow24hrHighString);
        }
    }

    /**
     * "5-10" gives "10" and "7" stays "7". "-" splits into zero parts and is returned unchanged.
     */
    public static String takeRightmostValueIfRange(String dash_formatted_string) {
        String[] splitStrings;
        splitStrings = dash_formatted_string.split("-");

        if (splitStrings.length == 2) {
            return splitStrings[1];
        } else {
            return dash_formatted_string;
        }
    }

    /**
     * "3-3" gives "3", and "3-5" is left as it is. The two parts are compared as text, so "3-3.0"
     * stays a range.
     */
    public static String makeDashedStringUniqueIfApplicable(String dash_formatted_string) {
        String[] splitStrings;
        splitStrings = dash_formatted_string.split("-");
        if (splitStrings.length != 1 && splitStrings.length != 2) {
            Log.v(LOG_TAG, "this is a surprise; it was " + dash_formatted_string);
        }
        if (splitStrings.length == 2 && splitStrings[0].equalsIgnoreCase(splitStrings[1])) {
            return splitStrings[0];
        } else {
            return dash_formatted_string;
        }
    }


    /*
        Warning: Does not trim boundary zeros
     */
    public static String addUnitToSnowDisplayStringAndMakeUnique(String dash_formatted_string) {
        String markedString;
        String[] splitStrings;

        if (dash_formatted_string.equalsIgnoreCase("-")) {
            markedString = dash_formatted_string;
        } else {

            // Okay, hunt down dashes in the given string and split around them.
            splitStrings = dash_formatted_string.split("-");
            if (splitStrings.length != 1 && splitStrings.length != 2) {
                Log.v(LOG_TAG, "this is a surprise; it was " + dash_formatted_string);
            }

            // Append the unit once, after the last value.
            // If both parts of a range are the same (e.g. both zero), only one is shown.
            // The two can only be the same if len is 2 since when there is NO dash, len is 1.
            String order = "%s%s-%s%s";
            String unit = "cm"; // TODO: have choice of metric and english
            // The empty "" fills the second %s, so "5-10" becomes "5-10cm" with the unit once, at
            // the end.
            if (splitStrings.length == 2) {
                if (splitStrings[0].equalsIgnoreCase(splitStrings[1])) {
                    markedString = String.format("%s%s", splitStrings[0], unit);
                } else {
                    markedString = String.format(order, splitStrings[0], "", splitStrings[1], unit);
                }
            } else {
                markedString = String.format("%s%s", splitStrings[0], unit);
            }
        }

        return markedString;
    }

    /*
        Warning: Does not trim boundary zeros
     */
    public static String old_addQuotesToSnowDisplayStringAndMakeUnique(String dash_formatted_string) {
        String markedString;
        String[] splitStrings;

        if (dash_formatted_string.equalsIgnoreCase("-")) {
            markedString = dash_formatted_string;
        } else {

            // Okay, hunt down dashes in the given string and split around them.
            splitStrings = dash_formatted_string.split("-");
            if (splitStrings.length != 1 && splitStrings.length != 2) {
                Log.v(LOG_TAG, "this is a surprise; it was " + dash_formatted_string);
            }

            // We have either one string or two strings concatenated with a dash and we want two strings with their own quotes with dashes between them.
            // If both parts are the same (e.g. both zero), only one is shown. The two can only be the same if len is 2 since
            // when there is NO dash, len is 1.
            String order = "%s\"-%s\"";
            if (splitStrings.length == 2) {
                if (splitStrings[0].equalsIgnoreCase(splitStrings[1])) {
                    markedString = String.format("%s\"", splitStrings[0]);
                } else {
                    markedString = String.format(order, splitStrings[0], splitStrings[1]);
                }
            } else {
                markedString = String.format("%s\"", splitStrings[0]);
            }


        }

        return markedString;
    }

        /*
        Warning: Does not trim boundary zeros
     */
    public static String old_addCmToSnowDisplayStringAndMakeUnique(String dash_formatted_string) {
        String markedString;
        String[] splitStrings;

        if (dash_formatted_string.equalsIgnoreCase("-")) {
            markedString = dash_formatted_string;
        } else {

            // Okay, hunt down dashes in the given string and split around them.
            splitStrings = dash_formatted_string.split("-");
            if (splitStrings.length != 1 && splitStrings.length != 2) {
                Log.v(LOG_TAG, "this is a surprise; it was " + dash_formatted_string);
            }

            // Append the unit once, after the last value.
            // If both parts are the same (e.g. both zero), only one is shown. The two can only be the same if len is 2 since
            // when there is NO dash, len is 1.
            String order = "%s-%scm";
            String singleOrder = "%scm";
            if (splitStrings.length == 2) {
                if (splitStrings[0].equalsIgnoreCase(splitStrings[1])) {
                    markedString = String.format(singleOrder, splitStrings[0]);
                } else {
                    markedString = String.format(order, splitStrings[0], splitStrings[1]);
                }
            } else {
                markedString = String.format(singleOrder, splitStrings[0]);
            }


        }

        return markedString;
    }

}
