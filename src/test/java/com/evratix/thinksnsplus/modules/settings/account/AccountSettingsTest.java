/*
 * Tests two account settings against a stub server with Ann logged in: binding a phone number with
 * a verification code and password, and turning off the alert sound. The binding test first
 * presses confirm with nothing typed to get the empty-phone error. It then fills each field, using
 * the code the server recorded for that number, and checks the server, the cached login and the
 * next screen. The typing, code and settings helpers come from LoginActivityTest.
 */
package com.evratix.thinksnsplus.modules.settings.account;

import android.widget.CompoundButton;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;
import com.evratix.thinksnsplus.modules.settings.new_msg_tip.NewMsgTipSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.openSetting;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.sentCode;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.type;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a phone (where the launcher sends a user without one) and the new-message alerts (from
 * the mine tab's settings).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aUserWithoutAPhoneBindsOneWithAPasswordAndGoesHome() throws Exception {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        bind.findViewById(R.id.bt_sure).performClick();
        // Confirming with an empty phone is refused with the account_phone_empty tip.
        waitForText(bind, R.id.tv_error_tip, bind.getString(R.string.account_phone_empty));

        type(bind, R.id.et_phone, "13900000007");
        bind.findViewById(R.id.bt_send_verify_code).performClick();
        // The code must be requested before it can be read; sentCode returns the code the server
        // holds for this number.
        type(bind, R.id.et_verify_code, sentCode(server, "13900000007"));
        type(bind, R.id.et_password, "first77");
        type(bind, R.id.et_sure_password, "first77");
        bind.findViewById(R.id.bt_sure).performClick();
        // Binding completes asynchronously, and the screen finishing marks its end.
        HomeActivityTest.waitFor(bind::isFinishing);

        // The phone is checked in three places: the server's user row for id 7, the password
        // store, and the login cached in AppApplication.
        assertEquals("13900000007", server.find("users", 7).get("phone").getAsString());
        assertEquals("first77", server.collection("passwords").get(0).get("password").getAsString());
        assertEquals("13900000007", AppApplication.getAuthBean().getUser().getPhone());
        // After binding, the next screen started is HomeActivity.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserTurnsTheAlertSoundOff() {
        // openSetting opens settings item tv_ppw_item4 and returns the started activity as a
        // NewMsgTipSettingActivity.
        NewMsgTipSettingActivity tips = openSetting(R.id.tv_ppw_item4, NewMsgTipSettingActivity.class);
        CompoundButton sound = tips.findViewById(R.id.sw_sound);
        // The sound switch starts on.
        assertTrue(sound.isChecked());
        sound.performClick();
        // The saved NotifationConfigBean is read back from sp_notifacation_settings: sound is now
        // off while chat stays on, so only the toggled field changed.
        NotifationConfigBean kept = (NotifationConfigBean) SharePreferenceUtils.getObject(RuntimeEnvironment.getApplication(), "sp_notifacation_settings");
        assertFalse(kept.isSound());
        assertTrue(kept.isChat());
    }
}
