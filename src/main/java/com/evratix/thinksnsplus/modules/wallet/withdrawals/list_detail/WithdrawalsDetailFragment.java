/*
 * Shows the user's withdrawals as a paged list. The base list fragment drives loading through the
 * presenter and calls getMaxId to know where the next page starts. The adapter binds each loaded
 * WithdrawalsListBean to one record row.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Each withdrawal: its amount in yuan, the account and its state.
 */
public class WithdrawalsDetailFragment extends TSListFragment<WithdrawalsDetailConstract.Presenter, WithdrawalsListBean>
        implements WithdrawalsDetailConstract.View {

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_withdraw_records);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Answers true, so the base list fragment is asked to load data as soon as the screen
        // opens.
        return true;
    }

    /**
     * The next page is the entries before the last one shown.
     */
    @Override
    protected Long getMaxId(List<WithdrawalsListBean> data) {
        // With no rows yet, the first page uses DEFAULT_PAGE_MAX_ID. Otherwise the last row's id
        // is used: rows with ids 30, 25 and 18 give 18.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is built over mListDatas, the list the base fragment fills, so rows follow
        // that list.
        return new CommonAdapter<WithdrawalsListBean>(getContext(), R.layout.item_wallet_record, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, WithdrawalsListBean record, int position) {
                holder.setText(R.id.tv_record_title, record.getAccount());
                // The amount is stored in fen and is turned into yuan by PayConfig before it is
                // put into the money format string.
                holder.setText(R.id.tv_record_amount, getString(R.string.wallet_money_format, PayConfig.realCurrencyFen2Yuan(record.getValue())));
                // Only status 0 shows as waiting. Every other status, for example 1 or 2, shows as
                // done.
                holder.setText(R.id.tv_record_state, getString(record.getStatus() == 0
                        ? R.string.wallet_withdraw_waiting : R.string.wallet_withdraw_done));
            }
        };
    }
}
