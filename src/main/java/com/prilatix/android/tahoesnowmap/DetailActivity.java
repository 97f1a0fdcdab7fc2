package com.prilatix.android.tahoesnowmap;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows one resort's snow report. The resort's URI is the intent's data, which DetailFragment
 * reads.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new DetailFragment())
                    .commit();
        }
    }
}
