/*
 * Runs a stick-top payment as one chain. checkWalletBalance for the amount comes first, and only
 * when it emits does flatMap send the stick-top request to dynamicRepository. Success shows a
 * message and calls topSuccess, and a failure shows the server's message. Other errors show a
 * generic failure unless they came from the balance check.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import javax.inject.Inject;

/**
 * Pays the total in coins to stick a dynamic on top, once the user's coins cover it.
 */
public class StickTopPresenter extends AppBasePresenter<StickTopContract.View>
        implements StickTopContract.Presenter {

    ReportRepositoryProvider dynamicRepository;

    UserRepository userRepository;

    AdSource dataSource;

    @Inject
    public StickTopPresenter(StickTopContract.View rootView) {
        super(rootView);
    }

    @Override
    public void stickTop(long dynamicId, long amount, int day) {
        // The value the balance check emits is ignored; the id, amount and days come from the
        // arguments.
        addSubscription(checkWalletBalance(amount)
                .flatMap(sum -> dynamicRepository.stickTop(dynamicId, amount, day))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.sticktop_success));
                        mRootView.topSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        // Errors recognised by isBalanceCheckError get no generic message here, so
                        // a failed balance check does not also show the stick-top failure.
                        if (!isBalanceCheckError(e)) {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.sticktop_failed));
                        }
                    }
                }));
    }
}
