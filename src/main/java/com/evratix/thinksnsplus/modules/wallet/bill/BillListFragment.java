/*
 * Shows the wallet bills as a list that refreshes on entry and pages by the id of the last row
 * shown. Through getBillType it asks for bills of type BILL_TYPE_WALLET only. Its adapter renders
 * each bill from the shared mListDatas, with a sign taken from the bill's action.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Each bill of the wallet's money: what it is for and its amount in yuan, signed by its way (in
 * or out).
 */
public class BillListFragment extends TSListFragment<BillContract.Presenter, RechargeSuccessBean>
        implements BillContract.View {
    /**
     * The kind of bills of the wallet's money (coins are 0).
     */
    public static final int BILL_TYPE_WALLET = 1;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_bill);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public Integer getBillType() {
        return BILL_TYPE_WALLET;
    }

    /**
     * The next page is the entries before the last one shown.
     */
    @Override
    protected Long getMaxId(List<RechargeSuccessBean> data) {
        // An empty list falls back to the base default id. With rows of ids 42, 40 and 37, the
        // next request starts from 37.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<RechargeSuccessBean>(getContext(), R.layout.item_wallet_record, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, RechargeSuccessBean bill, int position) {
                holder.setText(R.id.tv_record_title, bill.getTitle());
                // The sign comes only from action: a negative action gives "-", and zero or
                // positive gives "+". The amount goes as is to realCurrencyFen2Yuan and then into
                // wallet_money_format.
                holder.setText(R.id.tv_record_amount, (bill.getAction() < 0 ? "-" : "+")
                        + getString(R.string.wallet_money_format, PayConfig.realCurrencyFen2Yuan(bill.getAmount())));
                // Holders are reused, so the state view is hidden again on every bind.
                holder.setVisible(R.id.tv_record_state, android.view.View.GONE);
            }
        };
    }
}
