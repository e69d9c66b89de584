package com.evratix.thinksnsplus.modules.chat.member;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * No screen of the first commit opens a group's member list: it opens through its own start. It
 * shows the members that the server holds, and the owner's removal of one reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Ann (7, logged in), Bob (8) and Carol (9).
     */
    public static void people(AppServer server) {
        HomeActivityTest.logIn(server, "Ann");
        user(server, 8, "Bob");
        user(server, 9, "Carol");
    }

    public static void user(AppServer server, long id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        server.insert("users", user);
    }

    /**
     * Runs the main looper until condition holds, for at most five seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The texts of the view viewId in each row of the activity's list, once the list shows rows.
     */
    public static List<String> rowTexts(TSActivity<?, ? extends TSListFragment<?, ?>> activity, int viewId) throws InterruptedException {
        waitFor(() -> !activity.getContanierFragment().getListDatas().isEmpty());
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int row = 0; row < rows.getChildCount(); row++) {
            texts.add(((TextView) rows.getChildAt(row).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /**
     * Logs the chat SDK in as Ann.
     */
    public static void chatLogIn(AppServer server) {
        server.find("users", 7).addProperty("im_pwd_hash", "secret");
        EMClient.getInstance().login("7", "secret", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * A group named name of the users of the ids, the first its owner; its id.
     */
    public static long group(AppServer server, String name, String description, long... members) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("description", description);
        group.addProperty("owner", members[0]);
        JsonArray ids = new JsonArray();
        for (long member : members) {
            ids.add(member);
        }
        group.add("members", ids);
        return server.insert("chat_groups", group).get("id").getAsLong();
    }

    /**
     * The group of the id as a screen is handed it.
     */
    public static ChatGroupBean chatGroup(long id, String name) {
        ChatGroupBean group = new ChatGroupBean();
        group.setId(String.valueOf(id));
        group.setName(name);
        group.setOwner(7);
        return group;
    }

    @Test
    public void theOwnerSeesTheMembersAndRemovesOne() throws Exception {
        people(server);
        long id = group(server, "Chess", "", 7, 8, 9);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GroupMemberListActivity.start(caller, chatGroup(id, "Chess"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GroupMemberListActivity members = Robolectric.buildActivity(GroupMemberListActivity.class, intent).setup().get();

        assertEquals(Arrays.asList("Ann", "Bob", "Carol"), rowTexts(members, R.id.tv_name));
        assertEquals(members.getString(R.string.group_members_format, 3),
                ((TextView) members.findViewById(R.id.tv_toolbar_center)).getText().toString());
        RecyclerView rows = members.findViewById(R.id.swipe_target);
        assertNotEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_remove).getVisibility());

        rows.getChildAt(1).findViewById(R.id.tv_remove).performClick();
        waitFor(() -> members.getContanierFragment().getListDatas().size() == 2);
        assertEquals("[7,9]", server.find("chat_groups", id).get("members").toString());
        assertEquals(Arrays.asList("Ann", "Carol"), rowTexts(members, R.id.tv_name));
    }
}
