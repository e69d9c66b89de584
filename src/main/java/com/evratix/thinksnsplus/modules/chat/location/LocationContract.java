/*
 * The view supplies the search words and paging state and shows the device's place. The presenter
 * locates the device first and only then lists places, since both the radius search and the city
 * search need the located point and city.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import com.amap.api.services.core.PoiItem;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.PoiItemBean;

/**
 * The place picker: the device's location, and the places around it or found by the words
 * searched for, a page at a time.
 */
public interface LocationContract {

    interface View extends ITSListView<PoiItemBean, Presenter> {

        /**
         * Shows where the device is; null when it could not be located.
         */
        void showCurrentLocation(PoiItem currentLocation);

        /**
         * The words searched for; empty for the places around the device.
         */
        String getSearchKeyWord();
    }

    interface Presenter extends ITSListPresenter<PoiItemBean> {

        /**
         * Locates the device, then lists the places around it.
         */
        void startLocation();
    }
}
