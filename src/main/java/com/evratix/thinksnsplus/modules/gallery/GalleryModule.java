/*
 * Holds the view given to its constructor and supplies it to the graph through provideView; a null
 * view is stored as is.
 */
package com.evratix.thinksnsplus.modules.gallery;

import dagger.Provides;
import dagger.Module;

@Module
public class GalleryModule {

    private GalleryConstract.View view;

    public GalleryModule(GalleryConstract.View view) {
        this.view = view;
    }

    @Provides
    GalleryConstract.View provideView() {
        return view;
    }

}
