package com.scwang.smartrefresh.layout.listener;

/**
 * Replacement for SmartRefreshLayout's combined listener (no registry serves SmartRefreshLayout):
 * receives both refreshes and loads of more.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
