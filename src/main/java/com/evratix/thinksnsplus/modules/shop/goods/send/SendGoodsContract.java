/*
 * Pairs the publishing form's view, which takes the category list, with its presenter, which
 * fetches the categories and converts coins to fen.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

/**
 * MVP contract of publishing or editing goods (their photos, title, prices, category, options and
 * limits; the detail comes next, in edit_detail).
 */
public interface SendGoodsContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Receives the list that getGoodsCategory fetched.
         */
        void updateGoodsCategories(List<GoodsCategoriesBean> categories);
    }

    interface Presenter extends IBaseTouristPresenter {

        /**
         * Fetches the goods categories for the view.
         */
        void getGoodsCategory();

        /**
         * The coins' worth in fen.
         */
        int currency2Fen(int score);
    }
}
