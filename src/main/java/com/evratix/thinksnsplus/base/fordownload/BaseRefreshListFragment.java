/*
 * Extends TSListFragment for pages whose presenter is an ITSListPresenterForDownload. initView
 * sets up the footer and, when setUseInputCommentView is true, appends a hidden EditText to the
 * root view; showCommentView and backPressed then open and close it together with the shade and
 * the keyboard. onLoadMore marks a load the user asked for, so that onNetResponseSuccess can
 * scroll to the first new row after the base class adds the data. hideRefreshState lets
 * noMoreDataCanLoadMore skip the base handling when no more data comes.
 */
package com.evratix.thinksnsplus.base.fordownload;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * A list page over ITSListPresenterForDownload: it can keep a comment input under the list and
 * show the words of a reward just paid.
 */
public abstract class BaseRefreshListFragment<P extends ITSListPresenterForDownload<T>, T> extends TSListFragment<P, T>
        implements ITSListViewForDownload<T, P> {

    /**
     * Stays null unless initView ran with setUseInputCommentView true; showCommentView and
     * backPressed check for null first.
     */
    protected EditText mCommentInput;

    /**
     * Whether the load of more on its way is one that the user asked for.
     */
    private boolean mLoadMoreAsked;

    /**
     * True to keep a comment input, hidden until showCommentView, under the list.
     */
    protected boolean setUseInputCommentView() {
        return false;
    }

    /**
     * True to scroll the list to the first row that a load of more that the user asked for brought.
     */
    protected boolean setEnableScrollContentWhenLoaded() {
        return true;
    }

    /**
     * Lets the page deal with the end of the data after a load of more; true when it did, so that
     * loading more stays open.
     */
    protected boolean noMoreDataCanLoadMore() {
        return false;
    }

    /**
     * The view shown under the rows while more can be loaded; null shows none. A view of the
     * page's own, outside the layout, is placed under the list's rows.
     */
    protected View getFooterView() {
        return mFooterView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Asked once: an override may return mFooterView, a view of its own, or null.
        View footer = getFooterView();
        // A null from the override hides the base footer rather than removing it, and GONE also
        // frees its space.
        if (footer == null && mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        } else if (footer != null && footer.getParent() == null) {
            mHeaderAndFooterWrapper.addFootView(footer);
        }
        if (setUseInputCommentView()) {
            // Built in code and added to the root, which must be a ViewGroup or the cast throws
            // ClassCastException.
            mCommentInput = new EditText(getContext());
            mCommentInput.setHint(R.string.widget_comment_hint);
            // Opaque white, so the rows under it do not show through.
            mCommentInput.setBackgroundColor(0xFFFFFFFF);
            mCommentInput.setVisibility(View.GONE);
            ((ViewGroup) rootView).addView(mCommentInput, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the comment input over the shaded list with the keyboard, or hides them.
     */
    protected void showCommentView(boolean show) {
        // Pages that never created the input get a no-op.
        if (mCommentInput == null) {
            return;
        }
        mCommentInput.setVisibility(show ? View.VISIBLE : View.GONE);
        // The shade follows the input both ways.
        showShadowView(show);
        if (show) {
            // Focus comes first, because the input method shows the keyboard only for the focused
            // view.
            mCommentInput.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(mCommentInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            DeviceUtils.hideSoftKeyboard(getContext(), mCommentInput);
        }
    }

    /**
     * Takes the back key first: true when it closed the comment input shown.
     */
    public boolean backPressed() {
        // With no input, or one already hidden, it returns false and leaves the back key to the
        // caller.
        if (mCommentInput == null || mCommentInput.getVisibility() != View.VISIBLE) {
            return false;
        }
        showCommentView(false);
        return true;
    }

    /**
     * Shows the reward just paid, in its words, when the page uses a reward success view.
     */
    protected void setRewardData(String content, int payType, int money, String paypassword) {
        // Pages without a reward success view show nothing.
        if (setUseRewardSuccessView()) {
            showSnackSuccessMessage(content);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the base class starts the load, so the next response can tell this load from
        // one started any other way.
        mLoadMoreAsked = true;
        super.onLoadMore(refreshLayout);
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        // Counted before super adds the rows. For example, 20 rows and 1 header give 21, the
        // adapter position of the first new row.
        int firstNew = mListDatas.size() + mHeaderAndFooterWrapper.getHeadersCount();
        // The flag is read and cleared on every response, so a refresh, or a load of more not
        // started through onLoadMore, never scrolls.
        boolean asked = isLoadMore && mLoadMoreAsked;
        mLoadMoreAsked = false;
        super.onNetResponseSuccess(data, isLoadMore);
        // A null or empty page adds no rows, so there is nothing to scroll to.
        if (asked && data != null && !data.isEmpty() && setEnableScrollContentWhenLoaded()) {
            mRvList.smoothScrollToPosition(firstNew);
        }
    }

    @Override
    public void hideRefreshState(boolean isLoadMore, boolean isNoMoreData) {
        // When the page handles the end of the data itself, the base hideRefreshState is not
        // called at all.
        if (isLoadMore && isNoMoreData && noMoreDataCanLoadMore()) {
            return;
        }
        super.hideRefreshState(isLoadMore, isNoMoreData);
    }
}
