/*
 * Checks what the map's Web Cams and Privacy buttons start, by reading the intents that the
 * Robolectric map activity records rather than launching them for real. The Web Cams intent is
 * replayed into a WebViewActivity, whose WebView shadow records the loaded URL and each goBack
 * call, so Back handling can be counted. The Privacy intent is checked only for its action and
 * data.
 */
package com.prilatix.android.tahoesnowmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

/** The map's Web Cams and Privacy buttons. */
@RunWith(RobolectricTestRunner.class)
public class WebCamsAndPrivacyTest {

    @Rule
    public final TestSupport.ServedFolder www = new TestSupport.ServedFolder();

    private MainActivity map;

    @Before
    public void openMap() {
        map = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Sends a full down-then-up pair, as a real key press does, through dispatchKeyEvent so that
     * the activity's own key handling decides what Back does.
     */
    private static void pressBack(WebViewActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webCamsOpenTheHighlightsPageAndGoBackThroughItsHistory() {
        map.findViewById(R.id.webCamsButton2).performClick();
        Intent started = shadowOf(map).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.webviewWebCamHighlights2);
        ShadowWebView page = shadowOf(webView);
        assertEquals("http://resort-pages.example/resortwebpages/nz_highlights_android.htm", page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(page.getWebViewClient() != null);

        // Three history entries allow two steps back: the Back key takes 3 entries to 2, the Up
        // item takes 2 to 1, and then no earlier page is left.
        page.pushEntryToHistory("http://resort-pages.example/resortwebpages/nz_highlights_android.htm");
        page.pushEntryToHistory("http://resort-pages.example/one.htm");
        page.pushEntryToHistory("http://resort-pages.example/two.htm");
        pressBack(activity);
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(2, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, Back leaves the page as any activity does
        pressBack(activity);
        // The count staying at 2 shows that the last Back did not call goBack but finished the
        // activity instead.
        assertEquals(2, page.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyHandsThePolicyToABrowser() {
        map.findViewById(R.id.privacyButton).performClick();
        Intent started = shadowOf(map).getNextStartedActivity();
        // Only the action and the data URL are checked, not whether any browser can handle the
        // intent.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://privacy-policy.example/android-app/", started.getDataString());
    }
}
