/*
 * Bridges RecyclerView scroll events to Glide's ListPreloader, which takes the first visible item,
 * the visible count and the total count. The model and size providers decide what to load, and
 * maxPreload caps how many rows ahead are loaded.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.preload;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;

/**
 * Loads the images of the next rows of a RecyclerView ahead of the scroll, with Glide's
 * ListPreloader.
 */
public class PreloadScrollListener<T> extends RecyclerView.OnScrollListener {

    private final ListPreloader<T> preloader;

    public PreloadScrollListener(ListPreloader.PreloadModelProvider<T> modelProvider,
                                 ListPreloader.PreloadSizeProvider<T> sizeProvider, int maxPreload) {
        preloader = new ListPreloader<>(modelProvider, sizeProvider, maxPreload);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        // The absolute difference plus one counts the rows from first to last inclusive: first 4
        // and last 6 gives 3.
        int visible = Math.abs(first - layoutManager.findLastVisibleItemPosition()) + 1;
        // There is no AbsListView here, so null goes in its place.
        preloader.onScroll(null, first, visible, recyclerView.getAdapter().getItemCount());
    }
}
