/*
 * Declares what a downloadable list's presenter adds to a plain list presenter: a tourist gate to
 * check before acting, and starting or cancelling one file download by its url.
 */
package com.evratix.thinksnsplus.base.fordownload;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.base.ITSListPresenter;

/**
 * The presenter of a list whose items can be downloaded, and that tourists see with limits.
 */
public interface ITSListPresenterForDownload<T> extends ITSListPresenter<T>, IBaseTouristPresenter {

    /**
     * True when the user is a tourist and has been told to log in: the action stops there.
     */
    boolean handleTouristControl();

    void downloadFile(String url);

    void cancelDownload(String url);
}
