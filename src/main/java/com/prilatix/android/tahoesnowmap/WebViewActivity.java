package com.prilatix.android.tahoesnowmap;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends AppCompatActivity {
    private static final String LOG_TAG = MainActivityFragment.class.getSimpleName();

    WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        myWebView = (WebView) findViewById(R.id.webviewWebCamHighlights2);

        // The WebViewClient set below keeps link navigation inside this WebView instead of passing
        // it to a browser.
        myWebView.loadUrl("http://resort-pages.example/resortwebpages/" + "nz_highlights_android.htm");

        WebViewClient client = new WebViewClient();
        myWebView.setWebViewClient(client);

        myWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item goes back while there is web page history
        if (myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }
}
