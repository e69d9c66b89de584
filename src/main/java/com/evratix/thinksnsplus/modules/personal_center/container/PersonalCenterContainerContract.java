package com.evratix.thinksnsplus.modules.personal_center.container;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * The personal center's tabbed page (a user's dynamics, videos, collections). So far only the
 * types that the pages it hosts name; its members come with the personal center screens.
 */
public interface PersonalCenterContainerContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
