/*
 * Shows a paged list of dynamics chosen by the type in its arguments; Dagger builds its presenter
 * in onCreate. A row's more button goes to the presenter's share sheet. The presenter's questions
 * are answered from the arguments or from hooks a subclass overrides: topic id, pinned permission
 * and comment taps. Through the event bus the fragment also receives a freshly sent dynamic, which
 * the "new" list puts on top.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicRefreshItemDelegate;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * A list of dynamics of the type given in the arguments ("dynamic_type"). A row opens the
 * dynamic's detail; its more button opens the share sheet of the dynamic's actions.
 */
public class DynamicFragment extends TSListFragment<DynamicContract.Presenter, DynamicDetailBean>
        implements DynamicContract.View<DynamicContract.Presenter> {

    public static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";

    DynamicPresenter presenter;
    protected ListItemDecoration mItemDecoration;
    /**
     * Set by the holding page; while it is null, the bottom-menu calls are dropped.
     */
    private OnCommentClickListener mOnCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment is handed to DynamicModule as the view, so the presenter is not there
        // before onCreate has run.
        DaggerDynamicComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .dynamicModule(new DynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        // The refresh row kind is added before the dynamic row; the dynamic row's more button
        // opens the share sheet through the presenter.
        adapter.addItemViewDelegate(new DynamicRefreshItemDelegate());
        setAdapter(adapter, new DynamicListBaseItem(getContext(), dynamic -> mPresenter.shareDynamic(dynamic)));
        return adapter;
    }

    /**
     * Adds the row kind of the dynamics to the list's adapter; a list may set the row up first.
     */
    protected void setAdapter(MultiItemTypeAdapter adapter, DynamicListBaseItem dynamicListBaseItem) {
        adapter.addItemViewDelegate(dynamicListBaseItem);
    }

    /**
     * The topic (circle or organization) whose dynamics are listed; null for none.
     */
    protected Long getQATopicId() {
        return null;
    }

    @Override
    public Long getCircleId() {
        // The contract's circle id is this topic id, so a subclass need override only
        // getQATopicId.
        return getQATopicId();
    }

    /**
     * Whether the user may stick the listed dynamics on top; a list of a circle lets its managers.
     */
    protected boolean hasPinnedPermission() {
        // BaseDynamicPresenter.shareDynamic reads this to decide whether stick top and excellent
        // appear.
        return false;
    }

    /**
     * A tap on the comments of the dynamic; a list that shows the comments over itself opens them.
     */
    protected void onMoreCommentClick(View view, DynamicDetailBean dynamicBean) {
    }

    /**
     * Told by the comments shown over the list when a comment has been sent or has failed; the
     * list shows its dynamics anew.
     */
    public void onCommentCountUpdate(Boolean isSuccess, int commentCount) {
        // Whatever the outcome or count, the list is only redrawn; the count is not kept.
        refreshData();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing is converted from dp to pixels. The decoration is kept in a field so its
        // header and footer counts can be set later.
        mItemDecoration = new ListItemDecoration(ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()));
        return mItemDecoration;
    }

    @Override
    public String getDynamicType() {
        // No arguments or no type give null, which sends the presenter to getDynamicListByType
        // with a null type.
        return getArguments() == null ? null : getArguments().getString(BUNDLE_DYNAMIC_TYPE);
    }

    /**
     * The next page follows the last dynamic shown.
     */
    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // For example, rows with ids 50, 48 and 41 give 41 as the next cursor; an empty list gives
        // DEFAULT_PAGE_MAX_ID.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    public Long getResourceId() {
        // containsKey is checked because Bundle.getLong gives 0 for a missing key; without it
        // every list would ask for the reviews of item 0.
        return getArguments() == null || !getArguments().containsKey(GoodsCommentDynamicFragment.BUNDLE_QA_GOODS_OR_KOWN_ID) ? null
                : getArguments().getLong(GoodsCommentDynamicFragment.BUNDLE_QA_GOODS_OR_KOWN_ID);
    }

    @Override
    public void showBottomView(boolean show) {
        if (mOnCommentClickListener != null) {
            mOnCommentClickListener.onButtonMenuShow(show);
        }
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean) {
        // The presenter deletes only when the prompt's action runs.
        showDeleteTipPopupWindow(getString(R.string.dynamic_delete), () -> mPresenter.deleteDynamic(dynamicBean), true);
    }

    /**
     * This list offers no classify action in its share sheet; a page that does overrides this.
     */
    @Override
    public void initPutCategoryPopWindwow(DynamicDetailBean dynamicBean) {
    }

    /**
     * This list has no comment input.
     */
    @Override
    public void closeInputView() {
    }

    @Override
    protected boolean useEventBus() {
        // Needed for the @Subscriber method below to receive events.
        return true;
    }

    /**
     * Told of a dynamic the user has just sent: the list of all dynamics ("new") shows it on top
     * while it is sent.
     */
    @Subscriber(tag = "event_send_dynamic_to_List")
    public void onDynamicSent(DynamicDetailBean dynamic) {
        // Only the "new" list takes the dynamic, at position 0 of its data; other lists ignore the
        // event.
        if ("new".equals(getDynamicType())) {
            mListDatas.add(0, dynamic);
            showNewDynamic(0, false);
        }
    }

    @Override
    public void showNewDynamic(int position, boolean isForward) {
        refreshData();
        // Adapter positions include the header rows, so those are added; with 1 header, data
        // position 0 scrolls to row 1.
        mRvList.scrollToPosition(position + mHeaderAndFooterWrapper.getHeadersCount());
    }

    @Override
    public String getKeyWord() {
        return null;
    }

    @Override
    public String getRecommendedAt() {
        return null;
    }

    /**
     * Told by the list when the bottom menu of the page holding it should show or hide.
     */
    public interface OnCommentClickListener {
        /**
         * Called with the value showBottomView receives.
         */
        void onButtonMenuShow(boolean isShow);

        /**
         * Shows the comments of a dynamic in the holding page's comment sheet; a page without one
         * shows nothing.
         */
        default void showCommentView(DynamicDetailBean dynamicDetailBean, int inputType,
                                     CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener) {
        }
    }

    /**
     * Space below each dynamic; the header and footer rows get none.
     */
    public static class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int mSpacing;
        /**
         * Both counts are 0 until set, in which case every row gets the spacing.
         */
        private int mHeaderCount;
        private int mFooterCount;

        public ListItemDecoration(int spacing) {
            mSpacing = spacing;
        }

        public void setHeaderCount(int headerCount) {
            mHeaderCount = headerCount;
        }

        public void setFooterCount(int footerCount) {
            mFooterCount = footerCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view with no adapter position gives -1, which fails the check below and gets no
            // spacing.
            int position = parent.getChildAdapterPosition(view);
            // For example, with 1 header, 1 footer and 12 items, positions 1 to 10 get mSpacing at
            // the bottom while positions 0 and 11 get none.
            boolean row = position >= mHeaderCount && position < state.getItemCount() - mFooterCount;
            outRect.set(0, 0, 0, row ? mSpacing : 0);
        }
    }
}
