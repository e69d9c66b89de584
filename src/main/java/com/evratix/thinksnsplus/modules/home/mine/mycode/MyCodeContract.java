/*
 * Splits the card between a view and a presenter. The view shows a loaded user or a load error.
 * The presenter fetches a user by id and shares a finished card bitmap. Circle cards are filled
 * without a fetch, so the contract has no call for them.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evratix.baseproject.share.Share;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The QR card of a user or a circle, and sharing it.
 */
public interface MyCodeContract {

    interface View extends IBaseView<Presenter> {

        void setUserInfo(UserInfoBean user);

        /**
         * The user could not be loaded.
         */
        void showLoadError();
    }

    interface Presenter extends IBasePresenter {

        void getUserInfo(Long userId);

        /**
         * Shares the card (its title and picture) to the platform.
         */
        void shareCard(Activity activity, Share share, String title, Bitmap card);
    }
}
