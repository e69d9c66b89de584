/*
 * Adds a batch save to LocalUserSource. saveMultiData writes all given users through the greenDAO
 * UserInfoBeanDao in one transaction, replacing rows whose keys match.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that MineV2PresenterComponentImpl uses.
 */
public class UserInfoCache extends LocalUserSource {

    /**
     * Dagger calls this. The Application must be an AppApplication, or the cast in saveMultiData
     * throws ClassCastException.
     */
    @Inject
    public UserInfoCache(Application application) {
        super(application);
    }

    /**
     * Keeps the users in place of kept ones with their ids.
     */
    public void saveMultiData(List<UserInfoBean> users) {
        ((AppApplication) mContext).getDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(users);
    }
}
