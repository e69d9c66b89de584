/*
 * saveMultiData casts the held Application to AppApplication to reach its DaoSession and writes
 * the whole list through greenDAO's insertOrReplaceInTx in one transaction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.MaskBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the masks a dynamic can be sent under in the app's database. The home circle list's *
 * component uses it as its NoticeLocalSource.
 */
public class MaskLocalSource extends NoticeLocalSource {

    /**
     * The Application given here is the one saveMultiData later casts, so it must be an
     * AppApplication or that call throws ClassCastException.
     */
    @Inject
    public MaskLocalSource(Application application) {
        super(application);
    }

    /**
     * Stores the masks, each in place of a kept one with the same id.
     */
    public void saveMultiData(List<MaskBean> masks) {
        ((AppApplication) mContext).getDaoSession().getMaskBeanDao().insertOrReplaceInTx(masks);
    }
}
