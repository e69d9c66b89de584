/*
 * Presenter for the lottery screen. Each of its two actions subscribes to a UserInfoRepository
 * call, registers the subscription through addSubscrebe, and reports the outcome to the view.
 * repository is filled by members injection after construction, so calling either method before
 * injection throws a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.LotteryResult;
import com.evratix.thinksnsplus.data.beans.RedPacketBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

public class LotteryPresenter extends AppBasePresenter<LotteryContract.View>
    implements LotteryContract.Presenter {

    /**
     * Set by LotteryPresenter_MembersInjector, not by the constructor.
     */
    @Inject
    UserInfoRepository repository;

    @Inject
    public LotteryPresenter(LotteryContract.View rootView) {
        super(rootView);
    }


    @Override
    public void checkRedPacket() {

        // On success the RedPacketBean goes to initRedPacketView; failure and exception only show
        // a snack message and leave the red-packet view untouched.
        addSubscrebe(repository.checkRedPacketChance().subscribe(new BaseSubscriber<RedPacketBean>() {
            @Override
            protected void onSuccess(RedPacketBean data) {
                mRootView.initRedPacketView(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // getMessage may be null, and it is passed to the view unchanged.
                mRootView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }

    @Override
    public void grabRedPacket() {
        // Every outcome reaches showLotteryResult: the data on success, and null on both error
        // paths before the message is shown, so the view's handler must accept null.
        addSubscrebe(repository.grabRedPacket().subscribe(new BaseSubscriber<LotteryResult>() {
            @Override
            protected void onSuccess(LotteryResult data) {
                mRootView.showLotteryResult(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showLotteryResult(null);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showLotteryResult(null);
                mRootView.showSnackErrorMessage(throwable.getMessage());
            }
        }));
    }
}
