/*
 * Hosts AdditionalInfoFragment and passes the launching intent's extras to it as arguments. It
 * injects through Dagger with a module built around that fragment as the view, ignores the back
 * button, and forwards activity results to the fragment.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * @describe 完善资料管理类
 */
public class AddtionalInfoActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return newFragment();
    }

    /**
     * Calls newInstance on a throwaway fragment to get the real one, carrying the intent extras.
     */
    protected AdditionalInfoFragment newFragment() {
        return new AdditionalInfoFragment().newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Casts mContanierFragment to the view interface, so this relies on the fragment from
        // getFragment already being in place when injection runs.
        DaggerAdditionalInfoComponent
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .additionalInfoModule(new AdditionalInfoModule((AdditionalInfoContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The empty body makes the back button do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddtionalInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((AdditionalInfoFragment)mContanierFragment).onActivityResult(requestCode, resultCode, data);
    }
}
