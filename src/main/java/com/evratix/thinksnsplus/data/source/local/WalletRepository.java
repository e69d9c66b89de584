/*
 * Writes WalletBean rows through the greenDAO DaoSession of the app, looking up the DAO on every
 * call instead of keeping it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.WalletBean;

import javax.inject.Inject;

/**
 * Keeps users' wallets in the app's database.
 */
public class WalletRepository {
    /**
     * Cast to AppApplication at each write, so a different Application type fails only on the
     * first insert.
     */
    protected final Application mContext;

    @Inject
    public WalletRepository(Application application) {
        mContext = application;
    }

    /**
     * Stores the wallet in place of a kept one with the same id.
     */
    public void insertOrReplace(WalletBean wallet) {
        ((AppApplication) mContext).getDaoSession().getWalletBeanDao().insertOrReplace(wallet);
    }
}
