/*
 * Hosts the location-viewing screen: it creates the fragment from the intent's extras, then
 * componentInject builds the component with that fragment as the presenter's view and injects the
 * activity.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class LookLocationActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected LookLocationFragment createFragment() {
        return new LookLocationFragment().newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerLookLocationComponent
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .lookLocationModule(new LookLocationModule((LookLocationContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
