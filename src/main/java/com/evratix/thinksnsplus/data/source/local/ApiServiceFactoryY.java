/*
 * Subclass of LocalUserSource with an injectable Application constructor and one extra write.
 * updateSingleData casts the inherited mContext to AppApplication and saves the given
 * DynamicDetailBean through that application's DAO session, so mContext must be an AppApplication
 * or the cast throws ClassCastException.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use; the need-apply screen keeps its dynamics through it.
 */
public class ApiServiceFactoryY extends LocalUserSource {

    @Inject
    public ApiServiceFactoryY(Application application) {
        super(application);
    }

    /**
     * Keeps the dynamic in the app's database in place of the kept one with its key.
     */
    public void updateSingleData(DynamicDetailBean dynamic) {
        ((AppApplication) mContext).getDaoSession().getDynamicDetailBeanDao().insertOrReplace(dynamic);
    }
}
