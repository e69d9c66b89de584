/*
 * Opens the QR card screen and passes its extras unchanged to MyCodeFragment, which reads the
 * type, user and circle keys below. componentInject builds the card's component with the fragment
 * as the view and a ShareModule bound to this activity.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The QR card of a user or a circle, with its share buttons.
 */
public class MyCodeActivity extends TSActivity<MyCodePresenter, MyCodeFragment> {

    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_USER = "user";
    public static final String BUNDLE_CIRCLE = "circle";

    /**
     * @param type   what the card is of (4: a circle)
     * @param user   the user whose card it is, or null
     * @param circle the circle whose card it is, or null
     */
    public static void start(Context context, int type, UserInfoBean user, CircleListBean circle) {
        // The casts select putExtra's Parcelable overload. A null user or circle is stored as a
        // null extra. For a user card, the fragment answers a null user by loading the logged-in
        // one.
        context.startActivity(new Intent(context, MyCodeActivity.class)
                .putExtra(BUNDLE_TYPE, type)
                .putExtra(BUNDLE_USER, (Parcelable) user)
                .putExtra(BUNDLE_CIRCLE, (Parcelable) circle));
    }

    @Override
    protected MyCodeFragment getFragment() {
        // getExtras carries the three keys set in start.
        return MyCodeFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerMyCodeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .myCodeModule(new MyCodeModule(mContanierFragment))
                .shareModule(new ShareModule(this))
                .build()
                .inject(this);
    }
}
