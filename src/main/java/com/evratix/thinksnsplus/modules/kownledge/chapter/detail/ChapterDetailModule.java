/*
 * Supplies a Dagger graph with the one view given to the constructor, so every injection gets that
 * same instance.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class ChapterDetailModule {
    private final ChapterDetailContract.View view;

    public ChapterDetailModule(ChapterDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public ChapterDetailContract.View provideView() {
        return view;
    }
}
