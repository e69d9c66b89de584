/*
 * Loads the mask list from UserInfoRepository.getMaskList and feeds the view. The header mask
 * comes from the locally saved "latest_mask" when present, otherwise from the server's last mask.
 * Cache requests answer null, so only network data is shown. insertOrUpdateData writes received
 * masks to MaskLocalSource. A visibility hint triggers a fresh load only when the list is still
 * empty.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.MaskBean;
import com.evratix.thinksnsplus.data.beans.mask.ChooseMaskBean;
import com.evratix.thinksnsplus.data.source.local.MaskLocalSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ChooseMaskPresenter extends AppBasePresenter<ChooseMaskContract.View>
        implements ChooseMaskContract.Presenter {

    /**
     * Both fields are set by ChooseMaskPresenterMembersInjector after the constructor returns, so
     * they are null inside the constructor.
     */
    @Inject
    UserInfoRepository maskRepository;
    @Inject
    MaskLocalSource localSource;

    @Inject
    public ChooseMaskPresenter(ChooseMaskContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // maxId is ignored: every call fetches the full list, and the subscription is registered
        // through addSubscription.
        addSubscription(maskRepository.getMaskList()
                .subscribe(new BaseSubscriber<ChooseMaskBean>() {
                    @Override
                    protected void onSuccess(ChooseMaskBean data) {
                        //优先使用本地保存的最近面具
                        MaskBean mask = (MaskBean) SharePreferenceUtils.getObject(mContext, "latest_mask");
                        // The saved entry is written by the fragment's selectMask, so a mask
                        // chosen here takes priority over the server's last_mask.
                        if (mask != null) {
                            mRootView.showLastMask(mask);
                        } else {
                            mRootView.showLastMask(data.getLast_mask());
                        }

                        // isLoadMore is passed through unchanged; the fragment disables load-more,
                        // so it is normally false.
                        mRootView.onNetResponseSuccess(data.getList(), isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Server failures are wrapped in a Throwable so that the view handles them
                        // the same way as exceptions.
                        mRootView.onResponseError(new Throwable(message), isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answering with null means no cached list is shown before the network result arrives.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<MaskBean> data, boolean isLoadMore) {
        // Always reports success, whatever saveMultiData does with the list.
        localSource.saveMultiData(data);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes only when the list is empty, so switching back to a filled list does not
        // reload it. The request is a first page: maxId 0 and not load-more.
        if (isVisibleToUser && mRootView.getListDatas().isEmpty()) {
            // 可见，自动刷新
            requestNetData(0L, false);
        }
    }
}
