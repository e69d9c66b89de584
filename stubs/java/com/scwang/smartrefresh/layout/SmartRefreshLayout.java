package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Replacement for SmartRefreshLayout (no registry serves it), in plain form. It holds a content
 * view, and optionally a header view before it and a footer view after it (the content is the
 * list among the children, else the second of two). A downward drag while the content is at
 * its top starts a refresh, an upward drag while it is at its end starts a load of more; each
 * calls its listener and keeps the state until finishRefresh or finishLoadMore. The header shows
 * while refreshing, the footer while loading more or once no more data follows; each sits above
 * or below the content, or over it when translation of the content is off.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final int mTouchSlop;
    private View mHeader;
    private View mContent;
    private View mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mHeaderTranslationContent = true;
    private boolean mFooterTranslationContent = true;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        int content = Math.min(1, count - 1);
        for (int i = count - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof ScrollingView || getChildAt(i) instanceof AbsListView) {
                content = i;
            }
        }
        if (content >= 0) {
            mHeader = content > 0 ? getChildAt(content - 1) : null;
            mContent = getChildAt(content);
            mFooter = content + 1 < count ? getChildAt(content + 1) : null;
        }
        updateBars();
    }

    /**
     * The header stays GONE except while refreshing, so it cannot be pulled into view. In the
     * library it is revealed step by step as the content is dragged down.
     */
    private void updateBars() {
        if (mHeader != null) {
            mHeader.setVisibility(mState == RefreshState.Refreshing ? VISIBLE : GONE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(mState == RefreshState.Loading || mNoMoreData ? VISIBLE : GONE);
        }
    }

    private void setState(RefreshState state) {
        mState = state;
        updateBars();
    }

    private static boolean isShown(View bar) {
        return bar != null && bar.getVisibility() != GONE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int used = 0;
        if (isShown(mHeader)) {
            measureChild(mHeader, widthMeasureSpec, heightMeasureSpec);
            used += mHeaderTranslationContent ? mHeader.getMeasuredHeight() : 0;
        }
        if (isShown(mFooter)) {
            measureChild(mFooter, widthMeasureSpec, heightMeasureSpec);
            used += mFooterTranslationContent ? mFooter.getMeasuredHeight() : 0;
        }
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - used), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = 0;
        int bottom = b - t;
        if (isShown(mHeader)) {
            int x = (width - mHeader.getMeasuredWidth()) / 2;
            mHeader.layout(x, 0, x + mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());
            top = mHeaderTranslationContent ? mHeader.getMeasuredHeight() : 0;
        }
        if (isShown(mFooter)) {
            int x = (width - mFooter.getMeasuredWidth()) / 2;
            mFooter.layout(x, bottom - mFooter.getMeasuredHeight(), x + mFooter.getMeasuredWidth(), bottom);
            bottom -= mFooterTranslationContent ? mFooter.getMeasuredHeight() : 0;
        }
        if (mContent != null) {
            mContent.layout(0, top, width, bottom);
        }
    }

    /**
     * The content is drawn first, so a header or footer laid over it stays visible.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int content = indexOfChild(mContent);
        if (content < 0) {
            return i;
        }
        if (i == 0) {
            return content;
        }
        return i <= content ? i - 1 : i;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handlePull(ev);
    }

    /**
     * Takes the drags that no child took, e.g. over an empty list.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handlePull(ev);
        return true;
    }

    /**
     * A drag past the touch slop starts the refresh or load of more at once, and nothing follows
     * the finger. The library instead drags the header or footer along with the finger and starts
     * only when the drag is released past its threshold.
     */
    private boolean handlePull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == RefreshState.None && mContent != null) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                return autoRefresh();
            }
            if (-dy > mTouchSlop && !mContent.canScrollVertically(1)) {
                return autoLoadMore();
            }
        }
        return false;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (delayed <= 0) {
            return autoRefresh();
        }
        postDelayed(this::autoRefresh, delayed);
        return true;
    }

    /**
     * Private here, so a load of more starts only from a drag. The library offers autoLoadMore as
     * a public call.
     */
    private boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    /**
     * Returns to None and hides the header at once. The library instead animates the header
     * closed.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    /**
     * Hides the footer at once, with no closing animation as the library has.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateBars();
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Whether the shown header pushes the content down (true) or lies over it.
     */
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mHeaderTranslationContent = enabled;
        requestLayout();
        return this;
    }

    /**
     * Whether the shown footer pushes the content up (true) or lies over it.
     */
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        mFooterTranslationContent = enabled;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }
}
