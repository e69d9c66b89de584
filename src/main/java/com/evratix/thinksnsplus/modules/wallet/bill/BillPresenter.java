/*
 * Presenter for the bill list. A network load asks the bill repository for a page of
 * RechargeSuccessBean records filtered by the view's bill type, then reports success, failure or
 * error back to the view. The cache path always returns an empty list. Both repositories arrive by
 * field injection after construction, so no request method may run before the injector has filled
 * them.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriberForV2;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanSource;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class BillPresenter extends AppBasePresenter<BillContract.View>
        implements BillContract.Presenter {
    /**
     * Holds the local source that insertOrUpdateData saves into, while walletRepository below
     * supplies the network list.
     */
    @Inject
    RechargeSuccessBeanSource billRepository;
    @Inject
    BillRepository walletRepository;
    @Inject
    public BillPresenter(BillContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // maxId is unboxed and narrowed to int, so a null maxId throws NullPointerException, and a
        // value of 2147483648 wraps to -2147483648.
        addSubscription(walletRepository.getBillList( maxId.intValue(), rootView.getBillType())
                .subscribe(new BaseSubscriberForV2<List<RechargeSuccessBean>>() {
                    @Override
              protected void onSuccess(List<RechargeSuccessBean> data) {
                        rootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
              protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        rootView.showMessage(message);
                    }

                    @Override
              protected void onException(Throwable throwable) {
                        // Unlike onFailure, which only shows the message, an exception goes to
                        // onResponseError together with isLoadMore.
                        super.onException(throwable);
                        rootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, final boolean isLoadMore) {
        // Bills are not cached; always hand back an empty list
        rootView.onCacheResponseSuccess(new ArrayList<RechargeSuccessBean>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<RechargeSuccessBean> data, boolean isLoadMore) {
        // Returns true after every save, whatever the value of isLoadMore.
        billRepository.saveMultiData(data);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
}
