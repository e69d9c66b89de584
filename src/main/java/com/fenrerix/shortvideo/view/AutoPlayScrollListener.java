/*
 * Starts a video player when a list scroll comes to rest. Subclasses say which view id in a row is
 * the player and whether playing is allowed now. onScrollStateChanged then finds the first fully
 * visible row and starts that row's player.
 */
package com.fenrerix.shortvideo.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;

/**
 * Plays the video of the row that a scroll of a RecyclerView comes to rest on, when the list
 * allows it; the player is the row's view of {@link #getPlayerViewId()}.
 */
public abstract class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

    public abstract int getPlayerViewId();

    public abstract boolean canAutoPlay();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !canAutoPlay()) {
            return;
        }
        // The cast requires the list to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Gives -1 when no row is fully in view, and then nothing plays.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        View row = position < 0 ? null : layoutManager.findViewByPosition(position);
        Jzvd player = row == null ? null : row.findViewById(getPlayerViewId());
        // A player that is already playing is left alone, so coming to rest on the same row
        // doesn't restart it.
        if (player != null && player.currentState != Jzvd.CURRENT_STATE_PLAYING) {
            player.startVideo();
        }
    }
}
