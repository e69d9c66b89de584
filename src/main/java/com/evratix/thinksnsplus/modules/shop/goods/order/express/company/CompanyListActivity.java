/*
 * Hosts the express company list and passes the intent's extras to the fragment. componentInject
 * is empty, so the fragment must obtain its presenter itself, as DaggerCompanyListComponent's
 * inject provides.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * Choosing an express company; the choice goes out as the event "event_get_choose_company".
 */
public class CompanyListActivity extends TSActivity<CompanyListPresenter, CompanyListFragment> {

    @Override
    protected Fragment getFragment() {
        return CompanyListFragment.Companion.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
