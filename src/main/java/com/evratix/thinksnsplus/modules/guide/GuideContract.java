/*
 * Ties the launch screen to its presenter. The presenter loads the config and adverts and decides
 * where to go once the advert is done. The view carries out that decision through startActivity
 * and lends its activity to the presenter.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Activity;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;

import java.util.List;

public interface GuideContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Leaves the guide for the given screen; null only closes the guide.
         */
        void startActivity(Class aClass);

        Activity getCurrentActivity();
    }

    interface Presenter extends IBasePresenter {
        void initConfig();

        void checkLogin();

        void getLaunchAdverts();

        /**
         * GuideFragment treats null as no advert and otherwise shows element 0, so a non-null list
         * must hold at least one advert.
         */
        List<RealAdvertListBean> getBootAdvert();

        SystemConfigBean getAdvert();
    }
}
