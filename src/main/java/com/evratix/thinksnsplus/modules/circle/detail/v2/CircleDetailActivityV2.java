/*
 * Hosts the circle detail screen: builds CircleDetailFragmentV2 from the launch intent's extras,
 * makes that fragment the presenter's view through DaggerCircleDetailComponent, and offers
 * launchers that pass either a whole circle bean or only its id.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

public class CircleDetailActivityV2 extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    /**
     * Passes the whole bundle, so whichever of CIRCLE_BEAN or CIRCLE_ID was set reaches the
     * fragment.
     */
    protected CircleDetailFragmentV2 createFragment() {
        return CircleDetailFragmentV2.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment must implement CircleDetailContractV2.View, or the cast throws
        // ClassCastException.
        DaggerCircleDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .circleDetailModule(new CircleDetailModule((CircleDetailContractV2.View) mContanierFragment))
                .build()
                .inject(this);
    }

    public static void start(Context context, CircleListBean circleListBean) {
        Intent intent = new Intent(context, CircleDetailActivityV2.class);
        // CLEAR_TOP closes any screens above an existing instance of this activity in the task
        // instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The bean must be Parcelable at runtime, or this cast throws ClassCastException.
        intent.putExtra(CircleDetailFragmentV2.CIRCLE_BEAN, (Parcelable) circleListBean);
        context.startActivity(intent);
    }

    public static void startWithId(Context context, Long circleId) {
        Intent intent = new Intent(context, CircleDetailActivityV2.class);
        intent.putExtra(CircleDetailFragmentV2.CIRCLE_ID, circleId);
        context.startActivity(intent);
    }
}
