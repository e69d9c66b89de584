/*
 * Pairs the picker's view and presenter types; neither adds methods to its base interface.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface SelectDynamicTypeContract {
    interface View extends IBaseView<Presenter> {
    }
    interface Presenter extends IBaseTouristPresenter {
    }
}
