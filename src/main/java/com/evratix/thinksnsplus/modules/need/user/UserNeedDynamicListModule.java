/*
 * Holds the view given to its constructor and offers it to the graph. A null view is stored as is
 * and is rejected only when the factory provides it.
 */
package com.evratix.thinksnsplus.modules.need.user;

import dagger.Module;
import dagger.Provides;

@Module
public class UserNeedDynamicListModule {
    private UserNeedDynamicListContract.View view;

    public UserNeedDynamicListModule(UserNeedDynamicListContract.View view) {
        this.view = view;
    }

    @Provides
    public UserNeedDynamicListContract.View provideView() {
        return view;
    }
}
