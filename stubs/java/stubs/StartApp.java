/*
 * Drives the app through Robolectric ActivityControllers kept on a stack whose top is the screen
 * in use. A tap that starts an activity pushes its controller, and Back pops it once the activity
 * is finishing. The first screen is printed only after the snow provider holds rows or 30 seconds
 * pass. Every print then waits until the dumped view text stays the same for 50 rounds of 10 ms.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;


import com.prilatix.android.tahoesnowmap.ResortButton;
import com.prilatix.android.tahoesnowmap.data.WeatherContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's start here, where Robolectric is the Android host: starts the stand-in server with the
 * report files of stubs/www, launches the package's launcher activity as the launcher would,
 * waits for the snow report to land and prints what the screen shows. -Dclicks="A,B" then taps
 * the views labelled A and B in turn ("Back" presses the Back key, "Rotate" turns the device,
 * "Offline" stops the stand-in server, "Restart" starts the app anew), following the activities
 * that they start; each screen is printed and drawn to target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private SnowDataServer server;
    private int screens;

    @Test
    public void start() throws Exception {
        server = new SnowDataServer(new File(System.getProperty("www", "stubs/www"))).useAsProxy();
        try {
            Context context = RuntimeEnvironment.getApplication();
            open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            long end = System.currentTimeMillis() + 30000;
            while (snowRows(context) == 0 && System.currentTimeMillis() < end) {
                idle(10);
            }
            show();
            String clicks = System.getProperty("clicks", "");
            for (String label : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
                System.out.println("-- " + label.trim());
                click(label.trim());
                show();
            }
        } finally {
            server.stop();
        }
    }

    private static int snowRows(Context context) {
        try (Cursor cursor = context.getContentResolver().query(WeatherContract.SnowEntry.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Opening only pushes and sets up the new activity. The one beneath is left resumed,
        // whereas Android pauses and stops an activity that another one covers.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void click(String label) throws Exception {
        Activity activity = stack.peek().get();
        if (label.equals("Offline")) {
            server.stop();
            return;
        }
        if (label.equals("Rotate")) {
            stack.peek().recreate();
            return;
        }
        if (label.equals("Restart")) {
            while (!stack.isEmpty()) {
                stack.pop().get().finish();
            }
            open(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()));
            return;
        }
        if (label.equals("Back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            if (activity.isFinishing()) {
                // The finished controller is only dropped. The activity beneath gets no restart or
                // resume here, whereas Android resumes it when the top activity finishes.
                stack.pop();
            }
            return;
        }
        View view = find(activity.getWindow().getDecorView(), label);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            System.out.println("Nothing labelled \"" + label + "\" on this screen");
            return;
        }
        view.performClick();
        idle(10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null && started.getComponent() != null) {
            open(started);
        } else if (started != null) {
            System.out.println("Hands on to another app: " + started.getAction() + " " + started.getData());
        }
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString().replace('\n', ' '))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets loaders and tasks deliver until the screen stays the same for half a second. */
    private void show() throws Exception {
        Activity activity = stack.peek().get();
        List<String> lines = lines(activity);
        long end = System.currentTimeMillis() + 30000;
        for (int same = 0; same < 50 && System.currentTimeMillis() < end; ) {
            idle(10);
            List<String> now = lines(activity);
            same = now.equals(lines) ? same + 1 : 0;
            lines = now;
        }
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String line : lines) {
            System.out.println(line);
        }
        draw(activity, new File("target/screen-" + screens++ + ".png"));
    }

    private static List<String> lines(Activity activity) {
        List<String> lines = new ArrayList<>();
        dump(activity.findViewById(android.R.id.content), lines);
        return lines;
    }

    private static void dump(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ResortButton || view instanceof ListView) {
            ListAdapter adapter = view instanceof ListView ? ((ListView) view).getAdapter() : null;
            int rows = adapter == null ? 1 : adapter.getCount();
            for (int i = 0; i < rows; i++) {
                List<String> texts = new ArrayList<>();
                View row = adapter == null ? view : adapter.getView(i, null, (ViewGroup) view);
                if (row instanceof ViewGroup) {
                    dumpChildren((ViewGroup) row, texts);
                } else {
                    dump(row, texts);
                }
                lines.add(String.join(texts.size() == 2 && adapter == null ? ": " : " | ", texts));
            }
        } else if (view instanceof WebView) {
            lines.add("[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            if (view instanceof RadioButton) {
                text = (((RadioButton) view).isChecked() ? "(*) " : "( ) ") + text;
            }
            if (!text.isEmpty()) {
                lines.add(text);
            }
        } else if (view instanceof ViewGroup) {
            dumpChildren((ViewGroup) view, lines);
        }
    }

    private static void dumpChildren(ViewGroup group, List<String> lines) {
        for (int i = 0; i < group.getChildCount(); i++) {
            dump(group.getChildAt(i), lines);
        }
    }

    private static void draw(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }
}
