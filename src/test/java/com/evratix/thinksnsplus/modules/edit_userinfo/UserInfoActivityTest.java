/*
 * Robolectric tests for the profile editor and the video upload screen behind it, run against a
 * stub server. Before each test the server starts and the user logs in as user 7 with a cname.
 * Schools and works are then stripped from the saved login. open() follows the old friends page's
 * button to the editor and waits for the name to load. Tests edit fields and return picker results
 * through Robolectric's activity shadows. They then check both the snackbar text and the server's
 * users and files collections.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.modules.home.mine2.upvideo.UploadVideoActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.EduListActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.EduListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity;
import com.evratix.thinksnsplus.modules.register.RegistrationTest;
import com.evratix.thinksnsplus.modules.shortvideo.list.TandianVideoListFragmentTest;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evratix.thinksnsplus.modules.talk.contact.oldfriend.OldFriendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;

import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest.forgetSnackbars;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile editor, opened from the old friends page: it shows the user's fields from the
 * server, each row opening its screen, and a saved change reaches the server; an empty name is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
        // Gives the stored user a cname, so the editor has a value to show in its own field.
        server.find("users", 7).addProperty("cname", "安");
        // No school yet, so the old friends page offers to fill in the profile.
        AuthBean auth = AppApplication.getInstance().getAuthRepository().getAuthBean();
        auth.getUser().setEdus(new ArrayList<>());
        auth.getUser().setWorks(new ArrayList<>());
        // Saved back through saveAuthBean so the emptied lists are in the stored login that later
        // screens read, not only in this copy.
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private UserInfoActivity open() throws InterruptedException {
        // caller() supplies the context that starts the page and opened() returns the activity it
        // started; old_school is passed as the page's kind.
        OldFriendListActivity.start(caller(), "old_school");
        OldFriendListActivity list = opened(OldFriendListActivity.class);
        list.findViewById(R.id.tv_create_circle).performClick();
        UserInfoActivity activity = opened(UserInfoActivity.class);
        EditText name = activity.findViewById(R.id.et_user_name);
        // Waiting for the loaded name ensures the server's profile is in the fields before a test
        // edits them.
        waitFor(() -> "Ann".equals(name.getText().toString()));
        return activity;
    }

    /**
     * Returns the snackbar's text once one is on screen.
     */
    private static String snack(Activity activity) throws InterruptedException {
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void aChangedNameAndIntroAreSavedOnTheServer() throws Exception {
        UserInfoActivity activity = open();
        // The cname set in setup appears in its own field.
        assertEquals("安", ((EditText) activity.findViewById(R.id.et_china_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("Anna");
        RegistrationTest.editIntro(activity, "Runs a lot");
        // The toolbar's right button saves, and the checks then read the stored user, so they pass
        // only if the save reached the server.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(activity.getString(R.string.userinfo_saved), snack(activity));
        assertEquals("Anna", server.find("users", 7).get("name").getAsString());
        assertEquals("Runs a lot", server.find("users", 7).get("intro").getAsString());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        UserInfoActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(activity.getString(R.string.userinfo_name_empty), snack(activity));
        // The stored name is unchanged, so the refusal leaves the server untouched.
        assertEquals("Ann", server.find("users", 7).get("name").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theExperienceCertificationAndAddressRowsShowTheirValuesAndOpenTheirScreens() throws Exception {
        JsonObject user = server.find("users", 7);
        // The user gets one education, one work and a passed user certification, and each must
        // show in its row.
        user.add("edus", new JsonParser().parse("[{\"type\":1,\"educational\":{\"title\":\"Oak School\"}}]"));
        user.add("works", new JsonParser().parse("[{\"type\":2,\"title\":\"Owl Press\"}]"));
        user.add("verified", new JsonParser().parse("{\"type\":\"user\",\"status\":1}"));
        UserInfoActivity activity = open();
        assertEquals("Oak School", ((TextView) activity.findViewById(R.id.tv_edit_edu)).getText().toString());
        assertEquals("Owl Press", ((TextView) activity.findViewById(R.id.tv_edit_work)).getText().toString());
        assertEquals(activity.getString(R.string.personal_certification_passed),
                ((TextView) activity.findViewById(R.id.tv_go_certification)).getText().toString());
        for (int row : new int[]{R.id.tv_video_choose, R.id.tv_choose_birth, R.id.tv_edit_edu, R.id.tv_edit_work, R.id.tv_go_certification}) {
            // A width above zero shows that each value row was laid out with room.
            assertTrue(activity.findViewById(row).getWidth() > 0);
        }
        int[] rows = {R.id.ll_edu, R.id.ll_work, R.id.tv_go_certification, R.id.bt_manage_address};
        Class<?>[] screens = {EduListActivity.class, EduListActivity.class, CertificationDetailActivity.class, GoodsAddressListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes each click's intent in turn, so the next loop step sees
            // the next one.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the work row (i == 1) must ask for the work list. The certification and address
            // screens may carry no such extra, and then the read falls back to 1; the check
            // expects that value to equal TYPE_EDU_LIST.
            assertEquals(i == 1 ? EduListFragment.TYPE_WORK_LIST : EduListFragment.TYPE_EDU_LIST, started.getIntExtra(EduListFragment.BUNDLE_TYPE, 1));
        }
    }

    /**
     * A file of the given name in the app's cache folder.
     */
    private static File file(String name) throws Exception {
        // The bytes only make the file exist; a video's cover frame comes from the shadow
        // retriever registered in video().
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private static File picture(File folder) throws Exception {
        File picture = new File(folder, "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4x4 PNG, so the picture can be decoded when the editor reads it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    @Test
    public void aPickedFileOfTheAppsOwnFolderIsRefused() throws Exception {
        UserInfoActivity activity = open();
        activity.findViewById(R.id.rl_change_head_container).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picture sits in the app's private files folder; the editor shows the expected
        // refusal text and uploads nothing.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(activity.getFilesDir()))));
        assertEquals("图片读取失败", snack(activity));
        assertTrue(server.collection("files").isEmpty());
    }

    @Test
    public void aPickedAvatarIsUploadedAndSavedAndTheTagRowOpensTheTagEditor() throws Exception {
        UserInfoActivity activity = open();
        activity.findViewById(R.id.rl_change_head_container).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The same kind of picture placed under external storage is accepted, uploaded and saved
        // as the avatar.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(Environment.getExternalStorageDirectory()))));
        waitFor(() -> server.find("users", 7).has("avatar"));
        // The avatar's url equals the stored file's url, which ties the upload to the profile
        // save.
        assertEquals(server.collection("files").get(0).get("url"),
                server.find("users", 7).getAsJsonObject("avatar").get("url"));

        activity.findViewById(R.id.ll_tag_container).performClick();
        // runs the click's debounce reset, which is kept across tests
        ShadowLooper.idleMainLooper();
        assertEquals(EditUserTagActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private UploadVideoActivity openVideo() throws InterruptedException {
        open().findViewById(R.id.tv_video_choose).performClick();
        return opened(UploadVideoActivity.class);
    }

    @Test
    public void aChosenVideoIsUploadedWithItsCoverAndSavedOnTheProfile() throws Exception {
        // Grants camera and audio, then mounts external storage with free blocks, so the upload
        // screen has the permissions and space set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        UploadVideoActivity activity = openVideo();
        activity.findViewById(R.id.rl_choose).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result hands over a VideoInfo under video_info; the delete button appearing
        // shows that it was taken.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("video_info", (Serializable) video("walk.mp4")));
        assertTrue(activity.findViewById(R.id.bt_del).isShown());
        TandianVideoListFragmentTest.assertLight(activity.findViewById(R.id.rl_play), R.id.bt_del);

        activity.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(() -> server.find("users", 7).has("video"));
        // The stored file is found by filename, so the check does not depend on the order in which
        // the cover and video were stored.
        JsonObject walk = server.collection("files").stream()
                .filter(stored -> "walk.mp4".equals(stored.get("filename").getAsString())).findFirst().get();
        assertEquals(walk.get("url"), server.find("users", 7).getAsJsonObject("video").getAsJsonObject("resource").get("url"));
        // A successful save also finishes the screen.
        waitFor(activity::isFinishing);
    }

    @Test
    public void aVideoRecordedAfterAFailedSaveIsTheOneSaved() throws Exception {
        UploadVideoActivity activity = openVideo();
        // Emptying the tokens makes the first save fail as unauthenticated; the copy is put back
        // once that message has shown.
        List<JsonObject> tokens = new ArrayList<>(server.collection("tokens"));
        server.collection("tokens").clear();
        // The video arrives through the event bus under this tag, the way a recording is
        // delivered, not through the picker.
        EventBus.getDefault().post(video("walk.mp4"), "event_get_record_video_info_for_user_thumb");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(() -> {
            TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
            return snack != null && "Unauthenticated.".equals(snack.getText().toString());
        });
        server.collection("tokens").addAll(tokens);

        EventBus.getDefault().post(video("run.mp4"), "event_get_record_video_info_for_user_thumb");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(() -> server.find("users", 7).has("video"));
        JsonObject run = server.collection("files").stream()
                .filter(stored -> "run.mp4".equals(stored.get("filename").getAsString())).findFirst().get();
        // The saved resource must be the second video, so a recording made after a failed save
        // replaces the earlier one.
        assertEquals(run.get("url"), server.find("users", 7).getAsJsonObject("video").getAsJsonObject("resource").get("url"));
    }

    /**
     * A video file of the name, with a frame for its cover.
     */
    private static VideoInfo video(String name) throws Exception {
        VideoInfo video = new VideoInfo();
        video.path = file(name).getPath();
        // Registers a frame at time 1 for the path, so a cover can be taken from the file.
        ShadowMediaMetadataRetriever.addFrame(video.path, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        return video;
    }

    @Test
    public void savingWithoutAVideoIsRefused() throws Exception {
        UploadVideoActivity activity = openVideo();
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        // Saving with no video chosen shows the expected refusal text and stores no file.
        assertEquals("请先上传视频后，再保存", snack(activity));
        assertTrue(server.collection("files").isEmpty());
    }
}
