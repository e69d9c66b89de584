/*
 * Lets the chapter list fragment receive its injected members.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list;

/**
 * Injects the chapter list.
 */
public interface ChapterListPresenterComponent {
    void inject(ChapterListFragment fragment);
}
