/*
 * Supplies the chapter detail view that a ChapterDetailModule holds, checked against null each
 * time the returned factory is asked.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module holds.
 */
public final class ChapterDetailViewFactory {
    private ChapterDetailViewFactory() {
    }

    public static Factory<ChapterDetailContract.View> create(ChapterDetailModule module) {
        // A null view fails here with a NullPointerException, not later where the view is used.
        return () -> Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
