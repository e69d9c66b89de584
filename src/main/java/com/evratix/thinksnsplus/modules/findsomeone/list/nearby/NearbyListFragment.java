/*
 * Lists users near the device. Once location permission is granted, it asks AMap for a single fix,
 * stores the longitude and latitude, and starts a refresh; the presenter reads the position back
 * through getLongitude and getLatitude. A failed fix shows the empty view instead. Rows are drawn
 * by NearbyListAdapter, which is given the presenter for follow clicks. The location client is
 * created only after the grant and is released in onDestroy.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.NearbyBean;

import javax.inject.Inject;

/**
 * The users near the device: it locates the device once, with the location permission, and lists
 * the users around the fix.
 */
public class NearbyListFragment extends TSListFragment<FindSomeOneNearbyListContract.Presenter, NearbyBean>
        implements FindSomeOneNearbyListContract.View, AMapLocationListener {

    @Inject
    NearbyListPresenter presenter;

    private AMapLocationClient mLocationClient;
    /**
     * Both stay 0 until the first successful fix.
     */
    private double mLongitude;
    private double mLatitude;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the view is built, so the presenter field is set by the time
        // getAdapter hands it to the rows.
        FindSomeOneNearbyListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new FindSomeOneNearbyListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.nearby_people);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Only a grant starts locating; after a refusal no fix is asked for and the list stays as
        // first shown.
        mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        startLocation();
                    }
                });
    }

    private void startLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix only, so the list doesn't refresh again as the device moves.
        option.setOnceLocation(true);
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only error code 0 counts as a fix; any other code, or no location at all, leaves the
        // stored position untouched.
        if (location != null && location.getErrorCode() == 0) {
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();
            // autoRefresh(0) starts the first page request, which reads the position just stored.
            autoRefresh(0);
        } else {
            setEmptyViewVisiable(true);
        }
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new NearbyListAdapter(getContext(), R.layout.item_nearby_user, mListDatas, presenter);
    }

    @Override
    public void onDestroy() {
        // Null when permission was refused, since the client is built only in startLocation.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
