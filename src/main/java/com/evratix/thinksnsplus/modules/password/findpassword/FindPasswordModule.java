/*
 * Dagger module that holds the find-password view handed to its constructor and binds it as the
 * view that FindPasswordPresenter's constructor asks for.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the screen's view to its presenter.
 */
@Module
public class FindPasswordModule {
    private final FindPasswordContract.View mView;

    public FindPasswordModule(FindPasswordContract.View view) {
        mView = view;
    }

    /**
     * Returns the same view object each time it is called.
     */
    @Provides
    FindPasswordContract.View provideView() {
        return mView;
    }
}
