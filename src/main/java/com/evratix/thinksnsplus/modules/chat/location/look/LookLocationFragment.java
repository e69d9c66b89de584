/*
 * Shows one place read from the fragment arguments as plain text: a title line, an address line
 * and a formatted position line. initView fills all three views once from the Bundle, and the
 * contract's presenter plays no part here.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * Shows the place given in the arguments: "title" and "address", and its position ("latitude",
 * "longitude"). No map can be drawn here (AMap's map needs a device), so the place is shown by
 * its name, address and position.
 */
public class LookLocationFragment extends TSFragment<LookLocationContract.Presenter> implements LookLocationContract.View {

    /**
     * The caller's Bundle becomes the arguments, so it must carry the "title", "address",
     * "latitude" and "longitude" keys that initView reads.
     */
    public static LookLocationFragment newInstance(Bundle bundle) {
        LookLocationFragment fragment = new LookLocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_look_location;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.look_location_title);
    }

    @Override
    protected void initView(View rootView) {
        // A missing arguments Bundle becomes an empty one, so every getString below yields null
        // instead of throwing; the position line stays empty unless "latitude" is present, and a
        // missing "longitude" then reads as 0.0.
        Bundle place = getArguments() == null ? new Bundle() : getArguments();
        String title = place.getString("title");
        TextView tvTitle = rootView.findViewById(R.id.tv_location_name);
        tvTitle.setText(title);
        // The title row is hidden for a null or empty title, so no blank line sits above the
        // address.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.tv_location_address)).setText(place.getString("address"));
        ((TextView) rootView.findViewById(R.id.tv_location_position)).setText(place.containsKey("latitude")
                ? getString(R.string.look_location_position, place.getDouble("latitude"), place.getDouble("longitude")) : "");
    }
}
