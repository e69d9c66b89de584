/*
 * Drives the launch screen through Robolectric in four cases: a tourist, a logged-in user without
 * a phone, a logged-in user whose boot advert the local AppServer serves, and incoming view links.
 * Logins are written straight into the application's auth repository before launch, and server
 * data goes into AppServer collections. Each test then reads which activity the screen started and
 * whether it finished itself. Robolectric hands back the most recently started intent first, which
 * fixes the order in which the link test reads its intents.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.login.bind.BindPhoneActivity;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Builds and sets up the screen, then runs the main looper's queued tasks, so that work the
     * screen posts during setup has run before the test reads what it started.
     */
    private GuideActivity launch() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void startShowsTheGuideThenSendsATouristHome() {
        // Later calls to AppApplication.getInstance() rely on the app's own application class
        // being the one Robolectric built; this guards that.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        GuideActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.tv_skip));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoggedInUserWithoutPhoneBindsOneFirst() {
        // The saved auth has a user id but no phone. This is the case the test expects to be
        // routed to BindPhoneActivity instead of home.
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

    @Test
    public void aLoggedInLaunchFetchesTheBootAdvertThatTheNextLaunchShows() throws Exception {
        // The task service is one per process; an earlier test's one would keep the advert in that
        // test's application.
        Field service = BackgroundTaskManager.class.getDeclaredField("sInstance");
        service.setAccessible(true);
        // The first null is the receiver, which is allowed because sInstance is static; the second
        // null empties the field.
        service.set(null, null);
        AppServer server = AppServer.start();
        try {
            JsonObject space = new JsonObject();
            space.addProperty("space", "boot");
            space.addProperty("alias", "launch");
            // The advert row refers to its space by the id the server returned on insert.
            long spaceId = server.insert("advert_spaces", space).get("id").getAsLong();
            JsonObject advert = new JsonObject();
            advert.addProperty("space_id", spaceId);
            advert.addProperty("title", "opening day");
            advert.add("data", new JsonParser().parse("{\"image\":{\"image\":\"http://127.0.0.1:9/a.png\"}}"));
            server.insert("adverts", advert);
            UserInfoBean user = new UserInfoBean();
            user.setUser_id(7L);
            // A phone is set here, unlike in the bind-phone test, so this launch is not diverted
            // to BindPhoneActivity.
            user.setPhone("13800000000");
            AuthBean auth = new AuthBean();
            auth.setAccess_token("token");
            auth.setUser(user);
            AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);

            // the first launch hands the fetch to the background task service; a later one shows the advert
            GuideActivity activity = launch();
            // Relaunches up to 50 times, 100 ms apart (about five seconds), while tv_skip is still
            // hidden. The started activities of each launch that went on without the advert are
            // drained. That way the null check below sees only the launch that shows the advert.
            for (int i = 0; i < 50 && activity.findViewById(R.id.tv_skip).getVisibility() != View.VISIBLE; i++) {
                while (shadowOf(activity).getNextStartedActivity() != null) {
                    // a launch without the advert went on at once
                }
                Thread.sleep(100);
                activity = launch();
            }
            // A launch that shows the advert waits on it: tv_skip is visible and no next screen
            // has been started yet.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_skip).getVisibility());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("opening day", ((TextView) activity.findViewById(R.id.tv_advert_title)).getText().toString());

            // Skipping the advert is expected to continue to HomeActivity.
            activity.findViewById(R.id.tv_skip).performClick();
            assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLinkNamingAStoredSceneOpensItsScreenOverHome() throws Exception {
        AppServer server = AppServer.start();
        try {
            JsonObject scene = new JsonObject();
            scene.addProperty("path", "dynamic");
            scene.add("params", new JsonParser().parse("{\"id\":5}"));
            long key = server.insert("scenes", scene).get("id").getAsLong();
            // The link's last path segment is the id the server assigned to the scene. The test
            // expects the screen to resolve it to the stored path "dynamic" and params id 5.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://link.example/" + key));
            GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, link).setup().get();
            // Peeks rather than consumes, so both started intents stay queued for the checks
            // below; polls up to 50 times at 100 ms.
            for (int i = 0; i < 50 && !isDetail(shadowOf(activity).peekNextStartedActivity()); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // the dynamic's detail opens last, over home
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertTrue(isDetail(detail));
            // The scene's params id 5 arrives as the detail screen's dynamic id extra.
            assertEquals(5L, detail.getLongExtra(DynamicDetailActivity.BUNDLE_DYNAMIC_ID, 0));
            // With the detail intent consumed, the intent started before it is next, and it is
            // expected to be home.
            assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aStartWithAMailLinkGoesHome() {
        // A mail link names no stored scene, so the test expects the plain route home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:ann@example.com"));
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Null-safe, because while polling nothing may have started yet.
     */
    private static boolean isDetail(Intent intent) {
        return intent != null && DynamicDetailActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
