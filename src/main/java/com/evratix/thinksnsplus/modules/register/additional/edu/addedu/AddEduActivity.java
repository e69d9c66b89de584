/*
 * Hosts the add-education fragment, building it from the launch intent's extras. It wires the
 * add-education component, with the hosted fragment cast to the contract view as the module's
 * view.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class AddEduActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected AddEduFragment createFragment() {
        // newInstance is called on a throwaway fragment, and its result, built from the intent
        // extras, is what gets shown.
        return new AddEduFragment().newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // Casts the hosted fragment to the contract view, so the fragment must already be set and
        // must implement AddEduContract.View, or a ClassCastException is thrown.
        AddEduComponentImpl.builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .addEduModule(new AddEduModule((AddEduContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // The back key does nothing on this screen.
    }

    /**
     * Copies the given bundle into the intent's extras, which is where createFragment later reads
     * them.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddEduActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
