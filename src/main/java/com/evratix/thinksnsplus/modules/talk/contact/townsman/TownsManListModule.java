/*
 * Hands the screen's view to the graph: every provideView call returns the view given to the
 * constructor, unchanged.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import dagger.Module;
import dagger.Provides;

@Module
public class TownsManListModule {

    private TownsManListContract.View view;

    public TownsManListModule(TownsManListContract.View view) {
        this.view = view;
    }

    @Provides
    public TownsManListContract.View provideView() {
        return view;
    }

}
