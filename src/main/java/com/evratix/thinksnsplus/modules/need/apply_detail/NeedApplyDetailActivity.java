/*
 * Hosts the need-apply-detail fragment and wires its presenter through
 * DaggerNeedApplyDetailComponent. The intent extras become the fragment's arguments.
 * componentInject uses the container fragment as the contract view, and start launches the screen
 * with a DynamicDetailBean under the "DATA" key.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

public class NeedApplyDetailActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected NeedApplyDetailFragment createFragment() {
        // The whole extras bundle is passed on, so the "DATA" entry set in start reaches the
        // fragment.
        return NeedApplyDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
            DaggerNeedApplyDetailComponent.builder()
                    .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .needApplyDetailModule(new NeedApplyDetailModule((NeedApplyDetailContract.View) mContanierFragment))
                .build().inject(this);
    }

    public static void start(Context context, DynamicDetailBean data) {
        Intent intent = new Intent(context, NeedApplyDetailActivity.class);
        // The cast throws ClassCastException at runtime if the bean passed in does not implement
        // Parcelable.
        intent.putExtra("DATA", (Parcelable) data);
        context.startActivity(intent);
    }
}
