/*
 * Opens a bare WebView screen. Both start methods put an address array into the intent, and start
 * also adds a title. onCreate then builds the WebView as the whole content, applies the title if
 * one was sent and loads only the array's first entry.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page shown in the app: the first address given.
 */
public class CustomWEBActivity extends AppCompatActivity {

    public static final String BUNDLE_URLS = "urls";
    public static final String BUNDLE_TITLE = "title";

    /**
     * @param urls the page's address first
     */
    public static void startWebPage(Context context, String[] urls) {
        Intent intent = new Intent(context, CustomWEBActivity.class).putExtra(BUNDLE_URLS, urls);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context,
        // such as the application; an Activity context starts it in its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A web page titled title: the circle info's rules and the goods home's adverts.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWEBActivity.class)
                .putExtra(BUNDLE_URLS, new String[]{url})
                .putExtra(BUNDLE_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a WebViewClient, tapping a link would hand the page to an external browser; the
        // default client keeps navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Without the title extra, as after startWebPage, the activity keeps its default title.
        if (getIntent().hasExtra(BUNDLE_TITLE)) {
            setTitle(getIntent().getStringExtra(BUNDLE_TITLE));
        }
        String[] urls = getIntent().getStringArrayExtra(BUNDLE_URLS);
        // Entries after the first are ignored; a missing or empty array leaves the page blank.
        if (urls != null && urls.length > 0) {
            webView.loadUrl(urls[0]);
        }
    }
}
