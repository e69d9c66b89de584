/*
 * Stores each advert space's list as one JSON string in shared preferences under the prefix plus
 * the space id; saveAdverts writes or removes that string and getAdverts parses it back with Gson.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the adverts of each advert space on this device, one list per space id.
 */
public class RealAdvertLocalSource {
    /**
     * Space id 12 maps to the key real_advert_list_12.
     */
    private static final String SP_REAL_ADVERT = "real_advert_list_";

    protected final Application mContext;

    private final Gson mGson = new Gson();

    @Inject
    public RealAdvertLocalSource(Application application) {
        mContext = application;
    }

    /**
     * The adverts kept for the space, or null when none are kept.
     */
    public List<RealAdvertListBean> getAdverts(long spaceId) {
        String json = SharePreferenceUtils.getString(mContext, SP_REAL_ADVERT + spaceId);
        // A missing or empty string reads as null, but a saved empty list is stored as [] and
        // comes back as an empty list, not null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // RealAdvertListBean objects rather than generic maps.
        return mGson.fromJson(json, new TypeToken<List<RealAdvertListBean>>() {
        }.getType());
    }

    /**
     * Replaces the adverts kept for the space; null forgets them.
     */
    public void saveAdverts(long spaceId, List<RealAdvertListBean> adverts) {
        if (adverts == null) {
            SharePreferenceUtils.remove(mContext, SP_REAL_ADVERT + spaceId);
        } else {
            SharePreferenceUtils.saveString(mContext, SP_REAL_ADVERT + spaceId, mGson.toJson(adverts));
        }
    }
}
