/*
 * Adds getAllAdvertList as another name for getAllAdvert. It reads through the same shared
 * preferences and injected advert store as the parent, and also returns null when nothing has been
 * kept.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;

import javax.inject.Inject;

/**
 * The kept advert space under the name that the goods list uses.
 */
public class AllAdvertListBeanGreenDaoImpl extends AllAdvertLocalSource {

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application application) {
        super(application);
    }

    /**
     * The kept advert space with its adverts, or null when none has been kept.
     */
    public AllAdverListBean getAllAdvertList() {
        return getAllAdvert();
    }
}
