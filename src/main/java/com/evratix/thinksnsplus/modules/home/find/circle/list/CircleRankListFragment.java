/*
 * Builds its own component in onCreate from the app component and a module that holds this
 * fragment as the view; that component injects the presenter. initView finds the scroller and
 * makes the adapter. initData asks the presenter for the rank, and the answer arrives in
 * showCircleRank, which feeds the adapter to the scroller and starts it.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;

import java.util.List;

/**
 * The circles' weekly rank on the find page: one ranked circle at a time, moving on by itself;
 * tapping one opens the circle.
 */
public class CircleRankListFragment extends TSFragment<CircleRankListContract.Presenter> implements CircleRankListContract.View {

    private LimitScrollerView mLimitScrollerView;
    private CircleRankScrollAdapter mAdapter;

    public static CircleRankListFragment newInstance() {
        return new CircleRankListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run in onCreate, before initData uses mPresenter. A new component is built for
        // each fragment instance, so each instance gets its own presenter.
        DaggerCircleRankListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new CircleRankListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_rank_list;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mLimitScrollerView = rootView.findViewById(R.id.lsv_circle_rank);
        mAdapter = new CircleRankScrollAdapter(getContext(), getString(R.string.circle_rank_week));
    }

    @Override
    protected void initData() {
        mPresenter.requestCircleRank();
    }

    @Override
    public void showCircleRank(List<CircleRankListBean> rankList) {
        // Each answer replaces the adapter's list and sets the adapter on the scroller again
        // before scrolling restarts.
        mAdapter.setRankList(rankList);
        mLimitScrollerView.setDataAdapter(mAdapter);
        mLimitScrollerView.startScroll();
        // An empty rank hides the fragment's whole root view; any later non-empty rank makes it
        // visible again.
        mRootView.setVisibility(rankList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
