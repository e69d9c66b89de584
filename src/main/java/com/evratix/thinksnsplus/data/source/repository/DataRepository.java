/*
 * Stores the logged-in account as JSON in shared preferences and parses it on demand. The parsed
 * object is cached in static fields shared by every instance and subclass, so all of them hand out
 * the same object. getAuthBean compares the stored JSON with the cached JSON to decide whether to
 * parse again, and isLogin and isTourist build on it. The injected sources are set only after
 * construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AdSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.local.CollectLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalSettingSource;
import com.evratix.thinksnsplus.data.source.local.LocalUserSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The auth repository: keeps the logged-in account (its token and user) on this device, and
 * holds the local sources that belong to that account.
 */
public class DataRepository {
    /**
     * Preference key for the account JSON, used by getAuthBean, saveAuthBean and clearAuthBean.
     */
    private static final String SP_AUTH_BEAN = "auth_bean";
    private static final String SP_THRID_AUTH = "thrid_auth";

    protected final ServiceManager mServiceManager;

    @Inject
    Application mContext;
    @Inject
    AccountRemoteSource mAccountRemoteSource;
    @Inject
    LocalUserSource mLocalUserSource;
    @Inject
    LocalSettingSource mLocalSettingSource;
    @Inject
    ApiServiceFactory mApiServiceFactory;
    @Inject
    AdSource mAdSource;
    @Inject
    AccountLocalSource mAccountLocalSource;
    @Inject
    CommentLocalSource mCommentLocalSource;
    @Inject
    TopicLocalSource mTopicLocalSource;
    @Inject
    NoticeLocalSource mNoticeLocalSource;
    @Inject
    RewardLocalSource mRewardLocalSource;
    @Inject
    CollectLocalSource mCollectLocalSource;
    @Inject
    DraftLocalSource mDraftLocalSource;

    private final Gson mGson = new Gson();

    /**
     * These fields are static so every DataRepository subclass instance sees one cache, which is
     * also why the lock is on the class. sAuthJson is the JSON that sAuthBean was parsed from or
     * written as.
     */
    private static String sAuthJson;
    private static AuthBean sAuthBean;

    @Inject
    public DataRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * The kept account, or null when nobody is logged in on this device.
     */
    public AuthBean getAuthBean() {
        // The preferences are read on every call, so a cleared or changed account is noticed even
        // though the cache is never reset.
        synchronized (DataRepository.class) {
            String json = SharePreferenceUtils.getString(mContext, SP_AUTH_BEAN);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // the same object until the kept account changes, so a change made on it is seen by all
            if (!json.equals(sAuthJson)) {
                // For example, after saveAuthBean(a) the stored JSON equals sAuthJson, so this
                // branch is skipped and a itself is returned. Only a stored JSON that differs from
                // sAuthJson causes a fresh parse.
                sAuthBean = mGson.fromJson(json, AuthBean.class);
                sAuthJson = json;
            }
            return sAuthBean;
        }
    }

    /**
     * Keeps the account in place of the one kept before. The account saved is the one handed out
     * from then on, so that a caller that changes the object it got before (a background task
     * does so while the screens do) keeps the others' changes.
     */
    public void saveAuthBean(AuthBean authBean) {
        synchronized (DataRepository.class) {
            // Cache and preference change together under the lock, so a getAuthBean on another
            // thread sees either the old pair or the new one.
            sAuthJson = mGson.toJson(authBean);
            sAuthBean = authBean;
            SharePreferenceUtils.saveString(mContext, SP_AUTH_BEAN, sAuthJson);
        }
    }

    /**
     * Forgets the kept account: nobody is logged in afterwards.
     */
    public void clearAuthBean() {
        // Only the preference is removed. The static cache stays, but getAuthBean returns null on
        // the empty JSON before it ever consults the cache.
        SharePreferenceUtils.remove(mContext, SP_AUTH_BEAN);
    }

    /**
     * Forgets the kept third-party login, so a later login starts without it.
     */
    public void clearThridAuth() {
        SharePreferenceUtils.remove(mContext, SP_THRID_AUTH);
    }

    /**
     * True when an account with an access token is kept.
     */
    public boolean isLogin() {
        AuthBean authBean = getAuthBean();
        // A stored account whose token is null or empty counts as not logged in.
        return authBean != null && !TextUtils.isEmpty(authBean.getAccess_token());
    }

    /**
     * A tourist browses without being logged in.
     */
    public boolean isTourist() {
        return !isLogin();
    }
}
