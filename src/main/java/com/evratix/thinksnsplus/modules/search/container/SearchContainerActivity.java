package com.evratix.thinksnsplus.modules.search.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * The search page with its tabs. So far only how it is opened, on a tab; the page comes with the
 * search screens.
 */
public class SearchContainerActivity extends AppCompatActivity {

    public static final String BUNDLE_SEARCH_TYPE = "search_type";

    /**
     * @param type the tab to open on
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchContainerActivity.class);
        intent.putExtra(BUNDLE_SEARCH_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The name the circle tabs use for {@link #start}.
     */
    public static void startSearchContainerActivity(Context context, int type) {
        start(context, type);
    }
}
