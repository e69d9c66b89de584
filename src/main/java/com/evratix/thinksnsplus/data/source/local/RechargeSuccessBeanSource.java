/*
 * Adds one batch write to CollectLocalSource: all the bills go into the RechargeSuccessBean table
 * in a single transaction through the application's DaoSession.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the user's bills (recharges and other wallet records) in the app's database. The bill *
 * screen's component also uses it as its CollectLocalSource.
 */
public class RechargeSuccessBeanSource extends CollectLocalSource {

    /**
     * The DAO is looked up on each save, and the cast there needs the Application to be an
     * AppApplication, or it throws ClassCastException.
     */
    @Inject
    public RechargeSuccessBeanSource(Application application) {
        super(application);
    }

    /**
     * Stores the bills, each in place of a kept one with the same id.
     */
    public void saveMultiData(List<RechargeSuccessBean> bills) {
        ((AppApplication) mContext).getDaoSession().getRechargeSuccessBeanDao().insertOrReplaceInTx(bills);
    }
}
