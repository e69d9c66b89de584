/*
 * Beyond the base list contract, the view exposes the express it shows and takes the server's
 * copy. The presenter fetches one express or deletes it, both by id.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;

/**
 * MVP contract of an express's tracking records.
 */
public interface LogisticListContract {

    interface View extends ITSListView<ExpressDetailBean, Presenter> {

        /**
         * The express shown.
         */
        ExpressInfoBean getExpressInfo();

        /**
         * The express as the server holds it now.
         */
        void getDataSuccesss(ExpressInfoBean expressInfo);
    }

    interface Presenter extends ITSListPresenter<ExpressDetailBean> {

        /**
         * The fragment calls this from initData with the id of the express it was started with.
         */
        void getSingleExpressInfo(long id);

        /**
         * The fragment calls this when its right title is clicked, with the id of the express
         * currently shown.
         */
        void delExpressInfo(long id);
    }
}
