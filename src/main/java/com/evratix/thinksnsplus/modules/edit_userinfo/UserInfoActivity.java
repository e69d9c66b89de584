/*
 * Hosts a UserInfoFragment, builds its dependency component and forwards key presses and activity
 * results to that fragment.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class UserInfoActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected UserInfoFragment createFragment() {
        return new UserInfoFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment is cast to UserInfoContract.View and given to the module, so it must
        // already exist and implement that interface or the cast throws ClassCastException.
        UserInfoComponentImpl.builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .userInfoModule(new UserInfoModule((UserInfoContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first; the activity's default handling runs only when the
        // fragment returns false.
        return ((UserInfoFragment) mContanierFragment).onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity's own handling runs before the fragment sees the result.
        super.onActivityResult(requestCode, resultCode, data);
        ((UserInfoFragment) mContanierFragment).onActivityResult(requestCode, resultCode, data);
    }
}
