/*
 * Adds nothing to GoodsCategoriesBeanGreenDaoImpl, so building it throws a ClassCastException
 * whenever the Application is not an AppApplication.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The GoodsCategoriesBeanGreenDaoImpl under the name that GoodsListComponentImpl, GoodsListPresenterMembersInjector use.
 */
public class GoodsDataSource extends GoodsCategoriesBeanGreenDaoImpl {

    @Inject
    public GoodsDataSource(Application application) {
        super(application);
    }
}
