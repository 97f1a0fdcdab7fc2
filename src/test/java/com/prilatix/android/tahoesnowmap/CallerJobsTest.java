/*
 * Drives the forecast fetch and the fragment's AU resort buttons the way a caller would. The first
 * test downloads the same forecast twice through FetchWeatherTask and reads the stored rows back
 * through the provider and ForecastAdapter. The second wires resort buttons into a layout it
 * builds itself and checks the labels and name lookups.
 */
package com.prilatix.android.tahoesnowmap;

import static com.prilatix.android.tahoesnowmap.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilatix.android.tahoesnowmap.data.WeatherContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/** The jobs that the code offers a caller: the forecast and the other regions' buttons. */
@RunWith(RobolectricTestRunner.class)
public class CallerJobsTest {

    @Rule
    public final TestSupport.ServedFolder www = new TestSupport.ServedFolder();

    @Test
    public void forecastFetchedTwiceKeepsOneLocationAndListsEachDay() throws Exception {
        // Temperatures go in as Celsius and the adapter shows Fahrenheit: 20/10 give 68/50, and
        // -1/-6.5 give 30.2/20.3, shown as 30/20.
        Files.write(new File(www.getRoot(), "forecast_96146.json").toPath(), Arrays.asList(
                "{\"city\": {\"name\": \"Truckee\", \"coord\": {\"lat\": 39.33, \"lon\": -120.18}},",
                " \"list\": [",
                "  {\"pressure\": 1010.5, \"humidity\": 60, \"speed\": 3.5, \"deg\": 180,",
                "   \"weather\": [{\"main\": \"Clear\", \"id\": 800}], \"temp\": {\"max\": 20, \"min\": 10}},",
                "  {\"pressure\": 1002, \"humidity\": 90, \"speed\": 8, \"deg\": 270,",
                "   \"weather\": [{\"main\": \"Snow\", \"id\": 600}], \"temp\": {\"max\": -1, \"min\": -6.5}}]}"));
        Context context = RuntimeEnvironment.getApplication();
        new FetchWeatherTask(context).doInBackground_openweather("96146");
        // A second fetch for the same location setting must add no rows. location_setting is
        // UNIQUE, and the weather table replaces a row with the same date and location.
        new FetchWeatherTask(context).doInBackground_openweather("96146");

        Cursor locations = context.getContentResolver().query(WeatherContract.LocationEntry.CONTENT_URI,
                new String[]{"_id", "city_name", "location_setting"}, null, null, null);
        assertEquals(1, locations.getCount());
        locations.moveToFirst();
        assertEquals("Truckee", locations.getString(1));
        assertEquals("96146", locations.getString(2));
        locations.close();

        Cursor weather = context.getContentResolver().query(WeatherContract.WeatherEntry.CONTENT_URI,
                new String[]{"_id", "date", "short_desc", "max", "min"}, null, null, "date ASC");
        // Flag 0 registers no content observer and no auto-requery, so the cursor stays exactly as
        // queried.
        ForecastAdapter adapter = new ForecastAdapter(context, weather, 0);
        assertEquals(2, adapter.getCount());
        String[] expected = {" - Clear - 68/50", " - Snow - 30/20"};
        for (int i = 0; i < expected.length; i++) {
            // CursorAdapter.getView moves the cursor to row i, which is why weather.getLong(1) on
            // the next line reads that row's date.
            View row = adapter.getView(i, null, new LinearLayout(context));
            assertEquals(Utility.formatDate(weather.getLong(1)) + expected[i],
                    text(row, R.id.snowDisplayRowBigDate));
        }
        weather.close();
    }

    @Test
    public void auButtonsOnACallersLayoutShowUpdatesAndLookupsRejectUnknownCodes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment is the one MainActivity added on its fresh start.
        MainActivityFragment fragment = (MainActivityFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // 24-hour mode makes the buttons show the value with its unit, so "5-10" is expected as
        // "5-10cm".
        activity.findViewById(R.id.button24hr).performClick();

        LinearLayout layout = new LinearLayout(activity);
        int[] ids = {R.id.AUThredboButton, R.id.AUPerisherButton, R.id.AUBullerButton, R.id.AUBawBawButton,
                R.id.AUSelwynButton, R.id.AUFallsCreekButton, R.id.AUHothamButton,
                R.id.AUCharlottePassButton, R.id.AUDinnerPlainButton};
        // Each button id gets a RelativeLayout holding the resort and snow text views that
        // initializeAUResortButtons and updateAUButton fill.
        for (int id : ids) {
            RelativeLayout placeholder = new RelativeLayout(activity);
            placeholder.setId(id);
            for (int segment : new int[]{R.id.resortDisplaySegment, R.id.snowDisplaySegment}) {
                TextView text = new TextView(activity);
                text.setId(segment);
                placeholder.addView(text);
            }
            layout.addView(placeholder);
        }
        fragment.initializeAUResortButtons(layout);
        // The lowercase name still reaches the Falls Creek button.
        fragment.updateAUButton("falls creek", "5-10");

        View fallsCreek = layout.findViewById(R.id.AUFallsCreekButton);
        assertEquals("Falls Creek", text(fallsCreek, R.id.resortDisplaySegment));
        assertEquals("5-10cm", text(fallsCreek, R.id.snowDisplaySegment));
        // Selwyn's label spans two lines.
        assertEquals("Selwyn\nSnowfields", text(layout.findViewById(R.id.AUSelwynButton), R.id.resortDisplaySegment));

        assertEquals("Mt. Buller", MainActivityFragment.displayStringForAUResortCode("BULLER"));
        try {
            // An unknown code makes the lookup throw NullPointerException rather than return a
            // default.
            MainActivityFragment.displayStringForAUResortCode("Whakapapa");
            fail("an unknown code throws");
        } catch (NullPointerException expected) {
        }
        // The Tahoe map is a raw Map keyed by each button's view id.
        Map names = Utility.createResortNameMapTahoe();
        assertEquals("Squaw Valley", names.get(R.id.squawButton));
    }
}
