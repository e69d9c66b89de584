/*
 * Pairs a view and a presenter for looking at one place, adding nothing to the base MVP
 * interfaces.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The page showing a place on the map; the place comes with the page, so neither side adds
 * members.
 */
public interface LookLocationContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
