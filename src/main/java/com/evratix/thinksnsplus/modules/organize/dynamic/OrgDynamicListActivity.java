/*
 * Opens a screen for one organization's dynamic list. launch puts the given CircleListBean into
 * the intent under "ORG_DATA", and getFragment reads it back to build an OrgDynamicListFragment
 * for the "circle_module_ORG" module.
 */
package com.evratix.thinksnsplus.modules.organize.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

public class OrgDynamicListActivity extends TSActivity{



    @Override
    protected Fragment getFragment() {

        // The key read here must match the one launch writes. If the activity is started without
        // those extras, getExtras() returns null and this line throws.
        return OrgDynamicListFragment.newInstance("circle_module_ORG",
                (CircleListBean) getIntent().getExtras().getParcelable("ORG_DATA"),
                null);
    }

    @Override
    protected void componentInject() {

    }

    public static void launch(Context context, CircleListBean curOrg) {
        Intent intent = new Intent(context, OrgDynamicListActivity.class);
        intent.putExtra("ORG_DATA", (Parcelable) curOrg);
        context.startActivity(intent);
    }
}
