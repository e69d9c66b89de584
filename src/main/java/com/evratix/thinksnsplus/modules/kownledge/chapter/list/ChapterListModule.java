/*
 * Holds the chapter list view handed in at construction so that the dependency graph can pass it
 * on.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.Module;
import dagger.Provides;

@Module
public class ChapterListModule {
    private final ChapterListContract.View view;

    public ChapterListModule(ChapterListContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same view on every call.
     */
    @Provides
    public ChapterListContract.View provideView() {
        return view;
    }
}
