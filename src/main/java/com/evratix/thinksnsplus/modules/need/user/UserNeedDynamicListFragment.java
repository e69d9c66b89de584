/*
 * Builds its own dagger graph in onCreate, then shows the needs through a multi-type adapter with
 * one delegate. That delegate reuses the feed row and adds click behaviour by list type. On the
 * applied side the row's time text is replaced by the application's state text. The settle and
 * score dialogs from the applicant screen then report back to the presenter with the row's
 * position. Paging keys on the last need's id. The empty view methods are contract members this
 * list has no use for.
 */
package com.evratix.thinksnsplus.modules.need.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.need.apply_detail.NeedApplyDetailActivity;
import com.evratix.thinksnsplus.modules.need.apply_detail.NeedApplyDetailFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The needs of the logged-in user as the server holds them: those published ("publish") or those
 * applied for ("apply"), by the type in the arguments. A published need's row opens its
 * applicants; an application's row shows its state, and settles it once accepted and rates the
 * need's owner once settled (else it opens the need's detail). The more button opens the share
 * sheet of the need's actions.
 */
public class UserNeedDynamicListFragment extends TSListFragment<UserNeedDynamicListContract.Presenter, DynamicDetailBean>
        implements UserNeedDynamicListContract.View {

    public static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";

    UserNeedDynamicListPresenter presenter;

    /**
     * The adapter treats any type other than "publish" as the applied-for list.
     */
    public static UserNeedDynamicListFragment newInstance(String type) {
        UserNeedDynamicListFragment fragment = new UserNeedDynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DYNAMIC_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and builds the graph with this fragment as the view, so
        // mPresenter is set from here on.
        DaggerUserNeedDynamicListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new UserNeedDynamicListModule(this))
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
        // The delegate's own share callback sends the tapped need to the presenter's share sheet.
        adapter.addItemViewDelegate(new DynamicListBaseItem(getContext(), dynamic -> mPresenter.shareDynamic(dynamic)) {
            @Override
            public void bindView(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean dynamicBefore, int position, int itemCounts) {
                super.bindView(holder, dynamic, dynamicBefore, position, itemCounts);
                // The type is read from the arguments on each bind.
                if ("publish".equals(getDynamicType())) {
                    holder.getConvertView().setOnClickListener(v -> NeedApplyDetailActivity.start(mActivity, dynamic));
                } else {
                    // Reads the state from the need's own application, and the state text takes
                    // the place of the time field.
                    int state = dynamic.getApplies().getApply_state();
                    holder.setText(R.id.tv_time, NeedApplyDetailFragment.stateText(getContext(), state));
                    // Only accepted (200) and settled (201, 202) rows get a click here. Other
                    // states set no click in this method.
                    if (state == NeedApplyDetailFragment.STATE_ACCEPTED) {
                        holder.getConvertView().setOnClickListener(v -> NeedApplyDetailFragment.chooseSettleState(mActivity,
                                settle -> mPresenter.applySettle(position, settle)));
                    } else if (state == NeedApplyDetailFragment.STATE_DONE || state == NeedApplyDetailFragment.STATE_NOT_DONE) {
                        holder.getConvertView().setOnClickListener(v -> NeedApplyDetailFragment.chooseScore(getContext(),
                                score -> mPresenter.evaluateUser(position, score)));
                    }
                }
            }
        });
        return adapter;
    }

    /**
     * The next page follows the last need shown.
     */
    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // For example, needs with ids 30, 25 and 18 give 18 as the next page's max id. An empty
        // page falls back to DEFAULT_PAGE_MAX_ID.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    public String getDynamicType() {
        // Null when there are no arguments, which the adapter treats like the applied-for list.
        return getArguments() == null ? null : getArguments().getString(BUNDLE_DYNAMIC_TYPE);
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean dynamicBean) {
        // Passes the tapped need on to the presenter along with the confirmation.
        showDeleteTipPopupWindow(getString(R.string.dynamic_delete), () -> mPresenter.deleteDynamic(dynamicBean), true);
    }

    /**
     * The needs have no categories to put them in.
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
    public void showNewDynamic(int position, boolean isForward) {
        // isForward is ignored. Header rows sit before the data, so the scroll adds their count:
        // with one header, position 2 scrolls to adapter row 3.
        refreshData();
        mRvList.scrollToPosition(position + mHeaderAndFooterWrapper.getHeadersCount());
    }

    /**
     * This page has no bottom menu.
     */
    @Override
    public void showBottomView(boolean show) {
    }

    @Override
    public String getKeyWord() {
        // This list has no keyword filter.
        return null;
    }

    @Override
    public String getRecommendedAt() {
        // This list has no recommendation time.
        return null;
    }
}
