/*
 * Hosts the place picker. A fragment opens it for a result, with a flag for the no-location
 * choice, and getFragment passes the intent's extras on to LocationFragment. componentInject
 * builds the Dagger component, whose module carries that fragment as the presenter's view. The
 * fragment, not this activity, sets the result and finishes.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Picks the place a post is made at: the current location, a place around it or found by name,
 * or (where the caller allows it) no location. The choice comes back to the caller's
 * onActivityResult as RESULT_OK: the PoiItemBean chosen under {@link #BUNDLE_DATA}, none for no
 * location.
 */
public class LocationActivity extends TSActivity<LocationPresenter, LocationFragment> {

    /**
     * The result's key: the PoiItemBean chosen; absent when the user chose no location.
     */
    public static final String BUNDLE_DATA = "DATA";
    /**
     * Whether the "no location" row is offered; true when absent.
     */
    public static final String BUNDLE_CAN_CHOOSE_NO_LOCATION = "can_choose_no_location";

    /**
     * Opens the picker from fragment, whose onActivityResult receives the choice under
     * requestCode.
     */
    public static void startLocationActivity(Fragment fragment, int requestCode, boolean canChooseNoLocation) {
        Intent intent = new Intent(fragment.getContext(), LocationActivity.class);
        Bundle bundle = new Bundle();
        // Written even when true, so the fragment's default only matters for intents built some
        // other way.
        bundle.putBoolean(BUNDLE_CAN_CHOOSE_NO_LOCATION, canChooseNoLocation);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Fragment getFragment() {
        return LocationFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment must already exist here, since the module hands it to the
        // presenter as its view.
        DaggerLocationComponent.newBuilder()
                .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .setModule(new LocationModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
