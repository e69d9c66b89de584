/*
 * Answers the list base class's network, cache and store calls. Network pages come from
 * IntegrationRepository.getBillList, using the page id and the view's bill type, while the cache
 * and store calls do no work.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.source.repository.IntegrationRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages the records from the server; they are not kept on the device.
 */
public class IntegrationDetailPresenter extends AppBasePresenter<IntegrationDetailContract.View>
        implements IntegrationDetailContract.Presenter {

    @Inject
    IntegrationRepository integrationRepository;

    @Inject
    public IntegrationDetailPresenter(IntegrationDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId arrives as a Long and is narrowed with intValue for the request. isLoadMore is
        // passed through to requestList.
        requestList(integrationRepository.getBillList(maxId.intValue(), mRootView.getBillType()), isLoadMore);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers at once with an empty list, so the base class sees an empty cache on every load.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<RechargeSuccessBean> data, boolean isLoadMore) {
        // Reports success without storing anything.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
