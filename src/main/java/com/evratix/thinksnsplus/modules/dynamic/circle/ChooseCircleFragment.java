/*
 * Lists, page by page, the circles the user has joined, fetched straight from the server. Each
 * request goes to a new repository, and its three outcomes feed the list's success or error
 * handlers with the same load-more flag. The id of the last circle on screen marks where the next
 * page starts.
 */
package com.evratix.thinksnsplus.modules.dynamic.circle;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.List;

/**
 * The circles the user has joined, of the type getType() names, to choose from; a tip over the
 * list tells that a dynamic posted into a circle shows there too. The page loads its circles
 * itself, a page after the last circle shown.
 */
public abstract class ChooseCircleFragment extends TSListFragment<ITSListPresenter<CircleListBean>, CircleListBean> {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_choose_circle;
    }

    /**
     * The type of the circles listed, e.g. "organize"; null for every type.
     */
    protected String getType() {
        return null;
    }

    /**
     * No circles are kept on this device: the list loads from the server on entry.
     */
    @Override
    protected void requestCacheData(Long maxId, boolean isLoadMore) {
        // Null is passed in place of cached circles, so no circles come from the device.
        onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // A first page or a refresh sends null as the starting id; only a load-more sends maxId.
        // At most DEFAULT_PAGE_SIZE circles are asked for, and bindToLifecycle() ends the request
        // when the page's lifecycle ends.
        new BaseCircleRepository(AppApplication.getAppComponent().serviceManager())
                .getJoinedCircleList(getType(), DEFAULT_PAGE_SIZE, isLoadMore ? maxId : null)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failure the server reports is wrapped in an Exception that keeps its
                        // message; the code is not passed on.
                        onResponseError(new Exception(message), isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Network or parsing errors reach the list unchanged.
                        onResponseError(throwable, isLoadMore);
                    }
                });
    }

    /**
     * The next page follows the last circle shown.
     */
    @Override
    protected Long getMaxId(List<CircleListBean> data) {
        // For circles with ids 12, 9 and 4 the next page starts after 4; with none shown,
        // DEFAULT_PAGE_MAX_ID is used.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }
}
