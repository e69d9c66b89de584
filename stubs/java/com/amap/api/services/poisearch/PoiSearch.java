package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for AMap's place search (com.amap.api:search 6.9.2), which takes the place of
 * the jar's class with its nested ones: the real search asks AMap's server, which can't be had
 * here. This one answers from the places that setPlaces put in: within the bound's range (metres)
 * of its centre, nearest first, or else those whose name holds the query's words; a page of the
 * query's size, pages from 1. The answer comes after the caller's turn, as the real one does.
 */
public class PoiSearch {

    private static final double EARTH_RADIUS = 6371000;
    private static List<PoiItem> sPlaces = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    /**
     * The places the search knows from now on.
     */
    public static void setPlaces(List<PoiItem> places) {
        sPlaces = new ArrayList<>(places);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : sPlaces) {
            // With a bound set, the query's words are ignored here, while the real search also
            // matches them within the bound.
            if (mBound != null) {
                int distance = distance(mBound.getCenter(), place.getLatLonPoint());
                if (distance <= mBound.getRange()) {
                    place.setDistance(distance);
                    found.add(place);
                }
            } else if (!TextUtils.isEmpty(mQuery.getQueryString()) && place.getTitle().contains(mQuery.getQueryString())) {
                found.add(place);
            }
        }
        if (mBound != null) {
            found.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        int from = Math.min(found.size(), (Math.max(mQuery.getPageNum(), 1) - 1) * mQuery.getPageSize());
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + mQuery.getPageSize())));
        int pageCount = (found.size() + mQuery.getPageSize() - 1) / mQuery.getPageSize();
        PoiResult result = PoiResult.createPagedResult(mQuery, mBound, null, null, mQuery.getPageSize(), pageCount, page);
        // The code is always success here, while the real search reports network and key errors
        // through it.
        mHandler.post(() -> mListener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static int distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String mQueryString;
        private int mPageNum = 1;
        private int mPageSize = 20;

        /**
         * The category and the city narrow nothing here.
         */
        public Query(String query, String category, String city) {
            mQueryString = query;
        }

        public String getQueryString() {
            return mQueryString;
        }

        public int getPageNum() {
            return mPageNum;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRange;

        public SearchBound(LatLonPoint center, int range) {
            mCenter = center;
            mRange = range;
        }

        public LatLonPoint getCenter() {
            return mCenter;
        }

        public int getRange() {
            return mRange;
        }
    }
}
