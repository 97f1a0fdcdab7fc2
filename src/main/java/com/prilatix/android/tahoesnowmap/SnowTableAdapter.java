/*
 * Binds rows of a snow-report cursor to list-item views. newView inflates the row layout, and
 * bindView reads date_index, update_timestamp, snow_24hr and base_snow by column name. It then
 * turns the timestamp's date part into a day name and a "d MMMM" label, and fills the date,
 * snowflake-icon and snow text views. Snow values are passed through
 * Utility.addUnitToSnowDisplayStringAndMakeUnique, so an equal range such as "5-5" shows as a
 * single value with its unit.
 */
package com.prilatix.android.tahoesnowmap;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * {@link SnowTableAdapter} exposes a list of snow reports
 * from a {@link android.database.Cursor} to a list view.
 */

public class SnowTableAdapter extends CursorAdapter {
    private static final String LOG_TAG = SnowTableAdapter.class.getSimpleName();

    public SnowTableAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    /**
     * Prepares the weather high/lows for presentation.
     */
    private String formatHighLows(double high, double low) {
        // formatTemperature with isMetric false applies 9*t/5+32 and rounds to a whole number, so
        // high 10 and low 0 give "50/32".
        return Utility.formatTemperature(high,false) + "/" + Utility.formatTemperature(low,false);
    }

    /**
     * Prepare the weather high/lows for presentation. Presumably from the cursor.
     */
    private String convertCursorRowToUXFormat(Cursor cursor) {
        String highAndLow = formatHighLows(
                cursor.getDouble(MainActivityFragment.COL_WEATHER_MAX_TEMP),
                cursor.getDouble(MainActivityFragment.COL_WEATHER_MIN_TEMP));

        // The date is printed in the default locale's date style, and the three parts are joined
        // with " - ".
        return Utility.formatDate(cursor.getLong(MainActivityFragment.COL_WEATHER_DATE)) +
                " - " + cursor.getString(MainActivityFragment.COL_WEATHER_DESC) +
                " - " + highAndLow;
    }

    /**
     * Prepare a snow row for presentation as a single line of text.
     */
    private String convertCursorSnowRowToUXFormat(Cursor cursor) {
        // Columns are found by name rather than by a fixed projection index, so the cursor's
        // column order does not matter.
        int idx_date_index = cursor.getColumnIndex("date_index");
        int idx_update_timestamp = cursor.getColumnIndex("update_timestamp");
        int idx_resort_name = cursor.getColumnIndex("resort_name");
        int idx_snow_24hr = cursor.getColumnIndex("snow_24hr");
        int idx_base_snow = cursor.getColumnIndex("base_snow");

        int date_index = cursor.getInt(idx_date_index);
        String update_timestamp = cursor.getString(idx_update_timestamp);
        String resort_name = cursor.getString(idx_resort_name);
        String snow_24hr = cursor.getString(idx_snow_24hr);
        String base_snow = cursor.getString(idx_base_snow);

       // For example, date_index 2, timestamp "20170110_0600", 24hr "5-10" and base "100" give "2
       // (20170110_0600): 24hr: 5-10, base: 100".
       return String.format("%d (%s): 24hr: %s, base: %s",
                date_index, update_timestamp, snow_24hr, base_snow);
    }

    /*
        Remember that these views are reused as needed.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list view attaches the returned row itself while still
        // using the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_forecast_constraint_version, parent, false);
        return view;
    }

    /*
            This is where we fill-in the views with the contents of the cursor.
         */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {


        // Both strings start empty so that a recycled row loses its old text; for date_index 7 and
        // up the little label stays "".
        String bigDateString = "";
        String littleDateString = "";

        int idx_date_index = cursor.getColumnIndex("date_index");
        int idx_update_timestamp = cursor.getColumnIndex("update_timestamp");
        int idx_snow_24hr = cursor.getColumnIndex("snow_24hr");
        int idx_base_snow = cursor.getColumnIndex("base_snow");

        int date_index = cursor.getInt(idx_date_index);
        String update_timestamp = cursor.getString(idx_update_timestamp);
        String snow_24hr = cursor.getString(idx_snow_24hr);
        String base_snow = cursor.getString(idx_base_snow);

        // Subsplit update timestamp
        String[] items = update_timestamp.split("_");
        // Only the part before the first underscore is parsed as yyyyMMdd; a timestamp with no
        // underscore is used whole.
        String date = items[0];

        SimpleDateFormat updateDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat bigDateFormat = new SimpleDateFormat("EEEE");
        SimpleDateFormat dayMonthFormat = new SimpleDateFormat("d MMMM");
        String dayName = "";
        String formattedDate = "";
        // If parsing fails, dayName and formattedDate stay "" and the row shows blank date labels;
        // only a ParseException prints a stack trace.
        try {
            Date formatted = updateDateFormat.parse(date);
            dayName = bigDateFormat.format(formatted);
            formattedDate = dayMonthFormat.format(formatted);
        } catch (NullPointerException e) {
        } catch (IllegalArgumentException e) {
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // date_index counts days back from the newest report: 0 shows "Today", 1 "Yesterday", and
        // 2 to 6 the weekday name. For 7 and up, the day and month go into the big label instead.
        if (date_index == 0) {
            littleDateString = " " + formattedDate ;
            bigDateString = "Today";
        } else if (date_index == 1) {
            littleDateString = " " + formattedDate ;
            bigDateString = "Yesterday";
        } else if (date_index < 7) {
            littleDateString = " " + formattedDate ;
            bigDateString = dayName;
        } else {
            bigDateString += formattedDate;
        }


        // Populate the date
        TextView bigDateTextView = (TextView) view.findViewById(R.id.snowDisplayRowBigDate);
        bigDateTextView.setText(bigDateString);
        TextView littleDateTextView = (TextView) view.findViewById(R.id.snowDisplayRowLittleDate);
        littleDateTextView.setText(littleDateString);

        // Populate snowflake icon
        TextView snowFlakeIconTextView = (TextView) view.findViewById(R.id.snowDisplayRowSnowFlakeIcon);
        // The icon is hidden when there was no new snow ("0", "-" or "0-0"). Visibility is set in
        // both branches because a reused row would otherwise keep its earlier state.
        if (snow_24hr.equalsIgnoreCase("0")
                || snow_24hr.equalsIgnoreCase("-")
                || snow_24hr.equalsIgnoreCase("0-0")) {
            snowFlakeIconTextView.setVisibility(View.INVISIBLE);
        } else {
            snowFlakeIconTextView.setVisibility(View.VISIBLE);
        }


        // Populate 24 hr using string composition convenience method
        TextView snow24HrTextView = (TextView) view.findViewById(R.id.snowDisplayRow24HrTextView);
        // For example, "5-10" becomes "5-10cm", "5-5" becomes "5cm", and a lone "-" is left as
        // "-".
        snow24HrTextView.setText(Utility.addUnitToSnowDisplayStringAndMakeUnique(snow_24hr));

        TextView baseTextView = (TextView) view.findViewById(R.id.snowDisplayRowBaseTextView);
        baseTextView.setText(Utility.addUnitToSnowDisplayStringAndMakeUnique(base_snow));
    }
}
