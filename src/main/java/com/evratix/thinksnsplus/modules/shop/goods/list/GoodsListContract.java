/*
 * The contract of a goods list. The View tells the presenter which goods to load: by category,
 * seller, key words or collection. The presenter supplies categories, the shop's top advert and
 * the coins' name.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

/**
 * A list of goods: by category, by key words, a user's or the collected ones.
 */
public interface GoodsListContract {
    interface View extends ITSListView<GoodsBean, Presenter> {
        /**
         * The category shown: null or 0 for all, the negative ids for the home's price ranges.
         */
        Long getCurrenCategoryId();

        /**
         * The seller whose goods are shown, null for all sellers.
         */
        Long getUserId();

        /**
         * Key words to search by; the list fragment returns its searchKey.
         */
        String getKeyWords();

        /**
         * The collected goods only when set.
         */
        String getCollect();

        /**
         * Receives the categories asked for by getGoodsCategories.
         */
        void updateGoodsCategories(List<GoodsCategoriesBean> data);
    }

    interface Presenter extends ITSListPresenter<GoodsBean> {
        void getGoodsCategories();

        /**
         * Returns the advert data directly, not through a view callback.
         */
        RealAdvertListBean getShopTopAdvert();

        /**
         * Used to label the coins part of each goods' price.
         */
        String getGoldName();
    }
}
