/*
 * Hosts the reward step of publishing a dynamic. The activity's content is a DynamicRewardFragment
 * built from the launching intent's extras, and its presenter is injected through
 * DynamicRewardComponentImpl. Callers launch it with start or startWithDetail, which put the send
 * data, and optionally a detail bean, under the keys the fragment reads.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;

public class DynamicRewardActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return newFragment();
    }

    /**
     * Subclasses can override this to supply another fragment; the whole extras bundle becomes the
     * fragment's arguments, so every key set by the start methods reaches it unchanged.
     */
    protected DynamicRewardFragment newFragment() {
        return DynamicRewardFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module wraps mContanierFragment as the view; if that field is still null here,
        // building the presenter fails in the null check of
        // DynamicRewardModule_ProvideViewFactory.
        DynamicRewardComponentImpl
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new DynamicRewardModule((DynamicRewardContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    public static void start(Context context, SendDynamicDataBeanV2 bean) {
        Intent toGet = new Intent(context, DynamicRewardActivity.class);
        // The cast selects the Parcelable overload of putExtra, which the fragment reads back with
        // getParcelable under the same key.
        toGet.putExtra("send_dynamic_data", (Parcelable) bean);
        context.startActivity(toGet);
    }

    public static void startWithDetail(Context context, DynamicDetailBean bean, SendDynamicDataBeanV2 sendData) {
        Intent toGet = new Intent(context, DynamicRewardActivity.class);
        toGet.putExtra("send_dynamic_data", (Parcelable) sendData);
        // Only launches through this method supply "send_dynamic_detail", which the fragment's
        // getDynamic and the presenter's publishDynamic depend on.
        toGet.putExtra("send_dynamic_detail", (Parcelable) bean);
        context.startActivity(toGet);
    }
}
