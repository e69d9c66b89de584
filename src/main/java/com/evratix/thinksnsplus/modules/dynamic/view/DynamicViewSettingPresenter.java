/*
 * Presenter for the feed view setting. getFeedViewSetting loads the current values from
 * UserInfoRepository and passes them to the view or reports the error. saveFeedViewSetting sends
 * the two flags and shows the values the server returns.
 */
package com.evratix.thinksnsplus.modules.dynamic.view;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserFeedViewBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * Reads and saves which dynamics the user's feed shows (those of half friends, masked ones); the
 * view shows the setting that the server holds.
 */
public class DynamicViewSettingPresenter extends AppBasePresenter<DynamicViewSettingContract.View>
        implements DynamicViewSettingContract.Presenter {

    /**
     * Field-injected after the constructor runs, so it is null inside the constructor and set by
     * the time the view calls either method.
     */
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public DynamicViewSettingPresenter(DynamicViewSettingContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getFeedViewSetting() {
        addSubscrebe(mUserInfoRepository.getFeedViewSetting()
                .subscribe(new BaseSubscriber<UserFeedViewBean>() {
                    @Override
                    protected void onSuccess(UserFeedViewBean data) {
                        mRootView.showViewSetting(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Refusals from the server and thrown errors both end in loadError, the
                        // latter with the throwable's message, which may be null.
                        mRootView.loadError(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void saveFeedViewSetting(int v_half, int v_mask) {
        // Unlike the load, success and error handling here goes through subscribeShowingMessage.
        // The view is refreshed from the saved values in the reply rather than from the arguments.
        subscribeShowingMessage(mUserInfoRepository.saveFeedViewSetting(v_half, v_mask),
                data -> mRootView.showViewSetting(data));
    }
}
