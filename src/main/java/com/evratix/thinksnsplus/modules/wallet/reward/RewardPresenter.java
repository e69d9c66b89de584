/*
 * Sends a reward payment for a dynamic post or for a user, and reports the outcome to the reward
 * view. reward() picks the repository call by type and passes it to subscribeReward.
 * subscribeReward first runs the wallet balance check and then the payment. canclePay() can stop
 * the latest subscription before it finishes.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class RewardPresenter extends AppBasePresenter<RewardContract.View>
        implements RewardContract.Presenter {

    /**
     * Set by RewardPresenter_MembersInjector after the constructor returns, so it is still null
     * inside the constructor.
     */
    @Inject
    CommentRepositoryProvider rewardRepository;

    /**
     * Holds only the most recent reward; starting another overwrites it, so canclePay stops only
     * the newest request.
     */
    private Subscription subscription;

    @Inject
    public RewardPresenter(RewardContract.View rootView) {
        super(rootView);
    }

    @Override
    public void reward(double vakue, RewardType type, long id, String channel) {
        switch (type) {
            case DYNAMIC:
                subscribeReward(rewardRepository.rewardDynamic(id, vakue, channel), vakue);
                break;
            case USER:
                subscribeReward(rewardRepository.rewardUser(id, vakue, channel), vakue);
                break;
            default:
                mRootView.showSnackErrorMessage(mContext.getString(R.string.reward_type_error));
        }
    }

    private void subscribeReward(Observable<Object> observable, double amount) {
        // The balance check gets the amount cast to long, which drops the fraction, e.g. 12.5 is
        // checked as 12. The reward observable is subscribed only after the check emits, through
        // flatMap.
        subscription =
                checkWalletBalance((long) amount)
                        .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.ts_pay_check_handle_doing)))
                        .flatMap(response -> observable)
                        .doAfterTerminate(() -> {
                            mRootView.setSureBtEnable(true);
                        })
                        .subscribe(new BaseSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                mRootView.paySuccess();
                                mRootView.showSnackSuccessMessage(mContext.getString(R.string.reward_success));
                            }

                            @Override
                            protected void onFailure(String message,int code) {
                                // With a pay password in use the failure goes to payFailed,
                                // otherwise to a snackbar.
                                if (usePayPassword()){
                                    mRootView.payFailed(message);
                                }else {
                                    mRootView.showSnackErrorMessage(message);
                                }

                            }

                            @Override
                            protected void onException(Throwable e) {
                                // Errors that isBalanceCheckError recognises get no message from
                                // this subscriber; any other exception gets the generic reward
                                // failure text.
                                if (!isBalanceCheckError(e)) {
                                    if (usePayPassword()) {
                                        mRootView.payFailed(mContext.getString(R.string.reward_failed));
                                        mRootView.dismissSnackBar();
                                    } else {
                                        mRootView.showSnackErrorMessage(mContext.getString(R.string.reward_failed));
                                    }

                                }
                            }
                        });

        // Registers the subscription with the base presenter as well as keeping it in the field
        // for canclePay.
        addSubscription(subscription);
    }

    @Override
    public void canclePay() {
        // Safe to call when no reward was started or the last one has already finished, because of
        // the null and unsubscribed checks.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
