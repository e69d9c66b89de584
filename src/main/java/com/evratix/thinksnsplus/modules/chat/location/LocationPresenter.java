/*
 * Drives the picker in two asynchronous steps. requestCacheData starts a one-shot location;
 * onLocationChanged records the point and city, shows them, and then asks for the first page.
 * requestNetData builds a place query from those two fields and the view's words and page, and
 * reports the answer to the view. mCurrentLocation and mCity are shared between the steps, so a
 * search before a successful fix returns nothing. onDestroy releases the location client.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.PoiItemBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Locates the device once with AMap's location client, then lists the places around it (within
 * SEARCH_RADIUS metres) or, when words are searched for, the places of that name in the device's
 * city, through AMap's place search, a page at a time.
 */
@FragmentScoped
public class LocationPresenter extends AppBasePresenter<LocationContract.View>
        implements LocationContract.Presenter, AMapLocationListener {

    /**
     * In metres; only the search with no words, around the device, is limited by it.
     */
    private static final int SEARCH_RADIUS = 1000;

    private AMapLocationClient mLocationClient;
    private PoiItem mCurrentLocation;
    private String mCity;

    @Inject
    public LocationPresenter(LocationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void startLocation() {
        // The client is built once and reused, so later calls only start a new fix with the same
        // options.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per start: the listener hears once per call rather than on every movement.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix leaves the earlier point and city as they were, so a later search still
        // uses them if there were any.
        if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            mRootView.showCurrentLocation(null);
            return;
        }
        mCity = aMapLocation.getCity();
        mCurrentLocation = new PoiItem("", new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                TextUtils.isEmpty(aMapLocation.getPoiName()) ? aMapLocation.getCity() : aMapLocation.getPoiName(),
                aMapLocation.getAddress());
        mCurrentLocation.setCityName(mCity);
        mRootView.showCurrentLocation(mCurrentLocation);
        // Searching right after a fix loads the first page for whatever words are in the box.
        requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false);
    }

    /**
     * Nothing is searched before the device is located: the places around it and its city are not
     * known yet.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        if (mCurrentLocation == null) {
            // Closes the list's refresh state, since no answer will arrive for this request.
            mRootView.hideRefreshState(isLoadMore, true);
            return;
        }
        String keyWord = mRootView.getSearchKeyWord();
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", mCity);
        query.setPageSize(TSListFragment.DEFAULT_PAGE_SIZE);
        // A refresh always asks for page 1; a load-more asks for the page the view keeps track of.
        query.setPageNum(isLoadMore ? mRootView.getPage() : 1);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        // With words, the search covers the whole city; without words, it is bounded to
        // SEARCH_RADIUS around the device.
        if (TextUtils.isEmpty(keyWord)) {
            poiSearch.setBound(new PoiSearch.SearchBound(mCurrentLocation.getLatLonPoint(), SEARCH_RADIUS));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
                    // A failed search reports a new AMapException to the view; the result code
                    // itself is not passed on.
                    mRootView.onResponseError(new AMapException(), isLoadMore);
                    return;
                }
                List<PoiItemBean> places = new ArrayList<>();
                for (PoiItem poiItem : poiResult.getPois()) {
                    places.add(new PoiItemBean(poiItem));
                }
                mRootView.onNetResponseSuccess(places, isLoadMore);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Places are not kept: the first page comes once the device is located.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        startLocation();
    }

    @Override
    public boolean insertOrUpdateData(List<PoiItemBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
