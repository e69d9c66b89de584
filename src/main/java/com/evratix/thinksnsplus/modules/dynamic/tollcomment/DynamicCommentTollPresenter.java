/*
 * Sends the toll amount for one dynamic's comments to the repository and reports progress, success
 * or failure to the view as snack messages. The repository is field-injected after construction,
 * so it is available only once the member injector has run. Each call creates one subscription,
 * which is registered through addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

import rx.Subscription;

public class DynamicCommentTollPresenter extends AppBasePresenter<DynamicCommentTollContract.View> implements DynamicCommentTollContract.Presenter {

    /**
     * Filled by DynamicCommentTollPresenter_MembersInjector after the constructor returns, so the
     * constructor cannot use it.
     */
    @Inject
    BaseDynamicRepository repository;

    @Inject
    public DynamicCommentTollPresenter(DynamicCommentTollContract.View rootView) {
        super(rootView);
    }

    @Override
    public void setDynamicCommentToll(Long dynamicId, int amount) {
        // doOnSubscribe shows the loading snack when the subscription starts, before any result
        // arrives.
        Subscription setDynamicCommentTollSubscription = repository.setDynamicCommentToll(dynamicId, amount)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.apply_doing)))
                .subscribe(new BaseSubscriber<DynamicCommentToll>() {
                    @Override
                    protected void onSuccess(DynamicCommentToll data) {
                        // The returned DynamicCommentToll is ignored; only a fixed success string
                        // is shown.
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.dynamic_comment_toll_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base handling runs first, then the server's message is shown to the
                        // user.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        super.onException(e);
                        // The exception's message is shown as is, which may be null if the
                        // throwable carries none.
                        mRootView.showSnackErrorMessage(e.getMessage());
                    }
                });
        // The subscription is passed to the base presenter's addSubscrebe.
        addSubscrebe(setDynamicCommentTollSubscription);
    }
}
