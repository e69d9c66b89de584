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

    /**
     * @param urls the page's address first
     */
    public static void startWebPage(Context context, String[] urls) {
        Intent intent = new Intent(context, CustomWEBActivity.class).putExtra(BUNDLE_URLS, urls);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The name the rich text editor uses for {@link #startWebPage}.
     */
    public static void a(Context context, String[] urls) {
        startWebPage(context, urls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String[] urls = getIntent().getStringArrayExtra(BUNDLE_URLS);
        if (urls != null && urls.length > 0) {
            webView.loadUrl(urls[0]);
        }
    }
}
