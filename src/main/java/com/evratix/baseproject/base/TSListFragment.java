/*
 * Keeps three pieces of paging state: the rows in mListDatas, the next page number in mPage and
 * the cursor in mMaxId. Only onRefresh and the response callbacks change them. Control runs from
 * initData to the presenter's cache load and back through onCacheResponseSuccess, which may call
 * autoRefresh. onRefresh and onLoadMore send the server requests, and onNetResponseSuccess or
 * onResponseError end the spinners through hideRefreshState. The presenter must call these
 * callbacks on the main thread, since they touch views.
 */
package com.evratix.baseproject.base;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that lists what its presenter loads, in pages: a RecyclerView inside a
 * SmartRefreshLayout, with an empty view over it when there is nothing to show. On entry it asks
 * the presenter for cached data, and for the first page from the server when there is none (or
 * always, if isNeedRefreshDataWhenComeIn). A pull down loads the first page again, a pull up the
 * next one; a page shorter than DEFAULT_PAGE_SIZE is the last. The body layout (default
 * fragment_tslist) has ids refreshlayout and swipe_target, and may have rl_list_container,
 * empty_view and refresh_footer.
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P>
        implements ITSListView<T, P>, OnRefreshLoadMoreListener {

    /**
     * Never sent with a request here; each server page's length is only compared with it, and a
     * shorter page marks the end.
     */
    public static final Integer DEFAULT_PAGE_SIZE = 15;
    /**
     * A cursor of 0 asks for the first page.
     */
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;
    protected static final int DEFAULT_PAGE = 1;
    /**
     * The default space below each row, in dp.
     */
    protected static final float DEFAULT_LIST_ITEM_SPACING = 0.5f;

    protected View mRlListContainer;
    protected SmartRefreshLayout mRefreshlayout;
    protected RecyclerView mRvList;
    protected EmptyView mEmptyView;
    protected View mFooterView;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;
    /**
     * Wraps mAdapter so headers and footers can be added. Adapter positions are shifted by
     * getHeadersCount, which refreshData(int) and notifyItemRangeInserted add back in.
     */
    protected HeaderAndFooterWrapper<T> mHeaderAndFooterWrapper;
    /**
     * The live rows; getListDatas hands out this same list, and onRefresh does not clear it.
     */
    protected List<T> mListDatas = new ArrayList<>();
    /**
     * The number of the page to load next.
     */
    protected int mPage = DEFAULT_PAGE;
    /**
     * The cursor for the next page, from getMaxId of the rows shown.
     */
    protected Long mMaxId = DEFAULT_PAGE_MAX_ID;
    /**
     * The footer's text when no more data follows; null for the default one.
     */
    private String mNoMoreDataTip;

    /**
     * The adapter of the rows; it binds mListDatas.
     */
    protected abstract RecyclerView.Adapter getAdapter();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Space below each row by default; null for none.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Converts dp to pixels and rounds up, so 0.5dp is 1px at density 1 and 2px at density 3
        // (1.5 rounds up).
        final int spacing = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                getItemDecorationSpacing(), getResources().getDisplayMetrics()));
        // A spacing of 0dp or less gives no decoration at all.
        if (spacing <= 0) {
            return null;
        }
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The space goes only below each child, and headers and footers get it too,
                // because the decoration sees every child of the RecyclerView.
                outRect.set(0, 0, 0, spacing);
            }
        };
    }

    /**
     * The space below each row of the default decoration, in dp.
     */
    protected float getItemDecorationSpacing() {
        return DEFAULT_LIST_ITEM_SPACING;
    }

    protected boolean sethasFixedSize() {
        return false;
    }

    /**
     * The list's background color resource, 0 to keep the layout's.
     */
    protected int setListBackColor() {
        return 0;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    /**
     * True to load the first page from the server on entry even when the cache had data.
     */
    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    /**
     * True to load the first page from the server on entry when the cache had nothing.
     */
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    /**
     * True to show the refresh header while a refresh started by the page runs.
     */
    protected boolean isNeedRefreshAnimation() {
        return true;
    }

    /**
     * True to show the "no more data" footer after the last page.
     */
    protected boolean showNoMoreData() {
        return true;
    }

    /**
     * The empty view's image resource, 0 for its default one.
     */
    protected int setEmptView() {
        return 0;
    }

    /**
     * The empty view's "no data" text, empty for its default one.
     */
    protected String setEmptViewErrorMsg() {
        return "";
    }

    protected boolean emptyViewEnableClick() {
        return true;
    }

    /**
     * A tap on the empty view loads the first page again.
     */
    protected void onEmptyViewClick() {
        setEmptyViewVisiable(false);
        autoRefresh(0);
    }

    @Override
    protected void initView(View rootView) {
        // rl_list_container, empty_view and refresh_footer may be missing, but refreshlayout and
        // swipe_target may not, since the lines below use them directly.
        mRlListContainer = rootView.findViewById(R.id.rl_list_container);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.swipe_target);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        mFooterView = rootView.findViewById(R.id.refresh_footer);
        layoutManager = getLayoutManager();
        mRvList.setLayoutManager(layoutManager);
        mRvList.setHasFixedSize(sethasFixedSize());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            mRvList.addItemDecoration(decoration);
        }
        // setListBackColor is called twice here, so it must return the same value both times.
        if (setListBackColor() != 0) {
            mRvList.setBackgroundResource(setListBackColor());
        }
        // getAdapter runs after the views are found, so it may use mRvList, but
        // mHeaderAndFooterWrapper is still null at that point.
        mAdapter = getAdapter();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        // The RecyclerView gets the wrapper, so this class sends every notify to
        // mHeaderAndFooterWrapper.
        mRvList.setAdapter(mHeaderAndFooterWrapper);
        mRefreshlayout.setEnableRefresh(isRefreshEnable());
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable());
        // This fragment receives both onRefresh and onLoadMore from the layout.
        mRefreshlayout.setOnRefreshLoadMoreListener(this);
        if (mEmptyView != null) {
            int image = setEmptView();
            if (image != 0) {
                mEmptyView.setErrorImag(image);
            }
            String message = setEmptViewErrorMsg();
            if (!TextUtils.isEmpty(message)) {
                mEmptyView.setErrorMessage(message);
            }
            // emptyViewEnableClick is checked on every tap, so the hook can change its answer
            // while the page runs.
            mEmptyView.setOnClickListener(v -> {
                if (emptyViewEnableClick()) {
                    onEmptyViewClick();
                }
            });
            // Hidden until a load result decides whether it shows.
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // On entry the page asks for cached rows of the first page, and the reply in
        // onCacheResponseSuccess decides whether to go to the server.
        requestCacheData(DEFAULT_PAGE_MAX_ID, false);
    }

    protected void requestCacheData(Long maxId, boolean isLoadMore) {
        // While mPresenter is null the request is dropped.
        if (mPresenter != null) {
            mPresenter.requestCacheData(maxId, isLoadMore);
        }
    }

    protected void requestNetData(Long maxId, boolean isLoadMore) {
        if (mPresenter != null) {
            mPresenter.requestNetData(maxId, isLoadMore);
        }
    }

    /**
     * Loads the first page again, through the refresh header where it is shown.
     */
    protected void autoRefresh(int delay) {
        // When the layout accepts autoRefresh it shows the header and calls onRefresh through the
        // listener. If it refuses, or the header is not wanted, onRefresh runs directly, with no
        // animation.
        if (mRefreshlayout != null && isRefreshEnable() && isNeedRefreshAnimation() && mRefreshlayout.autoRefresh(delay)) {
            return;
        }
        // mRefreshlayout may be null here, which is harmless because onRefresh does not use its
        // argument.
        onRefresh(mRefreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both cursors are reset before the request, so a refresh always starts from the first
        // page; the old rows stay until the response replaces them.
        mPage = DEFAULT_PAGE;
        mMaxId = DEFAULT_PAGE_MAX_ID;
        requestNetData(mMaxId, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        setFooterText(R.string.ts_list_loading_more);
        // Load-more uses the cursor from the rows shown, not mPage; mPage only counts pages for
        // getPage.
        requestNetData(mMaxId, true);
    }

    /**
     * The cursor for the page after these rows: the last row's maxId.
     */
    protected Long getMaxId(List<T> data) {
        // Example: if the last row's maxId is 120, this returns 120. An empty list, a row type
        // that is not a BaseListBean, or a null maxId gives 0, which asks for the first page
        // again.
        T last = data.isEmpty() ? null : data.get(data.size() - 1);
        if (last instanceof BaseListBean && ((BaseListBean) last).getMaxId() != null) {
            return ((BaseListBean) last).getMaxId();
        }
        return DEFAULT_PAGE_MAX_ID;
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        boolean empty = data == null || data.isEmpty();
        // Cached rows replace the list on entry and are appended on load-more, and mMaxId follows
        // the new last row; an empty cache changes neither.
        if (!empty) {
            if (!isLoadMore) {
                mListDatas.clear();
            }
            mListDatas.addAll(data);
            mMaxId = getMaxId(mListDatas);
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        // A load-more from the cache ends the footer spinner but never marks the end of data.
        if (isLoadMore) {
            hideRefreshState(true, false);
        }
        // && binds tighter than ||, so a refresh starts on entry when isNeedRefreshDataWhenComeIn
        // is true, or when the cache was empty and the hook allows a load. With defaults, 10
        // cached rows mean no refresh and a hidden empty view, while 0 cached rows call
        // autoRefresh(0).
        if (!isLoadMore && (isNeedRefreshDataWhenComeIn() || empty && isNeedRequestNetDataWhenCacheDataNull())) {
            autoRefresh(0);
        } else {
            setEmptyViewVisiable(mListDatas.isEmpty());
        }
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        // Copied so the list kept and the one stored cannot change when the caller changes its
        // own; null counts as an empty page.
        List<T> page = data == null ? new ArrayList<>() : new ArrayList<>(data);
        // A refresh drops the old rows and restarts the count at 1 before the new page is added.
        if (!isLoadMore) {
            mListDatas.clear();
            mPage = DEFAULT_PAGE;
        }
        mListDatas.addAll(page);
        // Only a non-empty page advances mPage and mMaxId and goes to insertOrUpdateData. After an
        // empty refresh mMaxId stays at the 0 that onRefresh set.
        if (!page.isEmpty()) {
            mPage++;
            mMaxId = getMaxId(mListDatas);
            if (mPresenter != null) {
                mPresenter.insertOrUpdateData(page, isLoadMore);
            }
        }
        closeLoadingView();
        // Example: with DEFAULT_PAGE_SIZE 15, a page of 15 rows keeps load-more on, while 14 rows
        // or 0 rows mark the end of data.
        hideRefreshState(isLoadMore, page.size() < DEFAULT_PAGE_SIZE);
        // Redraws every row and shows the empty view when no rows remain.
        refreshData();
    }

    /**
     * An empty list shows the network error on the empty view; otherwise a message says so.
     */
    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        closeLoadingView();
        // isNoMoreData is false, so load-more is switched on again after a failure.
        hideRefreshState(isLoadMore, false);
        // Only a failed first load with no rows puts the network error on the empty view. A failed
        // load-more, or a refresh over rows already shown, keeps the rows and shows a toast.
        if (!isLoadMore && mListDatas.isEmpty() && mEmptyView != null) {
            mEmptyView.setErrorType(EmptyView.STATE_NETWORK_ERROR);
        } else {
            showMessage(getString(R.string.ts_list_load_failed));
        }
    }

    @Override
    public void hideRefreshState(boolean isLoadMore, boolean isNoMoreData) {
        if (mRefreshlayout == null) {
            return;
        }
        // The spinner that ends matches the kind of load, footer or header.
        if (isLoadMore) {
            mRefreshlayout.finishLoadMore();
        } else {
            mRefreshlayout.finishRefresh();
        }
        // The end-of-data footer is never shown over an empty list, nor when showNoMoreData is
        // false.
        boolean showNoMore = isNoMoreData && showNoMoreData() && !mListDatas.isEmpty();
        if (showNoMore) {
            setFooterText(R.string.ts_list_no_more_data);
            // A custom tip, when one is set, overwrites the default text set just above.
            if (mNoMoreDataTip != null && mFooterView instanceof TextView) {
                ((TextView) mFooterView).setText(mNoMoreDataTip);
            }
        }
        mRefreshlayout.setNoMoreData(showNoMore);
        // Load-more turns off at the end of data even when the footer stays hidden, and turns back
        // on after any page that is not short.
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable() && !isNoMoreData);
    }

    /**
     * Shows tip in the footer, in place of the default text, when no more data follows.
     */
    protected void setLoadMorNodataTipText(String tip) {
        mNoMoreDataTip = tip;
    }

    private void setFooterText(int textRes) {
        // The text changes only when refresh_footer exists and is a TextView; otherwise nothing
        // happens.
        if (mFooterView instanceof TextView) {
            ((TextView) mFooterView).setText(textRes);
        }
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public void refreshData() {
        // Redraws everything through the wrapper and then updates the empty view.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        setEmptyViewVisiable(mListDatas.isEmpty());
    }

    /**
     * @param position the row's index in mListDatas
     */
    @Override
    public void refreshData(int position) {
        // The header count is added to the index: with 2 headers, row 5 of mListDatas is adapter
        // position 7.
        mHeaderAndFooterWrapper.notifyItemChanged(position + mHeaderAndFooterWrapper.getHeadersCount());
    }

    /**
     * @param positionStart the first new row's index in mListDatas
     */
    protected void notifyItemRangeInserted(int positionStart, int itemCount) {
        // The header count is added to the start index, as in refreshData(int).
        mHeaderAndFooterWrapper.notifyItemRangeInserted(positionStart + mHeaderAndFooterWrapper.getHeadersCount(), itemCount);
        setEmptyViewVisiable(mListDatas.isEmpty());
    }

    /**
     * Shows the empty view in its "no data" state, or hides it.
     */
    protected void setEmptyViewVisiable(boolean visible) {
        if (mEmptyView == null) {
            return;
        }
        // Showing goes only through setErrorType(STATE_NODATA), with no setVisibility call here;
        // hiding sets GONE.
        if (visible) {
            mEmptyView.setErrorType(EmptyView.STATE_NODATA);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a message that stays until hideStickyMessage.
     */
    protected void showStickyMessage(String message) {
        // Uses the indefinite snackbar, so any later snackbar message replaces it.
        showSnackLoadingMessage(message);
    }

    protected void hideStickyMessage() {
        dismissSnackBar();
    }

    /**
     * Shows a short message without taking the place of a sticky one.
     */
    protected void showMessageNotSticky(String message) {
        // Uses a toast instead of a snackbar, so a sticky snackbar stays where it is.
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
