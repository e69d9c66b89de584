/*
 * Contract for the first mine page. Its view and presenter add nothing to the base MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The first mine page; its successor is the mine2 page, so only the wiring is left here.
 */
public interface MineContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
