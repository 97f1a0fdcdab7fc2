package com.prilatix.android.tahoesnowmap;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * {@link ForecastAdapter} exposes a list of weather forecasts
 * from a {@link android.database.Cursor} to a {@link android.widget.ListView}.
 */

public class ForecastAdapter extends CursorAdapter {
    public ForecastAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    /*
        Prepare the weather high/lows for presentation.
     */
    private String formatHighLows(double high, double low) {
        String highLowStr = Utility.formatTemperature(high, false) + "/" + Utility.formatTemperature(low, false);
           return highLowStr;
    }
    /**
        * Formats the current row of the cursor as a single line of date, description
        * and high/low temperatures for presentation in a TextView.
        * @param cursor the cursor positioned at the row to format
        * @return a single row formatted as a string
     */
    private String convertCursorRowToUXFormat(Cursor cursor) {
        // Columns are read by their fixed position in the query's projection, which must follow
        // MainActivityFragment's FORECAST_COLUMNS. Reordering the cursor's projection would show
        // the wrong values with no error.
        double high = cursor.getDouble(MainActivityFragment.COL_WEATHER_MAX_TEMP);
        double low = cursor.getDouble(MainActivityFragment.COL_WEATHER_MIN_TEMP);
        String highAndLow = formatHighLows(high, low);

        // The row reads "<date> - <description> - <high>/<low>". The date is read as a long before
        // formatting.
        String row = Utility.formatDate(cursor.getLong(MainActivityFragment.COL_WEATHER_DATE)) + " - " + cursor.getString(MainActivityFragment.COL_WEATHER_DESC)+ " - " + highAndLow;

        return row;

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Only inflates the layout. All text is set in bindView, so recycled views are refilled on
        // every bind.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_forecast2, parent, false);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String cursorText = convertCursorRowToUXFormat(cursor);
        // The whole formatted line goes into this single TextView.
        TextView textView = (TextView) view.findViewById(R.id.snowDisplayRowBigDate);
        textView.setText(cursorText);
    }
}
