/*
 * Lists the user's coin records with no type filter, refreshing on entry and paging by the last
 * row's id. In onCreate the fragment builds its own dependency graph, which gives it its
 * presenter. Its adapter renders rows from the shared mListDatas, with the sign from each record's
 * action and the raw amount.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The records of the user's coins: what each is for and the coins it brought or took, with the
 * rules link below.
 */
public class IntegrationDetailListFragment extends TSListFragment<IntegrationDetailContract.Presenter, RechargeSuccessBean>
        implements IntegrationDetailContract.View {

    /**
     * Looked up from the body layout in initView, after the base class has done its own setup.
     */
    protected TextView mTvRule;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter is already set when the base
        // class's onCreate runs.
        DaggerIntegrationDetailComponent.builder()
                .component(AppApplication.AppApplicationCompanion.getAppComponent())
                .module(new IntegrationDetailModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_detail_list;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_coins_detail);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTvRule = rootView.findViewById(R.id.tv_rule);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public Integer getBillType() {
        // Null stands for every bill type; the presenter passes it to the repository unchanged.
        return null;
    }

    /**
     * The next page is the entries before the last one shown.
     */
    @Override
    protected Long getMaxId(List<RechargeSuccessBean> data) {
        // An empty list falls back to the base default id. With rows of ids 18, 15 and 9, the next
        // page is requested from 9.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<RechargeSuccessBean>(getContext(), R.layout.item_wallet_record, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, RechargeSuccessBean record, int position) {
                holder.setText(R.id.tv_record_title, record.getTitle());
                // Unlike the wallet bill list, the amount is shown as stored, with no unit
                // conversion. An amount of 50 with a negative action reads "-50"; with action 0 it
                // reads "+50".
                holder.setText(R.id.tv_record_amount, (record.getAction() < 0 ? "-" : "+") + record.getAmount());
                holder.setVisible(R.id.tv_record_state, View.GONE);
            }
        };
    }
}
