/*
 * Supplies the view the component asks for, which is the object passed in, so the presenter
 * reports back to it.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchContractItemModule {
    /**
     * Set once in the constructor and returned unchanged by provideView.
     */
    private SearchContractItemContract.View view;

    public SearchContractItemModule(SearchContractItemContract.View view) {
        this.view = view;
    }

    @Provides
    public SearchContractItemContract.View provideView() {
        return view;
    }
}
