/*
 * Shows the bought-knowledge orders as a list of rows, each with the ordered item's title and a
 * coloured price line.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The bought knowledge, newest order first: each item's title and what was paid.
 */
public class KownledgeBuyedFragment extends TSListFragment<KownledgeBuyedContract.Presenter, KownledgeOrderBean>
        implements KownledgeBuyedContract.View {

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is bound to mListDatas itself, so its rows follow whatever the base list
        // puts there once the adapter is notified.
        return new CommonAdapter<KownledgeOrderBean>(getContext(), R.layout.item_kown_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, KownledgeOrderBean order, int position) {
                // getKnowledge must not be null here; getWithExtras names that relation for
                // loading.
                holder.setText(R.id.tv_title, order.getKnowledge().getTitle());
                // The price line combines the order's amount and score, names the score with the
                // app's unit name, and colours the parts with themeColor and colorT1.
                holder.setText(R.id.tv_price, ShopUtils.convertDisplayPriceWithColorForOrder(getContext(), order.getTotal_amount(),
                        order.getTotal_score(), DynamicRepository.getScoreUnitName(getContext().getApplicationContext()),
                        R.color.themeColor, R.color.colorT1));
            }
        };
    }

    @Override
    public String getWithExtras() {
        return "knowledge";
    }
}
