/*
 * Shows one kind of saved searches as a column of tappable text rows. newInstance stores the kind
 * in the arguments, onCreate injects the presenter, and initData asks the presenter for the
 * history; the presenter reads getHistoryType and calls back showHistory. The clear button also
 * goes through the presenter, which clears the stored entries and then reloads them, so
 * showHistory runs again. A tap on a row passes that row's words to the listener set from outside.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.SearchModel;
import com.evratix.thinksnsplus.modules.search.IHistoryCententClickListener;

import java.util.List;

/**
 * The past searches of one kind: a tap on one hands its words to the listener; the clear button
 * forgets them.
 */
public class SearchHistoryFragment extends TSFragment<SearchHistoryContract.Presenter> implements SearchHistoryContract.View {

    public static final String BUNDLE_HISTORY_TYPE = "history_type";

    SearchHistoryPresenter mSearchHistoryPresenter;

    private IHistoryCententClickListener mHistoryCententClickListener;
    private LinearLayout mLlHistory;

    /**
     * The kind is kept as its int value in the arguments, which survive the system recreating the
     * fragment; getHistoryType reads it back.
     */
    public static SearchHistoryFragment newInstance(SearchModel model) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_HISTORY_TYPE, model.getValue());
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setHistoryCententClickListener(IHistoryCententClickListener listener) {
        mHistoryCententClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchHistoryComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new SearchHistoryModule(this))
                .build().inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mLlHistory = rootView.findViewById(R.id.ll_history);
        rootView.findViewById(R.id.tv_clear_history).setOnClickListener(v -> mPresenter.cleanSearchHistory());
    }

    @Override
    protected void initData() {
        mPresenter.getSearchHistory();
    }

    @Override
    public int getHistoryType() {
        // Relies on newInstance having set the arguments; a fragment built any other way has none
        // to read.
        return getArguments().getInt(BUNDLE_HISTORY_TYPE);
    }

    @Override
    public void showHistory(List<SearchHistoryBean> history) {
        // Removing the earlier rows first makes repeated calls, such as the one after clearing,
        // replace the column rather than append to it; an empty list leaves the column empty.
        mLlHistory.removeAllViews();
        for (SearchHistoryBean bean : history) {
            // Inflating against mLlHistory with attachToRoot false gives the row its parent's
            // layout params, but only addView below actually adds it.
            TextView content = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_search_history, mLlHistory, false);
            content.setText(bean.getContent());
            // The listener is read at tap time, so one set after the rows were drawn still
            // receives the words; with none set, a tap does nothing.
            content.setOnClickListener(v -> {
                if (mHistoryCententClickListener != null) {
                    mHistoryCententClickListener.onContentClick(bean.getContent());
                }
            });
            mLlHistory.addView(content);
        }
    }
}
