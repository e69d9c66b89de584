/*
 * Supplies the view the component asks for, which is the fragment passed in, so the presenter
 * talks back to that fragment.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchContactModule {
    /**
     * Set once in the constructor and returned unchanged by provideView.
     */
    private SearchContactContract.View view;

    public SearchContactModule(SearchContactContract.View view) {
        this.view = view;
    }

    @Provides
    public SearchContactContract.View provideView() {
        return view;
    }
}
