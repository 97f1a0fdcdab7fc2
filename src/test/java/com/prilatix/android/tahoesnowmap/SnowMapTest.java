/*
 * Drives MainActivity through Robolectric against a served report. It checks the initial map, that
 * each fetch's rows reach every resort button through the screen's loader, and that a recreated
 * screen keeps showing them. It also checks that each display mode shows its value and that the
 * chosen mode survives into a fresh activity. waitUntil polls the view text because the fetch and
 * the loader deliver asynchronously.
 */
package com.prilatix.android.tahoesnowmap;

import static com.prilatix.android.tahoesnowmap.TestSupport.NZ_BUTTONS;
import static com.prilatix.android.tahoesnowmap.TestSupport.NZ_RESORTS;
import static com.prilatix.android.tahoesnowmap.TestSupport.line;
import static com.prilatix.android.tahoesnowmap.TestSupport.segment;
import static com.prilatix.android.tahoesnowmap.TestSupport.snowText;
import static com.prilatix.android.tahoesnowmap.TestSupport.waitUntil;
import static com.prilatix.android.tahoesnowmap.TestSupport.writeReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The map: its buttons, the snow report landing on them and the display modes. */
@RunWith(RobolectricTestRunner.class)
public class SnowMapTest {

    @Rule
    public final TestSupport.ServedFolder www = new TestSupport.ServedFolder();

    /** Today's report line with each resort's 24-hour value at first + its position. */
    private static String todayWith24HourValuesFrom(int first) {
        String[] segments = new String[NZ_RESORTS.length];
        for (int i = 0; i < segments.length; i++) {
            // Every resort gets base 100; for first 1, resort 0 gets a 24-hour value of 1, resort
            // 1 gets 2, and so on.
            segments[i] = NZ_RESORTS[i] + ":100," + (first + i) + ",0,8/15,13/6";
        }
        return line("20260815_0700", segments);
    }

    @Test
    public void mapShowsTheNzButtonsTheModesAndTheOtherButtons() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        for (int i = 0; i < NZ_BUTTONS.length; i++) {
            // Remarkables is the one resort whose label differs from its report name.
            String label = NZ_RESORTS[i].equals("Remarkables") ? "The Remarkables" : NZ_RESORTS[i];
            assertTrue(activity.findViewById(NZ_BUTTONS[i]) instanceof ResortButton);
            assertEquals(label, segment(activity, NZ_BUTTONS[i], R.id.resortDisplaySegment));
            // Before any report, each button shows a dash.
            assertEquals("-", snowText(activity, NZ_BUTTONS[i]));
        }
        RadioGroup modes = activity.findViewById(R.id.displayModeRadioGroup);
        String[] labels = {"24hr", "3-Day", "7-Day", "Base", "Opening"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((RadioButton) modes.getChildAt(i)).getText().toString());
        }
        // Opening is the mode checked on a first start.
        assertEquals(R.id.buttonOpening, modes.getCheckedRadioButtonId());
        assertEquals("Privacy", label(activity.findViewById(R.id.privacyButton)));
        assertEquals("Web Cams", label(activity.findViewById(R.id.webCamsButton2)));
    }

    private static String label(View button) {
        // A labelled button here is a group whose first child is the text view.
        return ((TextView) ((ViewGroup) button).getChildAt(0)).getText().toString();
    }

    @Test
    public void fetchedReportShowsOnEachButtonAndAgainAfterTheNextFetch() throws Exception {
        writeReport(www.getRoot(), todayWith24HourValuesFrom(1));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        activity.findViewById(R.id.button24hr).performClick();
        // Button 13 gets 1+13=14cm, so this text means the report has landed.
        waitUntil("the first report", () -> snowText(activity, NZ_BUTTONS[13]).equals("14cm"));
        for (int i = 0; i < NZ_BUTTONS.length; i++) {
            assertEquals(NZ_RESORTS[i], (i + 1) + "cm", snowText(activity, NZ_BUTTONS[i]));
        }

        // The next fetch replaces the rows, and the screen's loader delivers them
        writeReport(www.getRoot(), todayWith24HourValuesFrom(20));
        // A second fetch through execute. Nothing else tells the screen; it updates when the
        // provider's change notice reaches its loader.
        new FetchWeatherTask(activity).execute("96146");
        // 20+13=33 on button 13 marks the second report.
        waitUntil("the second report", () -> snowText(activity, NZ_BUTTONS[13]).equals("33cm"));
        for (int i = 0; i < NZ_BUTTONS.length; i++) {
            assertEquals(NZ_RESORTS[i], (i + 20) + "cm", snowText(activity, NZ_BUTTONS[i]));
        }

        // Rotated while the report can't be had: the loader hands its cursor to the new screen
        assertTrue(new File(www.getRoot(), "snow_data_nz.htm").delete());
        // recreate passes the saved state along, so MainActivity restores its fragment rather than
        // adding a new one.
        MainActivity rotated = controller.recreate().get();
        // Running the queued main-thread work lets the retained loader deliver to the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < NZ_BUTTONS.length; i++) {
            assertEquals(NZ_RESORTS[i], (i + 20) + "cm", snowText(rotated, NZ_BUTTONS[i]));
        }
    }

    @Test
    public void eachDisplayModeShowsItsValueAndTheChoiceIsRestored() throws Exception {
        writeReport(www.getRoot(),
                line("20260815_0700", "Mt Hutt:120,0,0,8/15,13/6,5-10"),
                line("20260814_0700", "Mt Hutt:118,3,6,8/14,13/6"),
                line("20260813_0700", "Mt Hutt:116,2,4,8/13,13/6"),
                line("20260812_0700", "Mt Hutt:114,1,2,8/12,13/6"),
                line("20260811_0700", "Mt Hutt:112,1,2,8/11,13/6"),
                line("20260810_0700", "Mt Hutt:110,1,2,8/10,13/6"),
                line("20260809_0700", "Mt Hutt:108,1,2,8/9,13/6"));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = first.get();
        // The opening 13/6 shows swapped as 6/13 once the report is in.
        waitUntil("the report", () -> snowText(activity, R.id.NZMtHuttButton).equals("6/13"));

        int[] modes = {R.id.button24hr, R.id.button3day, R.id.button7day, R.id.buttonOpening, R.id.buttonBase};
        // 24hr uses the sixth field, 5-10. 3-day adds 5-10+3+2 for 10-15, and 7-day adds the four
        // 1s for 14-19. Opening shows without a unit and base shows 120 with its unit.
        String[] shown = {"5-10cm", "10-15cm", "14-19cm", "6/13", "120cm"};
        for (int i = 0; i < modes.length; i++) {
            activity.findViewById(modes[i]).performClick();
            assertEquals(shown[i], snowText(activity, R.id.NZMtHuttButton));
        }
        // Fully ending the first activity leaves no saved instance state for the next one.
        first.pause().stop().destroy();

        final MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Base, the last mode picked, is checked again on a fresh start, so the choice is kept
        // outside the instance state.
        assertEquals(R.id.buttonBase, ((RadioGroup) next.findViewById(R.id.displayModeRadioGroup)).getCheckedRadioButtonId());
        waitUntil("the base depth", () -> snowText(next, R.id.NZMtHuttButton).equals("120cm"));
    }
}
