/*
 * Lays out the picker and turns every choice into a RESULT_OK that closes the activity. initView
 * sets up the no-location row, the current-location row, the cancel button and the keyboard search
 * action. getAdapter lists the presenter's places, and showCurrentLocation stores the located
 * place for the current-location row. The cancel button finishes the activity without setting a
 * result.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.PoiItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The place picker's page: a search box, the "no location" row (where the caller allows it), the
 * device's location, and the places around it or found by the words searched for. Choosing one
 * hands it back to the caller (see LocationActivity) and closes the page.
 */
public class LocationFragment extends TSListFragment<LocationContract.Presenter, PoiItemBean>
        implements LocationContract.View {

    TextView mTvSearchCancel;
    DeleteEditText mTvSearch;
    TextView mTvNoLocation;
    TextView mTvCurrentLocation;
    ImageView mIvAnimation;
    ImageView mIvLocation;

    /**
     * The place last reported by the presenter: null until the device is located or after a failed
     * attempt, and while it is null, taps on the current-location row do nothing.
     */
    private PoiItem mCurrentLocation;

    public static LocationFragment newInstance(Bundle bundle) {
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // No arguments, or no flag among them, both mean the no-location row is offered.
        boolean canChooseNoLocation = getArguments() == null
                || getArguments().getBoolean(LocationActivity.BUNDLE_CAN_CHOOSE_NO_LOCATION, true);
        mTvNoLocation.setVisibility(canChooseNoLocation ? View.VISIBLE : View.GONE);
        // Choosing null sends a result with no place extra, which the caller reads as no location.
        mTvNoLocation.setOnClickListener(v -> choose(null));
        mTvCurrentLocation.setOnClickListener(v -> {
            if (mCurrentLocation != null) {
                choose(new PoiItemBean(mCurrentLocation));
            }
        });
        mTvSearchCancel.setOnClickListener(v -> mActivity.finish());
        mTvSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action refreshes the list; typing alone searches nothing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh(mRefreshlayout);
                return true;
            }
            return false;
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        CommonAdapter<PoiItemBean> adapter = new CommonAdapter<PoiItemBean>(getContext(), R.layout.item_location, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, PoiItemBean poiItemBean, int position) {
                holder.setText(R.id.tv_location_name, poiItemBean.getPoiItem().getTitle());
                holder.setText(R.id.tv_location_address, poiItemBean.getPoiItem().getSnippet());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                choose(mListDatas.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void showCurrentLocation(PoiItem currentLocation) {
        mCurrentLocation = currentLocation;
        // The animation is hidden on success and on failure alike, so it runs only until the first
        // answer.
        mIvAnimation.setVisibility(View.GONE);
        // A failed location shows the failure text instead of a title.
        mTvCurrentLocation.setText(currentLocation == null ? getString(R.string.location_fail) : currentLocation.getTitle());
    }

    @Override
    public String getSearchKeyWord() {
        // Trimmed, so a box holding only spaces counts as empty and the presenter searches around
        // the device.
        return mTvSearch.getText().toString().trim();
    }

    /**
     * Hands the place back to the caller; null: no location.
     */
    private void choose(PoiItemBean place) {
        Intent data = new Intent();
        if (place != null) {
            // The cast picks putExtra's Parcelable overload, so the caller reads the place back as
            // a Parcelable; the cast fails if PoiItemBean is not one.
            data.putExtra(LocationActivity.BUNDLE_DATA, (Parcelable) place);
        }
        // RESULT_OK is sent for a place and for no location alike; only the presence of the extra
        // tells them apart.
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }
}
