/*
 * Holds the view passed in by the activity and returns that same object from provideView each time
 * it is asked.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment as the contract view for the presenter.
 */
@Module
public class DynamicCommentTollModule {
    /**
     * A null passed to the constructor is kept as is; the view factory then throws when the view
     * is first requested.
     */
    private DynamicCommentTollContract.View view;

    public DynamicCommentTollModule(DynamicCommentTollContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicCommentTollContract.View provideView() {
        return view;
    }
}
