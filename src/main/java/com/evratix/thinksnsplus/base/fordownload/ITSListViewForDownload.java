package com.evratix.thinksnsplus.base.fordownload;

import com.evratix.baseproject.base.ITSListView;

/**
 * The view of a list whose items can be downloaded.
 */
public interface ITSListViewForDownload<T, P> extends ITSListView<T, P> {
}
