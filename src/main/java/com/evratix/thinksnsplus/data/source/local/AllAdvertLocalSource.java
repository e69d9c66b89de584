/*
 * Stores an advert space in two parts. Its id, space and alias go to shared preferences as Gson
 * JSON, while its advert list goes to the injected RealAdvertLocalSource, keyed by the space id.
 * Reading puts the two parts back together. The advert store arrives by field injection after
 * construction, so both methods need the members injector to have run first.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Keeps the advert space the app last fetched on this device; its adverts are kept apart, per
 * space, by the injected RealAdvertLocalSource.
 */
public class AllAdvertLocalSource {
    /**
     * There is a single key, so only one space is kept and each save overwrites the previous one.
     */
    private static final String SP_ALL_ADVERT = "all_advert_space";

    protected final Application mContext;

    @Inject
    RealAdvertLocalSource mRealAdvertLocalSource;

    private final Gson mGson = new Gson();

    @Inject
    public AllAdvertLocalSource(Application application) {
        mContext = application;
    }

    /**
     * The kept advert space with its adverts, or null when none has been kept.
     */
    public AllAdverListBean getAllAdvert() {
        String json = SharePreferenceUtils.getString(mContext, SP_ALL_ADVERT);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AllAdverListBean space = mGson.fromJson(json, AllAdverListBean.class);
        // A space saved with a null id had no adverts stored, so none are attached to it when read
        // back.
        if (space.getId() != null) {
            space.setMRealAdvertListBeen(mRealAdvertLocalSource.getAdverts(space.getId()));
        }
        return space;
    }

    /**
     * Keeps the space in place of the one kept before, and its adverts with it.
     */
    public void saveAllAdvert(AllAdverListBean space) {
        if (space.getId() != null) {
            mRealAdvertLocalSource.saveAdverts(space.getId(), space.getMRealAdvertListBeen());
        }
        // Only id, space and alias are copied, so the advert list stays out of the JSON and is
        // kept only in the advert store.
        AllAdverListBean kept = new AllAdverListBean();
        kept.setId(space.getId());
        kept.setSpace(space.getSpace());
        kept.setAlias(space.getAlias());
        SharePreferenceUtils.saveString(mContext, SP_ALL_ADVERT, mGson.toJson(kept));
    }
}
