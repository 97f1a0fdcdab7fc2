/*
 * Exercises the snow report's parsing and the multi-day totals through the real provider. fetch
 * runs the download synchronously, and storedRows reads every stored row back in a fixed order.
 * store writes rows directly so that the totals can be checked without a report.
 */
package com.prilatix.android.tahoesnowmap;

import static com.prilatix.android.tahoesnowmap.MainActivityFragment.DISPLAY_MODE_24HR;
import static com.prilatix.android.tahoesnowmap.MainActivityFragment.DISPLAY_MODE_3DAY;
import static com.prilatix.android.tahoesnowmap.MainActivityFragment.DISPLAY_MODE_7DAY;
import static com.prilatix.android.tahoesnowmap.TestSupport.line;
import static com.prilatix.android.tahoesnowmap.TestSupport.writeReport;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.prilatix.android.tahoesnowmap.data.WeatherContract.SnowEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The rules that the snow report rests on: parsing a report, and the multi-day totals. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    @Rule
    public final TestSupport.ServedFolder www = new TestSupport.ServedFolder();

    /**
     * The application context that both the fetch and the resolver use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private void fetch() {
        // Calling doInBackground directly runs the download on the test thread, so the rows are
        // stored by the time fetch returns.
        new FetchWeatherTask(context).doInBackground_snow_map("96146");
    }

    /** Stored rows as "date_index resort 24h base opening", in that order. */
    private List<String> storedRows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(SnowEntry.CONTENT_URI,
                new String[]{"date_index", "resort_name", "snow_24hr", "base_snow", "opening_date"},
                null, null, "date_index ASC, _id ASC")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getString(2)
                        + " " + cursor.getString(3) + " " + cursor.getString(4));
            }
        }
        return rows;
    }

    @Test
    public void reportSegmentsBecomeRows() throws Exception {
        writeReport(www.getRoot(), line("20260815_0700",
                "Fresh:100,5-10,20,8/15,25/3",
                "Stale:90,5,20,8/14,25/3",
                "Morning:80,5,20,08/15,1/7/2026,2-4",
                "Undated:70,5,20",
                "Short:60,5",
                "No pair",
                "Two:colons:1,2,3"));
        fetch();
        // Fresh keeps the upper end of its 5-10 range. Stale, dated the day before the report,
        // gets dashes. Morning's sixth field replaces the 24-hour value, and Undated gets a dash
        // for opening. Short, No pair and Two:colons store nothing. Day/month openings are
        // swapped, so 25/3 becomes 3/25.
        assertEquals("[0 Fresh 10 100 3/25, 0 Stale - - 3/25, 0 Morning 2-4 80 1/7/2026, 0 Undated 5 70 -]",
                storedRows().toString());
    }

    @Test
    public void onlyTheFirst45LinesAreRead() throws Exception {
        String[] lines = new String[50];
        // Of 50 lines only the first 45 are read. The first has no segments, so the other 44 give
        // rows whose date_index is their position, 1 to 44.
        lines[0] = "A line without segments";
        for (int i = 1; i < lines.length; i++) {
            lines[i] = line("20260815_0700", "Day:1,1,1");
        }
        writeReport(www.getRoot(), lines);
        fetch();
        List<String> rows = storedRows();
        assertEquals(44, rows.size());
        assertEquals("1 Day 1 1 -", rows.get(0));
        assertEquals("44 Day 1 1 -", rows.get(43));
    }

    @Test
    public void failedOrEmptyDownloadKeepsTheStoredRows() throws Exception {
        writeReport(www.getRoot(), line("20260815_0700", "Mt Hutt:100,5,10"));
        fetch();
        File report = new File(www.getRoot(), "snow_data_nz.htm");
        // With the file gone the download fails, and the earlier row must survive.
        report.delete();
        fetch();
        assertEquals("[0 Mt Hutt 5 100 -]", storedRows().toString());
        // An empty report must not wipe the rows either.
        writeReport(www.getRoot());
        fetch();
        assertEquals("[0 Mt Hutt 5 100 -]", storedRows().toString());
    }

    /**
     * Stores one row per value, with date_index counting up from 0 in argument order.
     */
    private void store(String resort, String... snow24hr) {
        ContentValues[] rows = new ContentValues[snow24hr.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put("date_index", i);
            rows[i].put("update_timestamp", "20260815_0700");
            rows[i].put("resort_name", resort);
            rows[i].put("snow_24hr", snow24hr[i]);
            rows[i].put("base_snow", "100");
            rows[i].put("opening_date", "-");
        }
        context.getContentResolver().bulkInsert(SnowEntry.CONTENT_URI, rows);
    }

    @Test
    public void totalsAddRangesLowAndHighAndSkipWhatDoesNotParse() {
        // Built but not set up: the activity is passed only as the context argument.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        store("Range", "5-10", "-", "3", "2", "x");
        store("Equal", "4-4", "2");
        store("Tenths", "1.5", "2");
        store("Hundredths", "1.5", "2", "0.25");
        // Lowercase "range" still finds the Range rows. The 3-day total from day 0 takes 5-10,
        // skips "-" and adds 3, giving 8-13.
        assertEquals("8-13", Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(activity, "range", DISPLAY_MODE_3DAY, 0));
        // fewer stored days than asked: the days that exist
        assertEquals("10-15", Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(activity, "Range", DISPLAY_MODE_7DAY, 0));
        // any other mode takes the first day alone
        assertEquals("5-10", Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(activity, "Range", DISPLAY_MODE_24HR, 0));
        // 4-4 has equal ends and is added as 4, so 4+2 shows as a single 6.
        assertEquals("6", Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(activity, "Equal", DISPLAY_MODE_7DAY, 0));
        assertEquals("3.5", Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(activity, "Tenths", DISPLAY_MODE_3DAY, 0));
        // Decimals keep as many places as they need: 1.5+2=3.5 and 1.5+2+0.25=3.75.
        assertEquals("3.75", Utility.getTotalSnowForResortForDaysForDisplayModeFromDateBackwards2(activity, "Hundredths", DISPLAY_MODE_3DAY, 0));
    }
}
