/*
 * Builds the option tags for a flow layout. An empty or null option becomes the add tag with its
 * cancel mark hidden; any other option shows its text and reports its index to the single cancel
 * listener.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The goods' options as tags; the empty last one is the tag that adds an option, each other one
 * has a cancel mark that removes it.
 */
public class ChooseOptionsAdapter extends TagAdapter<String> {

    private final LayoutInflater mInflater;
    private OnCancelClickListener mOnCancelClickListener;

    public ChooseOptionsAdapter(Context context, List<String> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String option) {
        View view = mInflater.inflate(R.layout.item_goods_send_option, parent, false);
        TextView text = view.findViewById(R.id.tv_goods_option);
        View cancel = view.findViewById(R.id.iv_goods_option_cancel);
        // Both null and "" count as the add tag.
        boolean adding = TextUtils.isEmpty(option);
        text.setText(adding ? view.getContext().getString(R.string.shopb_add_option) : option);
        cancel.setVisibility(adding ? View.GONE : View.VISIBLE);
        // The listener is set even on the add tag, but that mark is GONE and so cannot be tapped.
        cancel.setOnClickListener(v -> {
            // With no listener set, a tap on the cancel mark does nothing.
            if (mOnCancelClickListener != null) {
                // The index is the one this tag was built with. After a removal the caller must
                // refresh the adapter so that the later tags get their new indexes.
                mOnCancelClickListener.onCancelClick(position);
            }
        });
        return view;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        mOnCancelClickListener = listener;
    }

    public interface OnCancelClickListener {
        void onCancelClick(int position);
    }
}
