/*
 * Wraps the dynamic client taken from ServiceManager together with the Application, and offers
 * static helpers for the coin name and the cached gift list. The coin, currency and score names
 * all resolve to the same string resource. getAllTags routes its server call through
 * UserInfoRepository.onMain.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.GiftBean;
import com.google.gson.Gson;

import com.evratix.thinksnsplus.R;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import com.evratix.thinksnsplus.data.beans.TagCategoryBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Dynamics (feed posts) from the server. Its calls come in with the callers that use them.
 */
public class DynamicRepository {
    protected final DynamicClient mDynamicClient;

    protected final Application mContext;

    @Inject
    public DynamicRepository(ServiceManager serviceManager, Application application) {
        mDynamicClient = serviceManager.getDynamicClient();
        mContext = application;
    }

    /**
     * The name of the app's coin, which users pay and earn.
     */
    public static String getGoldName(Context context) {
        return context.getString(R.string.gold_name);
    }

    /**
     * The reward gifts of the site configuration last fetched (kept by BaseDynamicRepository under
     * "system_bootstrappers"), or null when none is configured.
     */
    public static List<GiftBean> getGiftList() {
        // Uses the global application instance, so callers need not pass a context.
        String json = SharePreferenceUtils.getString(AppApplication.getInstance(), "system_bootstrappers");
        // An empty or missing string yields null without parsing; otherwise the whole
        // SystemConfigBean is parsed on every call, and only its gifts are returned.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SystemConfigBean.class).getGifts();
    }

    /**
     * Both this and getScoreUnitName always return the gold_name resource via getGoldName.
     */
    public static String getCurrencyName(Context context) {
        return getGoldName(context);
    }

    public static String getScoreUnitName(Context context) {
        return getGoldName(context);
    }

    /**
     * The tag categories with their tags.
     */
    public Observable<List<TagCategoryBean>> getAllTags() {
        return UserInfoRepository.onMain(mDynamicClient.getAllTags());
    }
}
