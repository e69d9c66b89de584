package com.evratix.thinksnsplus.modules.feedback;

import android.support.v7.app.AppCompatActivity;

/**
 * Sending feedback.
 * So far only the page that the message tab opens; the page itself comes with its own screens.
 */
public class FeedBackActivity extends AppCompatActivity {
}
