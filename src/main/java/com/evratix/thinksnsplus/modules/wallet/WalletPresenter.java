/*
 * Loads the current user through userInfoRepository, a member not declared in this class, and
 * reports its wallet: the wallet is saved locally and its balance is converted for the view.
 */
package com.evratix.thinksnsplus.modules.wallet;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.evratix.thinksnsplus.data.source.local.WalletRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import javax.inject.Inject;

/**
 * Shows the logged-in user's wallet as the server holds it and keeps it in the app's database.
 */
public class WalletPresenter extends AppBasePresenter<WalletContract.View> implements WalletContract.Presenter {

    /**
     * The wallets kept in the app's database.
     */
    @Inject
    WalletRepository dataSource;

    /**
     * The wallet on the server.
     */
    @Inject
    BillRepository repository;

    /**
     * Constructor injection takes the view; the two fields are set after the constructor returns.
     */
    @Inject
    public WalletPresenter(WalletContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateUserInfo() {
        addSubscribe(userInfoRepository.getCurrentLoginUserInfo().subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                WalletBean wallet = data.getWallet();
                // A user without a wallet shows 0 and stores nothing.
                if (wallet == null) {
                    mRootView.updateBalance(0);
                    return;
                }
                // The local copy is written before the balance is shown.
                dataSource.insertOrReplace(wallet);
                // the server counts the balance in fen
                mRootView.updateBalance(PayConfig.realCurrencyFen2Yuan(wallet.getBalance()));
            }

            // onFailure carries a message and a code, and only the message is shown.
            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // Exceptions go to the base presenter's handleError instead of a snack message.
                handleError(throwable);
            }
        }));
    }
}
