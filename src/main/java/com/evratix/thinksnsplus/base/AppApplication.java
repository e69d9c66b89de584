package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.ClientModule;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * The app: builds the app-wide graph at start, on the base-URL setting (ApiConfig.APP_DOMAIN), and
 * holds the repositories that keep the logged-in account.
 */
public class AppApplication extends Application {

    static final String DB_NAME = "app.db";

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
        static AppComponent appComponent;

        public static AppComponent getAppComponent() {
            return appComponent;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
        registerActivityLifecycleCallbacks(ActivityHandler.getInstance());
        AppComponentHolder.appComponent = AppComponentImpl.builder()
                .setApplicationModule(new AppModule(this))
                .setDataModule(new ClientModule(ApiConfig.APP_DOMAIN))
                .setClientModule(new RemoteClientModule())
                .setImageModule(new ImageModule())
                .build();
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
        return mUserInfoRepository.getAuthRepository();
    }

    /**
     * The logged-in user's id, or 0 for a tourist. (Named so that it hides no method of Context:
     * android-all, the compile-time Android here, has Context.getUserId().)
     */
    public static long getMyUserId() {
        AuthBean authBean = sInstance.getAuthRepository().getAuthBean();
        return authBean == null || authBean.getUser() == null || authBean.getUser().getUser_id() == null
                ? 0 : authBean.getUser().getUser_id();
    }
}
