package com.evratix.thinksnsplus.modules.feedback;

import android.support.v7.app.AppCompatActivity;

/**
 * Sending feedback: the page that the message tab's + menu opens. No file holds what feedback
 * sends (no client call, bean or layout for it), so the page stays empty.
 */
public class FeedBackActivity extends AppCompatActivity {
}
