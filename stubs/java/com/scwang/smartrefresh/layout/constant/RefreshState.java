package com.scwang.smartrefresh.layout.constant;

/**
 * Replacement for SmartRefreshLayout's RefreshState (no registry serves SmartRefreshLayout): what
 * the layout is doing.
 */
public enum RefreshState {
    /**
     * Only three states here; SmartRefreshLayout's RefreshState also has pull, release and finish
     * states.
     */
    None(false),
    Refreshing(true),
    Loading(true);

    /**
     * True while a refresh or a load of more is open, until its finish call.
     */
    public final boolean v;

    RefreshState(boolean opening) {
        this.v = opening;
    }
}
