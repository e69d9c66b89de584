/*
 * Loads withdrawal history for a list screen. Network pages come from the wallet repository and
 * cached entries from the withdrawals cache source, and both are returned to the view with the
 * load-more flag unchanged. insertOrUpdateData stores a given list in that same cache.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.source.local.WithdrawalsCacheSource;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class WithdrawalsDetailPresenter extends AppBasePresenter<WithdrawalsDetailConstract.View> implements WithdrawalsDetailConstract.Presenter {

    @Inject
    WithdrawalsCacheSource cacheRepository;

    @Inject
    WalletRepository dataRepository;

    @Inject
    public WithdrawalsDetailPresenter(WithdrawalsDetailConstract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is unboxed and narrowed with intValue, so a null maxId throws NullPointerException
        // and a value above Integer.MAX_VALUE wraps around.
        addSubscription(dataRepository.getWithdrawListDetail(maxId.intValue()).subscribe(new BaseSubscriber<List<WithdrawalsListBean>>() {
            @Override
            protected void onSuccess(List<WithdrawalsListBean> data) {
                rootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A server-side failure only shows its message. Only exceptions reach
                // onResponseError, which also receives isLoadMore.
                super.onFailure(message, code);
                rootView.showMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                rootView.onResponseError(throwable, isLoadMore);
            }
        }));

    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Returns everything the cache holds. maxId is not used, and isLoadMore is only passed
        // through.
        rootView.onCacheResponseSuccess(cacheRepository.getMultiDataFromCache(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<WithdrawalsListBean> data, boolean isLoadMore) {
        // Returns true after any save, whatever list was stored.
        cacheRepository.saveMultiData(data);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
}
