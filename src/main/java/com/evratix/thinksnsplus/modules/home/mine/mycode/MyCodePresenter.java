/*
 * Loads the card's user from the user repository into the view, or switches the view to its load
 * error. Shares a card by packing its title and bitmap into a ShareContent on the share policy,
 * then making the platform's call. This presenter is also the share callback, and it turns
 * success, error and cancel into snack messages.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;

import javax.inject.Inject;

/**
 * Loads the user of the card and shares the card.
 */
public class MyCodePresenter extends AppBasePresenter<MyCodeContract.View> implements MyCodeContract.Presenter,
        OnShareCallbackListener {

    /**
     * The share policy that shareCard fills and calls; it must be set before the first share.
     */
    SharePolicy mSharePolicy;

    @Inject
    public MyCodePresenter(MyCodeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getUserInfo(Long userId) {
        // A failure leaves the card without a code, shown as a network error.
        subscribeOrElse(userInfoRepository.getUserInfoDetail(userId), mRootView::setUserInfo, mRootView::showLoadError);
    }

    @Override
    public void shareCard(Activity activity, Share share, String title, Bitmap card) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setBitmap(card);
        mSharePolicy.setShareContent(shareContent);
        switch (share) {
            case WEIXIN:
                mSharePolicy.shareWechat(activity, this);
                break;
            case WEIXIN_CIRCLE:
                mSharePolicy.shareMoment(activity, this);
                break;
            case QQ:
                mSharePolicy.shareQQ(activity, this);
                break;
            // Every other Share value, SINA among them, goes to Weibo.
            default:
                mSharePolicy.shareWeibo(activity, this);
        }
    }

    /**
     * Start and custom callbacks show no message.
     */
    @Override
    public void onStart(Share share) {
    }

    @Override
    public void onSuccess(Share share, Long id) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share share, Throwable throwable) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_cancel));
    }

    @Override
    public void onCustomCallBack(Share share) {
    }
}
