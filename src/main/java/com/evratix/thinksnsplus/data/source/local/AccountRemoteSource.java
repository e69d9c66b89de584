/*
 * Reads and writes user rows in the app's local database through the UserInfoBeanDao that the
 * Application's DaoSession hands out. Each call fetches the DAO again through userDao(), so this
 * object keeps no state beyond the context. String ids are parsed to the long key before loading,
 * and every write replaces any row that has the same key.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * An on-device data source held by the auth repository: the users kept in the app's database.
 */
public class AccountRemoteSource {
    protected final Application mContext;

    @Inject
    public AccountRemoteSource(Application application) {
        mContext = application;
    }

    /**
     * The context is cast to AppApplication, so the injected Application must be of that class, or
     * the first read or write throws ClassCastException.
     */
    private UserInfoBeanDao userDao() {
        return ((AppApplication) mContext).getDaoSession().getUserInfoBeanDao();
    }

    /**
     * The kept user with this id, or null when none is kept or the id is not a number.
     */
    public UserInfoBean getUserInfoById(String userId) {
        try {
            // Long.valueOf throws NumberFormatException for a null, empty or non-numeric id such
            // as "12a", and the catch turns that into null. The id "12" loads the row with key 12.
            return userDao().load(Long.valueOf(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The kept user with this id, as getUserInfoById.
     */
    public UserInfoBean queryUserInfo(String userId) {
        return getUserInfoById(userId);
    }

    /**
     * The kept users with this phone number.
     */
    public List<UserInfoBean> queryByPhone(String phone) {
        return userDao().queryBuilder().where(UserInfoBeanDao.Properties.Phone.eq(phone)).list();
    }

    /**
     * Keeps the user in place of a kept one with its id; null is ignored.
     */
    public void insertOrReplace(UserInfoBean user) {
        if (user != null) {
            userDao().insertOrReplace(user);
        }
    }

    /**
     * Keeps the users, each in place of a kept one with its id.
     */
    public void saveUsers(List<UserInfoBean> users) {
        // All of the replacements run inside one transaction.
        userDao().insertOrReplaceInTx(users);
    }

    /**
     * Keeps the user fetched from the server in place of a kept one with its id; null is ignored.
     */
    public void saveUserInfo(UserInfoBean user) {
        insertOrReplace(user);
    }
}
