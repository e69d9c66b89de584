/*
 * Screen for ordering a knowledge item: it builds the order fragment and injects the order
 * presenter through a Dagger component.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.kownledge.KownledgeModule;

/**
 * Buying a knowledge item, handed in the extras as "kownledge_data".
 */
public class KownledgeOrderActivity extends TSActivity<KownledgeOrderPresenter, KownledgeOrderFragment> {

    @Override
    protected KownledgeOrderFragment getFragment() {
        // The intent's extras are handed to the fragment as they are, so the caller's
        // "kownledge_data" entry reaches it.
        return KownledgeOrderFragment.Companion.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as its view, so the fragment must exist first.
        KownledgeOrderComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .KownledgeModule(new KownledgeModule(mContanierFragment))
                .build().inject(this);
    }
}
