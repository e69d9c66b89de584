/*
 * onCreate opens the database, registers ActivityHandler for lifecycle callbacks, initialises the
 * contacts and chat SDKs and the call receiver, then builds the app graph and injects the two
 * repositories. Every static helper here reads sInstance, so none of them works before onCreate
 * has run. The many auth and user-id getters are aliases of getmCurrentLoginAuth and getMyUserId,
 * which read the auth repository through mUserInfoRepository. authorize is handed to ClientModule
 * together with the base URL, so each request reads the current account when it is sent.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.ClientModule;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailDataSource;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.chat.call.CallReceiver;
import com.github.tamir7.contacts.Contacts;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The app: builds the app-wide graph at start, on the base-URL setting (ApiConfig.APP_DOMAIN), and
 * holds the repositories that keep the logged-in account; the chat's incoming calls open the call
 * screen.
 */
public class AppApplication extends Application {

    /**
     * File name of the database opened in onCreate.
     */
    static final String DB_NAME = "app.db";

    /**
     * Set first thing in onCreate and null until then.
     */
    private static AppApplication sInstance;

    private DaoSession mDaoSession;

    @Inject
    DynamicRepository mDynamicRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    /**
     * Holds the app-wide graph, built once in onCreate.
     */
    public static class AppComponentHolder {
        /**
         * Set in onCreate; getAppComponent returns null before it is built.
         */
        static AppComponent appComponent;

        public static AppComponent getAppComponent() {
            return appComponent;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // getWritableDb creates or upgrades the database file here, on the main thread, before any
        // activity starts.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
        registerActivityLifecycleCallbacks(ActivityHandler.getInstance());
        Contacts.initialize(this);
        EMClient.getInstance().init(this, new EMOptions());
        // Registered for the application's lifetime, with an action name taken from the chat
        // client initialised on the line above.
        registerReceiver(new CallReceiver(), new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction()));
        // Built after sInstance is set, because the authorize hook reads the account through
        // sInstance.
        AppComponentHolder.appComponent = AppComponentImpl.builder()
                .setApplicationModule(new AppModule(this))
                .setDataModule(new ClientModule(ApiConfig.APP_DOMAIN, AppApplication::authorize))
                .setClientModule(new RemoteClientModule())
                .setImageModule(new ImageModule())
                .build();
        // Fills the @Inject fields; getAuthRepository and every auth getter depend on this.
        AppComponentHolder.appComponent.inject(this);
    }

    public static AppApplication getInstance() {
        return sInstance;
    }

    /**
     * The app's database, opened at start.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public DataRepository getAuthRepository() {
        // Throws if called before injection has run, since mUserInfoRepository is still null then.
        return mUserInfoRepository.getAuthRepository();
    }

    /**
     * The logged-in user's id, or 0 for a tourist. (Named so that it hides no method of Context:
     * android-all, the compile-time Android here, has Context.getUserId().)
     */
    public static long getMyUserId() {
        AuthBean authBean = sInstance.getAuthRepository().getAuthBean();
        // Any missing link gives 0: no auth, no user, or a null boxed id. Otherwise the id is
        // unboxed.
        return authBean == null || authBean.getUser() == null || authBean.getUser().getUser_id() == null
                ? 0 : authBean.getUser().getUser_id();
    }

    /**
     * This method and the next two return getMyUserId() unchanged.
     */
    public static long getCurrentUserId() {
        return getMyUserId();
    }

    public static long getMyUserIdWithdefault() {
        return getMyUserId();
    }

    public static long getMyUserIdWithDefault() {
        return getMyUserId();
    }

    /**
     * The app's work on each request: a logged-in user's requests carry the user's token.
     */
    static Response authorize(Interceptor.Chain chain) throws IOException {
        AuthBean auth = getmCurrentLoginAuth();
        // With no account or a blank token, the request goes out exactly as built, without
        // authorisation.
        if (auth == null || TextUtils.isEmpty(auth.getAccess_token())) {
            return chain.proceed(chain.request());
        }
        // E.g. token abc gives the header "Authorization: Bearer abc", which replaces any
        // Authorization header the request already had.
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + auth.getAccess_token()).build());
    }

    /**
     * The logged-in account, or null for a tourist. The same object is handed out until the kept
     * account changes, so a change made on it is seen by every caller.
     */
    public static AuthBean getmCurrentLoginAuth() {
        return sInstance.getAuthRepository().getAuthBean();
    }

    /**
     * This method and every one down to getCurrentAuth return getmCurrentLoginAuth() unchanged.
     */
    public static AuthBean getMyAuth() {
        return getmCurrentLoginAuth();
    }

    public static AuthBean getCurrentLoginAuth() {
        return getmCurrentLoginAuth();
    }

    public static AuthBean getAuthBean() {
        return getmCurrentLoginAuth();
    }

    public static AuthBean getLoginAuth() {
        return getmCurrentLoginAuth();
    }

    public static AuthBean getCurrentLogin() {
        return getmCurrentLoginAuth();
    }

    public static AuthBean getCurrentLoginInfo() {
        return getmCurrentLoginAuth();
    }

    public static AuthBean getCurrentAuth() {
        return getmCurrentLoginAuth();
    }

    /**
     * The logged-in user's coins, as the kept account last heard them ("0" for a tourist).
     */
    public static String getMyGoldCount() {
        AuthBean authBean = getmCurrentLoginAuth();
        // Uses the same null chain as getMyUserId; e.g. a kept sum of 120 gives the text "120".
        return String.valueOf(authBean == null || authBean.getUser() == null || authBean.getUser().getCurrency() == null
                ? 0 : authBean.getUser().getCurrency().getSum());
    }

    /**
     * Adds change (negative: spent) to the logged-in user's coins and keeps the account.
     */
    public static void updateCurrentUserScore(int change) {
        AuthBean authBean = getmCurrentLoginAuth();
        // Without a logged-in user, the change is dropped.
        if (authBean == null || authBean.getUser() == null) {
            return;
        }
        if (authBean.getUser().getCurrency() == null) {
            // A missing currency is replaced by a fresh IntegrationBean, whose sum becomes the
            // base for the change.
            authBean.getUser().setCurrency(new IntegrationBean());
        }
        IntegrationBean currency = authBean.getUser().getCurrency();
        // Changed in place on the shared account object before it is saved; e.g. a sum of 100 with
        // change -30 leaves 70.
        currency.setSum(currency.getSum() + change);
        sInstance.getAuthRepository().saveAuthBean(authBean);
    }

    public static void updateScore(int change) {
        // Alias of updateCurrentUserScore.
        updateCurrentUserScore(change);
    }

    public UserInfoRepository getUserInfoRepository() {
        return mUserInfoRepository;
    }

    public static AppComponent getAppComponent() {
        // Null until onCreate has built the graph.
        return AppComponentHolder.getAppComponent();
    }

    /**
     * The app-wide graph, under the names some screens use.
     */
    public static class AppApplicationCompanion {
        public static AppComponent getAppComponent() {
            return AppComponentHolder.getAppComponent();
        }

        /**
         * Despite its name, returns the graph, not the application.
         */
        public static AppComponent getInstance() {
            return AppComponentHolder.getAppComponent();
        }
    }

    public static class AppComponentCompanion {
        public static AppComponent getmAppComponent() {
            return AppComponentHolder.getAppComponent();
        }
    }

    /**
     * A new, stateless holder on every call.
     */
    public static DataComponent getDataComponent() {
        return new DataComponent();
    }

    /**
     * The app's local data sources, over its database.
     */
    public static class DataComponent {
        public DataComponent getLocalSources() {
            return this;
        }

        public DynamicDetailDataSource getDynamicDetailDataSource() {
            // A new data source over the application on every call.
            return new DynamicDetailDataSource(sInstance);
        }
    }
}
