/*
 * Checks the detail screen end to end, and its row adapter on its own. A served three-day report
 * is fetched by the map, a tap on a resort starts DetailActivity, and the test waits for its
 * loader before reading the header and list. The adapter tests feed SnowTableAdapter a
 * MatrixCursor directly, so neither the provider nor a download is involved.
 */
package com.prilatix.android.tahoesnowmap;

import static com.prilatix.android.tahoesnowmap.TestSupport.line;
import static com.prilatix.android.tahoesnowmap.TestSupport.snowText;
import static com.prilatix.android.tahoesnowmap.TestSupport.text;
import static com.prilatix.android.tahoesnowmap.TestSupport.waitUntil;
import static com.prilatix.android.tahoesnowmap.TestSupport.writeReport;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A resort's detail screen and the binding of its rows. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Rule
    public final TestSupport.ServedFolder www = new TestSupport.ServedFolder();

    /** Taps the resort's button on the map and opens the activity that the tap starts. */
    private static DetailActivity openDetail(MainActivity map, int buttonId) throws Exception {
        map.findViewById(buttonId).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail activity from that intent itself.
        Intent started = shadowOf(map).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        // The name arrives through a loader after setup returns, so reading it any earlier would
        // find an empty view.
        waitUntil("the detail", () -> !text(detail, R.id.resortName).isEmpty());
        return detail;
    }

    /** Each row of the detail list as "big date|little date|snowflake shown|24h|base". */
    private static String rows(ListAdapter adapter) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            View row = adapter.getView(i, null, new FrameLayout(RuntimeEnvironment.getApplication()));
            rows.append(text(row, R.id.snowDisplayRowBigDate)).append('|')
                    .append(text(row, R.id.snowDisplayRowLittleDate)).append('|')
                    .append(row.findViewById(R.id.snowDisplayRowSnowFlakeIcon).getVisibility() == View.VISIBLE).append('|')
                    .append(text(row, R.id.snowDisplayRow24HrTextView)).append('|')
                    .append(text(row, R.id.snowDisplayRowBaseTextView)).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void tappedResortShowsItsNameTotalsAndDays() throws Exception {
        // Ohau is stored in capitals: the resort URI matches it apart from case
        writeReport(www.getRoot(),
                line("20260815_0700", "Mt Hutt:120,5,10,8/15,13/6", "OHAU:90,0,0,8/15,4/7"),
                line("20260814_0700", "Mt Hutt:118,3,6,8/14,13/6", "OHAU:88,12,24,8/14,4/7"),
                line("20260813_0700", "Mt Hutt:116,0,0,8/13,13/6", "OHAU:86,2,4,8/13,4/7"));
        final MainActivity map = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening mode is checked at start, and the stored opening 4/7 shows as 7/4, so this text
        // means the report has landed.
        waitUntil("the report", () -> snowText(map, R.id.NZOhauButton).equals("7/4"));

        DetailActivity hutt = openDetail(map, R.id.NZMtHuttButton);
        assertEquals("Mt Hutt", text(hutt, R.id.resortName));
        // The header's 24-hour value carries no unit, unlike the rows.
        assertEquals("5", text(hutt, R.id.snow24hr));
        // The 3-day total is 5+3+0=8; with only three days stored, the 7-day total is the same 8.
        assertEquals("3-Day: 8cm", text(hutt, R.id.snow3day));
        assertEquals("7-Day: 8cm", text(hutt, R.id.snow7day));
        // Day 0 reads Today, day 1 Yesterday and later days their weekday. The snowflake shows
        // only for a nonzero 24-hour value.
        assertEquals("Today| 15 August|true|5cm|120cm\n"
                        + "Yesterday| 14 August|true|3cm|118cm\n"
                        + "Thursday| 13 August|false|0cm|116cm\n",
                rows(((ListView) hutt.findViewById(R.id.listview_forecast2)).getAdapter()));

        DetailActivity ohau = openDetail(map, R.id.NZOhauButton);
        assertEquals("Ohau Snow Fields", text(ohau, R.id.resortName));
        // Ohau's totals are 0+12+2=14 over three days, with no snowflake on its snowless first
        // day.
        assertEquals("0", text(ohau, R.id.snow24hr));
        assertEquals("3-Day: 14cm", text(ohau, R.id.snow3day));
        assertEquals("Today| 15 August|false|0cm|90cm\n"
                        + "Yesterday| 14 August|true|12cm|88cm\n"
                        + "Thursday| 13 August|true|2cm|86cm\n",
                rows(((ListView) ohau.findViewById(R.id.listview_forecast2)).getAdapter()));
    }

    /**
     * Builds the adapter straight over in-memory rows that have the snow table's columns, less
     * opening_date.
     */
    private static SnowTableAdapter adapter(Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(new String[]{
                "_id", "date_index", "update_timestamp", "resort_name", "snow_24hr", "base_snow"});
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return new SnowTableAdapter(RuntimeEnvironment.getApplication(), cursor, 0);
    }

    @Test
    public void rowDatesFollowTheDateIndexAndSurviveABadTimestamp() {
        // Index 6 still shows a weekday, and index 7 shows the date alone with an empty second
        // line. An unparsable timestamp keeps the index's word but leaves the date blank.
        assertEquals("Today| 15 August|true|5cm|100cm\n"
                        + "Yesterday| 14 August|true|5cm|100cm\n"
                        + "Saturday| 8 August|true|5cm|100cm\n"
                        + "2 August||true|5cm|100cm\n"
                        + "Yesterday| |true|5cm|100cm\n",
                rows(adapter(
                        new Object[]{1, 0, "20260815_0700", "Mt Hutt", "5", "100"},
                        new Object[]{2, 1, "20260814_0700", "Mt Hutt", "5", "100"},
                        new Object[]{3, 6, "20260808_0700", "Mt Hutt", "5", "100"},
                        new Object[]{4, 7, "20260802_0700", "Mt Hutt", "5", "100"},
                        new Object[]{5, 1, "yesterday", "Mt Hutt", "5", "100"})));
    }

    @Test
    public void snowflakeShowsOnlyOnDaysWithSnow() {
        // A dash, a zero or a zero range hides the snowflake. A dash is also shown without the cm
        // unit, and a range keeps both ends.
        assertEquals("Today| 15 August|false|0cm|100cm\n"
                        + "Today| 15 August|false|-|-\n"
                        + "Today| 15 August|false|0cm|100cm\n"
                        + "Today| 15 August|true|2-5cm|80-100cm\n",
                rows(adapter(
                        new Object[]{1, 0, "20260815_0700", "Mt Hutt", "0", "100"},
                        new Object[]{2, 0, "20260815_0700", "Mt Hutt", "-", "-"},
                        new Object[]{3, 0, "20260815_0700", "Mt Hutt", "0-0", "100"},
                        new Object[]{4, 0, "20260815_0700", "Mt Hutt", "2-5", "80-100"})));
    }
}
