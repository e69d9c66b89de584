/*
 * Binds each shipping address to a row: name and phone, the joined area and detail, a default
 * marker, and an edit button whose tap reports the row's position to a listener set from outside.
 * The join helper leaves out null or empty parts.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.content.Context;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * An address a row: name and phone, the area and detail, whether it is the default, and its edit
 * button.
 */
public class GoodsAddressListAdapter extends CommonAdapter<GoodsAddressBean> {

    /**
     * Receives the adapter position of the row whose edit button was tapped.
     */
    public interface OnEditClickLisener {
        void onEditClick(int position);
    }

    private OnEditClickLisener mOnEditClickListener;

    public GoodsAddressListAdapter(Context context, List<GoodsAddressBean> datas) {
        super(context, R.layout.item_shopa_address, datas);
    }

    public void setOnEditClickListener(OnEditClickLisener listener) {
        mOnEditClickListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, GoodsAddressBean address, int position) {
        // Two spaces separate name and phone; by Java string rules a null name or phone shows as
        // the text "null".
        holder.setText(R.id.tv_name, address.getName() + "  " + address.getPhone());
        holder.setText(R.id.tv_address, join(address.getProvince(), address.getCity(), address.getCounty(), address.getDetail()));
        // A non-default address hides the marker with GONE, so it takes no space in the row.
        holder.setVisible(R.id.tv_default, address.isIs_default() ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind; with no edit listener set, the tap does nothing.
        holder.setOnClickListener(R.id.tv_edit, v -> {
            if (mOnEditClickListener != null) {
                mOnEditClickListener.onEditClick(position);
            }
        });
    }

    /**
     * Joins the non-empty parts with single spaces, e.g. ("A", null, "", "B") gives "A B"; if
     * every part is null or empty the result is an empty string.
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        return text.toString();
    }
}
