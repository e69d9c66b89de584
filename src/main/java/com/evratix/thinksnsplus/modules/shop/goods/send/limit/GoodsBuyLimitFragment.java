/*
 * Fills three number fields from the goods data and, on the confirm button, writes them back and
 * returns the same data with RESULT_OK. A null value shows as an empty field, and an empty field
 * is saved as null.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter;

/**
 * The form of the goods' buying limits; an empty field is no limit.
 */
public class GoodsBuyLimitFragment extends TSFragment<SendGoodsPresenter> {

    /**
     * The key used for both the argument and the result.
     */
    public static final String BUNDLE_GOODS_BEAN_DATA = "bundle_goods_bean_data";

    /**
     * Parcelled in from the arguments, changed here and sent back as the result.
     */
    private SendGoodsDataBean mSendGoodsData;
    private EditText mEtMinQty;
    private EditText mEtDays;
    private EditText mEtQty;

    public static GoodsBuyLimitFragment newInstance(Bundle bundle) {
        GoodsBuyLimitFragment fragment = new GoodsBuyLimitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_goods_buy_limit;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.shopb_buy_limit);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.determine);
    }

    @Override
    protected void initView(View rootView) {
        // The data must be under this key; if it is missing, the show calls below throw
        // NullPointerException.
        mSendGoodsData = getArguments().getParcelable(BUNDLE_GOODS_BEAN_DATA);
        mEtMinQty = rootView.findViewById(R.id.et_goods_limit_min_qty);
        mEtDays = rootView.findViewById(R.id.et_goods_limit_days);
        mEtQty = rootView.findViewById(R.id.et_goods_limit_qty);
        show(mEtMinQty, mSendGoodsData.getOrder_min_qty());
        show(mEtDays, mSendGoodsData.getBuy_limit_days());
        show(mEtQty, mSendGoodsData.getBuy_limit_qty());
    }

    @Override
    protected void setRightClick() {
        // All three values are read before the result is set, so the caller gets them together.
        mSendGoodsData.setOrder_min_qty(read(mEtMinQty));
        mSendGoodsData.setBuy_limit_days(read(mEtDays));
        mSendGoodsData.setBuy_limit_qty(read(mEtQty));
        // RESULT_OK is set only here; going back any other way leaves the caller's data unchanged.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(BUNDLE_GOODS_BEAN_DATA, (Parcelable) mSendGoodsData));
        mActivity.finish();
    }

    private static void show(EditText field, Integer value) {
        // A null limit leaves the field empty, so nothing is shown for "no limit".
        if (value != null) {
            field.setText(String.valueOf(value));
        }
    }

    private static Integer read(EditText field) {
        // " 5 " gives 5 and "  " gives null. Text that is not a decimal int, such as "5a" or a
        // number past 2147483647, makes Integer.valueOf throw NumberFormatException.
        String text = field.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : Integer.valueOf(text);
    }
}
