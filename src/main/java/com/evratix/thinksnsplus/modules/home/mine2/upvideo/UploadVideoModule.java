/*
 * Supplies the view passed to the constructor as the UploadVideoContract.View binding; the
 * activity passes its container fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadVideoModule {
    private UploadVideoContract.View view;

    public UploadVideoModule(UploadVideoContract.View view) {
        this.view = view;
    }

    @Provides
    public UploadVideoContract.View provideView() {
        return view;
    }
}
