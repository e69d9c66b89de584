package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The QR card of a user or a circle. So far only how it is opened, with whose card; the page
 * itself comes with the QR card's screens.
 */
public class MyCodeActivity extends AppCompatActivity {

    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_USER = "user";
    public static final String BUNDLE_CIRCLE = "circle";

    /**
     * @param type   what the card is of (4: a circle)
     * @param user   the user whose card it is, or null
     * @param circle the circle whose card it is, or null
     */
    public static void start(Context context, int type, UserInfoBean user, CircleListBean circle) {
        context.startActivity(new Intent(context, MyCodeActivity.class)
                .putExtra(BUNDLE_TYPE, type)
                .putExtra(BUNDLE_USER, (Parcelable) user)
                .putExtra(BUNDLE_CIRCLE, (Parcelable) circle));
    }
}
