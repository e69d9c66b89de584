package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The repository every app presenter holds: the site configuration, fetched from the server and
 * kept on this device.
 */
public class BaseDynamicRepository {
    private static final String SP_SYSTEM_BOOTSTRAPPERS = "system_bootstrappers";

    protected final CommonClient mCommonClient;

    @Inject
    Application mContext;

    private final Gson mGson = new Gson();

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * Fetches the site configuration on the IO scheduler and keeps it for
     * getBootstrappersInfoFromLocal.
     */
    public Observable<SystemConfigBean> getBootstrappersInfo() {
        return mCommonClient.getBootstrappersInfo()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<SystemConfigBean>() {
                    @Override
                    public void call(SystemConfigBean systemConfigBean) {
                        SharePreferenceUtils.saveString(mContext, SP_SYSTEM_BOOTSTRAPPERS, mGson.toJson(systemConfigBean));
                    }
                });
    }

    /**
     * The site configuration last fetched, or null when none has been fetched on this device.
     */
    public SystemConfigBean getBootstrappersInfoFromLocal() {
        String json = SharePreferenceUtils.getString(mContext, SP_SYSTEM_BOOTSTRAPPERS);
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, SystemConfigBean.class);
    }
}
