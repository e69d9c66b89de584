/*
 * Shows the comments of one dynamic, page by page, with an input that sends a new comment through
 * a DynamicDetailPresenter. The fragment acts as the contract's view: the presenter reads the
 * dynamic from getCurrentDynamic() and reports back through updateDynamic, onCommentSent and
 * onCommentFailed. When it has not been injected, it builds and injects that presenter itself. A
 * BottomSheetBehavior wraps the comment panel; the pages that host it drive it through expand,
 * hideSheet, refreshComments and the sheet callbacks, and hear back through the count and hide
 * listeners. A new comment goes to the top of the list, which is why expanding scrolls to position
 * 0.
 */
package com.evratix.thinksnsplus.modules.dynamic.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.mvp.PresenterInjector;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.repository.CommentRepositoryProvider;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailContract;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailPresenter;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailPresenter_MembersInjector;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The comments of a dynamic (given as "dynamic" in the arguments), newest first, with the input
 * to comment. Pages show it as a bottom sheet over themselves (in a container of their layout) and
 * are told when the comment count changes and when the sheet hides; the detail screen shows the
 * comments under the dynamic (DynamicDetailFragment). The callers name some calls differently:
 * each other name is noted at the call it stands for.
 */
public class DynamicCommentFragment extends TSListFragment<DynamicDetailContract.Presenter, DynamicCommentBean>
        implements DynamicDetailContract.View {

    /**
     * The argument key under which the dynamic is passed in as a Parcelable.
     */
    public static final String BUNDLE_DYNAMIC = "dynamic";

    /**
     * The dynamic whose comments are shown; set from the arguments or by a host, and replaced
     * whenever the presenter or a host sends a newer copy.
     */
    protected DynamicDetailBean mDynamicDetailBean;
    protected EditText mEtComment;
    protected TextView mTvCommentCount;
    /**
     * Null until initBottomSheet runs, and always null on the detail page, so every call that uses
     * it checks for null first.
     */
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Held here so a callback set before the view exists can still be attached when the sheet is
     * built.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;
    /**
     * Told the new count after a comment is sent, and the unchanged count after a failure.
     */
    private CommentFragment.OnCommentCountUpdateListener mOnCommentCountUpdateListener;
    private CommentFragment.OnCommentHideListener mOnCommentHideListener;

    public static DynamicCommentFragment newInstance(Bundle bundle) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when no dynamic has been set yet, so a dynamic a host set before
        // creation wins over the bundle.
        if (mDynamicDetailBean == null && getArguments() != null) {
            mDynamicDetailBean = getArguments().getParcelable(BUNDLE_DYNAMIC);
        }
        // The presenter is null only when no screen graph injected one, as on the sheets other
        // pages show.
        if (mPresenter == null) {
            setupPresenter();
        }
    }

    /**
     * Over another page no screen graph gives the sheet a presenter: it gets one with what the
     * comments need, the application and the comments' repository.
     */
    private void setupPresenter() {
        // The application is injected first, then the repository, then injectMethods runs last, so
        // any injected method already sees both fields.
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        DynamicDetailPresenter presenter = new DynamicDetailPresenter(this);
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        // The repository provider builds a new CommentRepositoryProvider each time it is asked,
        // from the app's service manager and user info repository.
        DynamicDetailPresenter_MembersInjector.injectCommentRepositoryProvider(presenter, () ->
                new CommentRepositoryProvider(appComponent.serviceManager(), AppApplication.getInstance().getUserInfoRepository()));
        PresenterInjector.injectMethods(presenter);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_comment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DynamicCommentBean>(getContext(), R.layout.item_dynamic_comment, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicCommentBean comment, int position) {
                // A comment without a user shows an empty name instead of failing.
                holder.setText(R.id.tv_name, comment.getUser() == null ? "" : comment.getUser().getName());
                holder.setText(R.id.tv_time, comment.getCreated_at());
                holder.setText(R.id.tv_content, comment.getBody());
            }
        };
    }

    /**
     * The next page follows the last comment shown.
     */
    @Override
    protected Long getMaxId(List<DynamicCommentBean> data) {
        // With comments 30, 22 and 17 shown the next page starts after 17; with none shown,
        // DEFAULT_PAGE_MAX_ID is used.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mEtComment = rootView.findViewById(R.id.et_comment);
        mTvCommentCount = rootView.findViewById(R.id.tv_comment_count);
        // The text is read when Send is tapped; the presenter then answers with onCommentSent or
        // onCommentFailed.
        rootView.findViewById(R.id.tv_comment_send).setOnClickListener(v -> mPresenter.sendComment(mEtComment.getText().toString()));
        // The sheet is set up before showCommentState, and mEtComment must already be found,
        // because showCommentState sets its hint.
        initBottomSheet(rootView);
        showCommentState();
    }

    /**
     * The sheet opens expanded; its close button hides it.
     */
    protected void initBottomSheet(View rootView) {
        mBottomSheetBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.ll_comment_sheet));
        // Whatever callback is stored at this point is attached, null included; one set later is
        // attached by setBottomSheetCallback.
        mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
        rootView.findViewById(R.id.iv_comment_close).setOnClickListener(v -> hideSheet());
        expand();
    }

    /**
     * The comment count, and the input's hint with the price of a comment where the dynamic has a
     * comment toll.
     */
    protected void showCommentState() {
        // The count view may be missing from the layout, so it is only written when found.
        if (mTvCommentCount != null) {
            mTvCommentCount.setText(getString(R.string.dynamic_detail_comment_count, mDynamicDetailBean.getFeed_comment_count()));
        }
        // With a toll of 5 the hint names 5 and the presenter's coin name; with 0 or less the
        // plain hint is shown.
        int toll = mDynamicDetailBean.getComment_paid();
        mEtComment.setHint(toll > 0 ? getString(R.string.dynamic_comment_toll_hint, toll, mPresenter.getGoldName())
                : getString(R.string.dynamic_comment_hint));
    }

    @Override
    public DynamicDetailBean getCurrentDynamic() {
        return mDynamicDetailBean;
    }

    @Override
    public void updateDynamic(DynamicDetailBean dynamic) {
        mDynamicDetailBean = dynamic;
        showCommentState();
    }

    @Override
    public void onCommentSent(DynamicCommentBean comment) {
        // The sent comment goes in at index 0, the top, matching the newest-first order.
        mListDatas.add(0, comment);
        refreshData();
        // The empty view is hidden because the list now holds at least this comment.
        setEmptyViewVisiable(false);
        mEtComment.setText("");
        // The count is raised locally by one instead of being fetched again, then the label and
        // hint are redrawn from it.
        mDynamicDetailBean.setFeed_comment_count(mDynamicDetailBean.getFeed_comment_count() + 1);
        showCommentState();
        showSnackSuccessMessage(getString(R.string.dynamic_comment_success));
        if (mOnCommentCountUpdateListener != null) {
            // true marks a sent comment; onCommentFailed reports false with the count left as it
            // was.
            mOnCommentCountUpdateListener.onCommentCountUpdate(true, mDynamicDetailBean.getFeed_comment_count());
        }
    }

    @Override
    public void onCommentFailed(String message) {
        showSnackErrorMessage(message);
        if (mOnCommentCountUpdateListener != null) {
            mOnCommentCountUpdateListener.onCommentCountUpdate(false, mDynamicDetailBean.getFeed_comment_count());
        }
    }

    /**
     * The dynamic to show the comments of, given before the sheet is shown again.
     */
    public void setDynamicDetailBean(DynamicDetailBean dynamicDetailBean) {
        mDynamicDetailBean = dynamicDetailBean;
    }

    public DynamicDetailBean getDynamicDetailBean() {
        return mDynamicDetailBean;
    }

    /**
     * The goods detail's name for {@link #setDynamicDetailBean(DynamicDetailBean)}.
     */
    public void setDynamicDetail(DynamicDetailBean dynamicDetailBean) {
        setDynamicDetailBean(dynamicDetailBean);
    }

    public DynamicDetailBean getDynamicDetail() {
        return mDynamicDetailBean;
    }

    /**
     * The sheet, shown already, now shows another dynamic: its comments replace the ones shown.
     */
    public void updateDynamicDetailBean(DynamicDetailBean dynamicDetailBean) {
        updateDynamic(dynamicDetailBean);
        // The old comments are cleared at once so they never show under the new dynamic; the new
        // ones arrive on the next load.
        mListDatas.clear();
        refreshData();
    }

    /**
     * The personal center's name for {@link #updateDynamicDetailBean(DynamicDetailBean)}.
     */
    public void refreshDynamicDetail(DynamicDetailBean dynamicDetailBean) {
        updateDynamicDetailBean(dynamicDetailBean);
    }

    /**
     * The goods detail's name for {@link #updateDynamicDetailBean(DynamicDetailBean)}.
     */
    public void updateDynamicDetail(DynamicDetailBean dynamicDetailBean) {
        updateDynamicDetailBean(dynamicDetailBean);
    }

    /**
     * The sheet, shown again, expands and loads the comments anew.
     */
    public void refreshComments() {
        expand();
        // The sheet is expanded first so the reload happens where it can be seen.
        autoRefresh(0);
    }

    /**
     * The organization list's name for {@link #refreshComments()}.
     */
    public void refreshCommentList() {
        refreshComments();
    }

    public void expand() {
        // Before initBottomSheet, and always on the detail page, the behavior is null and this
        // does nothing.
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Hides the sheet, and tells the page.
     */
    public void hideSheet() {
        // The hide listener is told even when there is no sheet to hide.
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (mOnCommentHideListener != null) {
            mOnCommentHideListener.onCommentHide();
        }
    }

    /**
     * The sheet slid down out of sight: the keyboard goes with it.
     */
    public void onSheetHidden() {
        // The keyboard is closed against the comment input, which may still hold focus after the
        // sheet leaves the screen.
        DeviceUtils.hideSoftKeyboard(getContext(), mEtComment);
    }

    /**
     * The knowledge detail's name for {@link #onSheetHidden()}.
     */
    public void onCommentCollapsed() {
        onSheetHidden();
    }

    /**
     * The organization list's name for {@link #onSheetHidden()}.
     */
    public void onCommentViewHidden() {
        onSheetHidden();
    }

    /**
     * The goods detail's name for {@link #onSheetHidden()}.
     */
    public void onSheetCollapsed() {
        onSheetHidden();
    }

    /**
     * The sheet is all in view: it shows the newest comments.
     */
    public void onSheetExpanded() {
        // Position 0 holds the newest comment, the one onCommentSent just added.
        mRvList.scrollToPosition(0);
    }

    /**
     * The knowledge detail's name for {@link #onSheetExpanded()}.
     */
    public void onCommentExpanded() {
        onSheetExpanded();
    }

    /**
     * The organization list's name for {@link #onSheetExpanded()}.
     */
    public void onCommentViewExpanded() {
        onSheetExpanded();
    }

    public void setOnCommentCountUpdateListener(CommentFragment.OnCommentCountUpdateListener onCommentCountUpdateListener) {
        mOnCommentCountUpdateListener = onCommentCountUpdateListener;
    }

    public void setOnCommentHideListener(CommentFragment.OnCommentHideListener onCommentHideListener) {
        mOnCommentHideListener = onCommentHideListener;
    }

    /**
     * Told of the sheet's slides and states; null to tell nothing.
     */
    public void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback bottomSheetCallback) {
        // The callback is stored for initBottomSheet and, when the sheet already exists, attached
        // to it at once.
        mBottomSheetCallback = bottomSheetCallback;
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    public BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback() {
        return mBottomSheetCallback;
    }
}
