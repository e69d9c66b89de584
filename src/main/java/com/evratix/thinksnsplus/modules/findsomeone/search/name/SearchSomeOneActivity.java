/*
 * Hosts the name search and builds its presenter by hand. The presenter gets the fragment as its
 * view, then the application and its other members through PresenterInjector.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.PresenterInjector;

/**
 * Finding someone by name, to add as a friend; the message tab's + menu opens it.
 */
public class SearchSomeOneActivity extends TSActivity<SearchSomeOnePresenter, SearchSomeOneFragment> {

    @Override
    protected Fragment getFragment() {
        return new SearchSomeOneFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already exist here, since it becomes the presenter's view.
        mPresenter = new SearchSomeOnePresenter(mContanierFragment);
        PresenterInjector.injectApplication(mPresenter, this::getApplication);
        PresenterInjector.injectMethods(mPresenter);
    }
}
