/*
 * Drives sending a dynamic from the home shell's post button or the send screen's own starters,
 * and checks what the stub server stores and what the user is told. pick builds a HomeActivity,
 * taps its post button and then taps the picker cell whose text matches the given string. It
 * returns the SendDynamicActivity built from the next recorded intent and keeps the home shell in
 * a static field for later reads. next waits for each screen a tap starts. writeAndPublish taps
 * publish without waiting, and published then polls the feeds collection for the stored dynamic.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.reward.DynamicRewardActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.home.dynamic.HomeDynamicListFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing and sending a dynamic from the post button: a story, a paid photo, a help post with its
 * reward; and what an empty post is told.
 */
@RunWith(RobolectricTestRunner.class)
public class SendDynamicActivityTest {

    /**
     * Started, with snackbars forgotten and Ann logged in, before each test, and stopped after it.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Intent next() throws InterruptedException {
        // Up to 200 tries of idling the looper and checking for a recorded intent, 50 ms apart.
        // About 10 seconds in all pass before it fails.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No screen opened");
    }

    /**
     * The home shell that the last pick started from.
     */
    private static HomeActivity home;

    /**
     * Taps the home shell's post button and the picker's entry type: the send screen it opens.
     */
    private static SendDynamicActivity pick(int type) throws InterruptedException {
        // A new home shell for every pick, so the static home always refers to the latest one.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains the intents the home shell recorded during setup, so that next() returns the
        // picker's intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the home shell started before
        }
        home.findViewById(R.id.fl_post).performClick();
        SelectDynamicTypeActivity picker = Robolectric.buildActivity(SelectDynamicTypeActivity.class, next()).setup().get();
        // Lets the picker's grid fill its cells before they are read.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = picker.findViewById(R.id.select_dynamic_parent);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // contentEquals compares the resource string with the cell's CharSequence. If no cell
            // matches, nothing is tapped and the next() that follows fails.
            if (picker.getString(type).contentEquals(((TextView) grid.getChildAt(i)).getText())) {
                grid.getChildAt(i).performClick();
            }
        }
        return Robolectric.buildActivity(SendDynamicActivity.class, next()).setup().get();
    }

    private static void writeAndPublish(SendDynamicActivity send, String content) {
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_content)).setText(content);
        send.findViewById(R.id.tv_toolbar_right).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The dynamic the server holds, once it has one.
     */
    private JsonObject published() throws InterruptedException {
        // Waits up to about 10 seconds for the first stored dynamic; the tests here publish at
        // most one.
        for (int i = 0; i < 200 && server.collection("feeds").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return server.collection("feeds").get(0);
    }

    @Test
    public void aStoryFromThePostButtonReachesTheServer() throws Exception {
        SendDynamicActivity send = pick(R.string.send_story);
        writeAndPublish(send, "A walk by the river");

        JsonObject story = published();
        assertEquals("A walk by the river", story.get("feed_content").getAsString());
        assertEquals(7, story.get("user_id").getAsInt());
        // A story is stored with plane 0.
        assertEquals(0, story.get("plane").getAsInt());
        assertTrue(send.isFinishing());
        // The home feed page is looked up in the shell that pick created, to check that the new
        // story reaches it.
        HomeDynamicListFragment feed = (HomeDynamicListFragment) home.getContanierFragment().getChildFragmentManager().getFragments()
                .stream().filter(page -> page instanceof HomeDynamicListFragment).findFirst().get();
        for (int i = 0; i < 200 && feed.getListDatas().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("A walk by the river", feed.getListDatas().get(0).getFeed_content());
    }

    @Test
    public void anEmptyPostIsToldToWriteSomething() throws Exception {
        // Starts the send screen straight from a new story, without the post button or the picker.
        SendDynamicActivity.startToSendDynamicActivity(RuntimeEnvironment.getApplication(), HomeFragment.newStory());
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class, next()).setup().get();
        // Content of spaces only must count as empty.
        writeAndPublish(send, "   ");

        // The snackbar is looked up in the send screen's own view tree right after publishing.
        TextView snack = send.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(send.getString(R.string.dynamic_send_content_empty), snack.getText().toString());
    }

    @Test
    public void aMaskVideoWithoutItsPlaceIsToldToChooseOne() throws Exception {
        SendDynamicActivity send = pick(R.string.send_mask);
        VideoInfo video = new VideoInfo();
        video.path = "dusk.mp4";
        video.coverPath = "dusk.jpg";
        // what the video selector answers; the selector joins with the short video part
        send.getContanierFragment().onActivityResult(SendDynamicFragment.REQUEST_VIDEO, Activity.RESULT_OK,
                new Intent().putExtra("video_info", (Serializable) video));
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_video_title)).setText("Dusk");
        writeAndPublish(send, "The river at dusk");

        TextView snack = send.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(send.getString(R.string.dynamic_send_location_empty), snack.getText().toString());
    }

    @Test
    public void aMaskVideosPhotoButtonOpensNoPhotoPicker() throws Exception {
        SendDynamicActivity send = pick(R.string.send_mask);
        VideoInfo video = new VideoInfo();
        video.path = "dusk.mp4";
        video.coverPath = "dusk.jpg";
        send.getContanierFragment().onActivityResult(SendDynamicFragment.REQUEST_VIDEO, Activity.RESULT_OK,
                new Intent().putExtra("video_info", (Serializable) video));
        // pick already took every intent up to the send screen, so any intent recorded now comes
        // from this tap.
        send.findViewById(R.id.iv_type_photo).performClick();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPaidPhotoGoesOutWithItsTollAndOnlyItsAuthorSeesIt() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "river.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a few bytes so that the picked image path names a real file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ImageBean picked = new ImageBean();
        picked.setImgUrl(photo.getAbsolutePath());
        SendDynamicDataBean story = HomeFragment.newStory();
        story.setDynamicPrePhotos(Collections.singletonList(picked));
        SendDynamicActivity.startSendDynamicActivity(RuntimeEnvironment.getApplication(), story);
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class, next()).setup().get();

        RecyclerView photos = send.findViewById(R.id.rv_photo_list);
        // Measure and layout make the photo list create the cell for the picked photo.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1000);
        photos.getChildAt(0).findViewById(R.id.iv_dynamic_img).performClick();
        // The toll request is kept, so that the result can be delivered for this same request.
        Intent tollRequest = next();
        PictureTollActivity toll = Robolectric.buildActivity(PictureTollActivity.class, tollRequest).setup().get();
        // Chooses the second toll option and confirms it; the stored toll_type 1 and toll_money 5
        // come from this choice.
        toll.findViewById(R.id.rb_two).performClick();
        toll.findViewById(R.id.bt_top).performClick();
        // Robolectric does not pass results between built activities, so the toll screen's result
        // intent is handed back to the send screen by hand.
        shadowOf(send).receiveResult(tollRequest, Activity.RESULT_OK, shadowOf(toll).getResultIntent());
        writeAndPublish(send, "The river at dusk");

        JsonObject image = published().getAsJsonArray("images").get(0).getAsJsonObject();
        assertEquals(1, image.get("toll_type").getAsInt());
        assertEquals(5, image.get("toll_money").getAsInt());
        // The stored photo URL must refuse a stranger's token with 403 and serve the token this
        // test uses for the author with 200.
        assertEquals(403, status(image.get("url").getAsString(), "someone else"));
        assertEquals(200, status(image.get("url").getAsString(), "t7"));
    }

    private static int status(String url, String token) throws Exception {
        // Opens a real HTTP connection to the URL that the stub server handed out.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        // getResponseCode sends the request and returns only the status, without reading the body.
        return connection.getResponseCode();
    }

    @Test
    public void aHelpPostGoesOutWithItsReward() throws Exception {
        SendDynamicActivity send = pick(R.string.send_help);
        // Publishing a help post opens the reward screen instead of sending it right away.
        writeAndPublish(send, "My bike needs fixing");
        DynamicRewardActivity reward = Robolectric.buildActivity(DynamicRewardActivity.class, next()).setup().get();
        ((EditText) reward.findViewById(R.id.et_reward_count)).setText("20");
        ((UserInfoInroduceInputView) reward.findViewById(R.id.et_reward_info)).setText("The tools are in the shed");
        reward.findViewById(R.id.tv_submit).performClick();

        JsonObject need = published();
        assertEquals("My bike needs fixing", need.get("feed_content").getAsString());
        // A help post is stored as row_table need, with the reward amount and text from the reward
        // screen.
        assertEquals("need", need.get("row_table").getAsString());
        assertEquals(20, need.get("reward").getAsInt());
        assertEquals("The tools are in the shed", need.get("reward_text").getAsString());
    }

    @Test
    public void aDoubleTapOnPublishSendsTheHelpPostOnce() throws Exception {
        SendDynamicActivity send = pick(R.string.send_help);
        writeAndPublish(send, "My bike needs fixing");
        DynamicRewardActivity reward = Robolectric.buildActivity(DynamicRewardActivity.class, next()).setup().get();
        ((EditText) reward.findViewById(R.id.et_reward_count)).setText("20");
        reward.findViewById(R.id.tv_submit).performClick();
        // A short gap between the two taps on submit, so that the first send may already be under
        // way.
        Thread.sleep(100);
        reward.findViewById(R.id.tv_submit).performClick();

        published();
        // About a second more of looper turns after the first dynamic is stored, so that a second
        // send would have landed by now.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, server.collection("feeds").size());
    }
}
