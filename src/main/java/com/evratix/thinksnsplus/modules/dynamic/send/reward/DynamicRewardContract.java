/*
 * Defines the contract between the reward fragment and its presenter. The presenter publishes send
 * data, and the view reports success and supplies the detail bean that is stored locally.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;

public interface DynamicRewardContract {
    interface View
            extends IBaseView<Presenter> {

        void sendSuccess(DynamicDetailBean dynamicDetailBean);

        /**
         * The presenter calls this at publish time to get the detail bean it saves locally.
         */
        DynamicDetailBean getDynamic();
    }

    interface Presenter extends IBaseTouristPresenter {

        void publishDynamic(SendDynamicDataBeanV2 dataBeanV2);
    }
}
