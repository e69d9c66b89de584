package com.evratix.thinksnsplus.modules.guide;

import android.content.Intent;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private GuideActivity launch() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void startShowsTheGuideThenSendsATouristHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        GuideActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.tv_skip));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoggedInUserWithoutPhoneBindsOneFirst() {
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(7L);
        AuthBean auth = new AuthBean();
        auth.setAccess_token("token");
        auth.setUser(user);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);

        GuideActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
