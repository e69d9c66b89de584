/*
 * Links the area picker to its presenter: getAreas starts the load, and showAreas receives a list
 * of entries; the activity also calls it itself for each lower level.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean;

import java.util.List;

/**
 * Choosing a province, then its city and area.
 */
public interface AreaListContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The provinces, each with its cities and their areas.
         */
        void showAreas(List<BaseAddressBean> provinces);
    }

    /**
     * Started once, when the activity is created.
     */
    interface Presenter extends IBasePresenter {
        void getAreas();
    }
}
