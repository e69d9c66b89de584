/*
 * Opens the contact search page. start() records the requested tab in the intent, but getFragment
 * always returns a new SearchContactFragment and this class never reads the type. componentInject
 * is empty because that fragment injects its own presenter in onCreate.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.search.contact.SearchContactFragment;

/**
 * The search page: a search box over the user's friends, group chats and organizations. Of the
 * tabs that the callers name (the type), the build holds this one search.
 */
public class SearchContainerActivity extends TSActivity {

    public static final String BUNDLE_SEARCH_TYPE = "search_type";

    /**
     * @param type the tab to open on
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchContainerActivity.class);
        intent.putExtra(BUNDLE_SEARCH_TYPE, type);
        // Starting from a context that is not an Activity needs the new-task flag.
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

    @Override
    protected Fragment getFragment() {
        // A new fragment on every call, with no arguments taken from the intent.
        return new SearchContactFragment();
    }

    @Override
    protected void componentInject() {
    }
}
