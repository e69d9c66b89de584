package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * The page that writes and sends a dynamic. So far only how it is opened: what is sent (belong,
 * type, paper plane or not) and, for a forward, the dynamic forwarded; the page itself comes with
 * the send screen.
 */
public class SendDynamicActivity extends AppCompatActivity {

    public static final String BUNDLE_SEND_DYNAMIC_DATA = "send_dynamic_data";
    public static final String BUNDLE_FORWARD_LETTER = "forward_letter";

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
     * Opens the page with no draft: the page starts from nothing.
     */
    public static void start(Context context) {
        start(context, null, null);
    }

    /**
     * @param letter the dynamic forwarded, null for a new dynamic
     */
    public static void start(Context context, SendDynamicDataBean sendDynamicDataBean, Letter letter) {
        Intent intent = new Intent(context, SendDynamicActivity.class);
        intent.putExtra(BUNDLE_SEND_DYNAMIC_DATA, (Parcelable) sendDynamicDataBean);
        if (letter != null) {
            intent.putExtra(BUNDLE_FORWARD_LETTER, (Parcelable) letter);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
