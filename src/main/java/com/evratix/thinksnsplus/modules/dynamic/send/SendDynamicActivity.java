/*
 * Hosts the dynamic-writing page and picks its fragment from the intent. Without the send-data
 * extra it shows the video post fragment; otherwise SendDynamicFragment receives all extras. Every
 * start method funnels through intent(), which always puts the data extra (possibly null) and adds
 * a new-task flag when the context is not an activity. Extras for a forwarded dynamic or an
 * organization circle are layered on top. The presenter component is built against the container
 * fragment, so that fragment must exist before componentInject runs.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * The page that writes and sends a dynamic: what is sent (belong, type, paper plane or not), for
 * a forward the dynamic forwarded, for an organization's post the organization. Opened with no
 * draft it sends a video with its title and place (the video post).
 */
public class SendDynamicActivity extends TSActivity<SendDynamicPresenter, SendDynamicFragment> {

    public static final String BUNDLE_SEND_DYNAMIC_DATA = "send_dynamic_data";
    public static final String BUNDLE_FORWARD_LETTER = "forward_letter";
    public static final String BUNDLE_CIRCLE = "send_dynamic_circle";

    @Override
    protected Fragment getFragment() {
        // start(Context) passes null data, so it always lands here.
        if (getIntent().getParcelableExtra(BUNDLE_SEND_DYNAMIC_DATA) == null) {
            return SendGuangJieVideoFragment.Companion.initFragment();
        }
        return SendDynamicFragment.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is handed to the module as the presenter's view.
        DaggerSendDynamicPresenterComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new SendDynamicModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The mask chooser is started from the activity: its result goes to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the mask request is forwarded, since the mask chooser is started with the activity.
        // The other pages are started with the fragment and return to it directly.
        if (requestCode == SendDynamicFragment.REQUEST_MASK) {
            mContanierFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        start(context, sendDynamicDataBean, null);
    }

    /**
     * The name the post-type picker uses for {@link #startToSendDynamicActivity}.
     */
    public static void startSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        start(context, sendDynamicDataBean, null);
    }

    /**
     * The name the goods screens use for {@link #startToSendDynamicActivity}.
     */
    public static void startSendDynamic(Context context, SendDynamicDataBean sendDynamicDataBean) {
        start(context, sendDynamicDataBean, null);
    }

    /**
     * Same result as the other two-argument starts: no forward and no circle.
     */
    public static void start(Context context, SendDynamicDataBean sendDynamicDataBean) {
        start(context, sendDynamicDataBean, null);
    }

    /**
     * Opens the page with no draft: the video post.
     */
    public static void start(Context context) {
        start(context, null, null);
    }

    /**
     * A post into the organization circle.
     */
    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean, CircleListBean circle) {
        // The circle is read only by SendDynamicFragment, which is used only when the data is
        // non-null.
        context.startActivity(intent(context, sendDynamicDataBean).putExtra(BUNDLE_CIRCLE, (Parcelable) circle));
    }

    /**
     * @param letter the dynamic forwarded, null for a new dynamic
     */
    public static void start(Context context, SendDynamicDataBean sendDynamicDataBean, Letter letter) {
        Intent intent = intent(context, sendDynamicDataBean);
        // A null letter adds no extra, so the fragment reads null for the forward.
        if (letter != null) {
            intent.putExtra(BUNDLE_FORWARD_LETTER, (Parcelable) letter);
        }
        context.startActivity(intent);
    }

    private static Intent intent(Context context, SendDynamicDataBean sendDynamicDataBean) {
        Intent intent = new Intent(context, SendDynamicActivity.class);
        // Put even when null; the activity reads null as the video post.
        intent.putExtra(BUNDLE_SEND_DYNAMIC_DATA, (Parcelable) sendDynamicDataBean);
        // Starting an activity from a non-activity context requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
