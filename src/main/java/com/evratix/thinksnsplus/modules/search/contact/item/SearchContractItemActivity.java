/*
 * Hosts the fragment for one kind of results and passes it the intent extras as its arguments. It
 * injects through a component built with that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The screen of all results of one kind of the search.
 */
public class SearchContractItemActivity extends TSActivity<SearchContractItemPresenter, SearchContractItemFragment> {

    @Override
    protected Fragment getFragment() {
        return SearchContractItemFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Uses mContanierFragment as the module's view, so the fragment from getFragment must
        // already exist when this runs.
        SearchContractItemComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new SearchContractItemModule(mContanierFragment))
                .build().inject(this);
    }
}
