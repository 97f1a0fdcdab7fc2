package com.prilatix.android.tahoesnowmap;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.SnowDataServer;

/**
 * Shared by the tests: the NZ buttons, reports written for the stand-in server, and waiting while
 * the main looper runs.
 */
final class TestSupport {

    static final int[] NZ_BUTTONS = {
            R.id.NZWhakapapaButton, R.id.NZTuroaButton, R.id.NZRainbowButton, R.id.NZMtLyfordButton,
            R.id.NZTempleBasinButton, R.id.NZPortersButton, R.id.NZMtHuttButton, R.id.NZMtDobsonButton,
            R.id.NZRoundhillButton, R.id.NZOhauButton, R.id.NZTrebleConeButton, R.id.NZCardronaButton,
            R.id.NZCoronetPeakButton, R.id.NZRemarkablesButton};

    /** The resort names that the report gives, in the order of NZ_BUTTONS. */
    static final String[] NZ_RESORTS = {
            "Whakapapa", "Turoa", "Rainbow", "Mt Lyford", "Temple Basin", "Porters", "Mt Hutt",
            "Mt Dobson", "Roundhill", "Ohau", "Treble Cone", "Cardrona", "Coronet Peak", "Remarkables"};

    private TestSupport() {
    }

    /** A folder of report files that the stand-in serves for the length of a test. */
    static final class ServedFolder extends ExternalResource {
        private final TemporaryFolder folder = new TemporaryFolder();
        private SnowDataServer server;

        @Override
        protected void before() throws Throwable {
            folder.create();
            server = new SnowDataServer(folder.getRoot()).useAsProxy();
        }

        @Override
        protected void after() {
            server.stop();
            folder.delete();
        }

        File getRoot() {
            return folder.getRoot();
        }
    }

    /** Writes the snow report that the stand-in serves for snowdata.example. */
    static void writeReport(File folder, String... lines) throws IOException {
        Files.write(new File(folder, "snow_data_nz.htm").toPath(), Arrays.asList(lines));
    }

    /** A report line: the update time stamp, then one segment per resort. */
    static String line(String timestamp, String... segments) {
        return timestamp + ";" + String.join(";", segments);
    }

    static String snowText(Activity activity, int buttonId) {
        return segment(activity, buttonId, R.id.snowDisplaySegment);
    }

    static String segment(Activity activity, int buttonId, int segmentId) {
        return ((TextView) activity.findViewById(buttonId).findViewById(segmentId)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
