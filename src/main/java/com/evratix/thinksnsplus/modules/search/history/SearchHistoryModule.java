/*
 * Dagger module built around one view instance; provideView returns it so the presenter's
 * constructor receives the fragment as its view.
 */
package com.evratix.thinksnsplus.modules.search.history;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchHistoryModule {
    private SearchHistoryContract.View view;

    public SearchHistoryModule(SearchHistoryContract.View view) {
        this.view = view;
    }

    @Provides
    public SearchHistoryContract.View provideView() {
        return view;
    }
}
