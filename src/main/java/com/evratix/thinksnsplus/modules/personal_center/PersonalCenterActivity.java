/*
 * Starts the personal center for a user by putting the user bean in the intent. The whole extras
 * bundle is then handed to PersonalCenterContainerFragment as the page. The back key is offered to
 * that fragment first.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;

/**
 * A user's personal center: the page of PersonalCenterContainerFragment for the user it is opened
 * with.
 */
public class PersonalCenterActivity extends TSActivity {

    public static final String BUNDLE_USER = "personal_center_data";

    public static void start(Context context, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        // The cast selects the Parcelable overload of putExtra, so the bean travels in the extras
        // that getFragment passes on.
        intent.putExtra(BUNDLE_USER, (Parcelable) userInfoBean);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws on startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return PersonalCenterContainerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }

    @Override
    public void onBackPressed() {
        // The cast assumes the container is the fragment from getFragment. The activity closes
        // only when the fragment reports that it did not consume the key.
        if (!((PersonalCenterContainerFragment) mContanierFragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
