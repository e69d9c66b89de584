/*
 * Declares the one injection the chapter screen needs: filling ChapterDetailActivity's fields.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail;

/**
 * Injects the chapter screen.
 */
public interface ChapterDetailComponent {
    void inject(ChapterDetailActivity activity);
}
