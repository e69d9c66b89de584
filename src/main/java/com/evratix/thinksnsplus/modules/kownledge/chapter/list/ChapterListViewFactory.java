/*
 * Supplies the chapter list view held by a ChapterListModule, and fails with a
 * NullPointerException when the module holds null.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module holds.
 */
public final class ChapterListViewFactory {
    private ChapterListViewFactory() {
    }

    public static Factory<ChapterListContract.View> create(ChapterListModule module) {
        return () -> Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
