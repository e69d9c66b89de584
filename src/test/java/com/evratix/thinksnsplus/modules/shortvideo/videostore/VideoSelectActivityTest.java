/*
 * Checks that choosing a video for a circle goes from the system content picker to the trimmer
 * with both the video and the circle attached. The test puts a file in external storage, launches
 * the select screen for a named circle and takes the pick intent that screen starts for a result.
 * It then returns the file's Uri as the picked content and reads the intent that opens the
 * trimmer.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.shortvideo.clipe.TrimmerActivity;
import com.fenrerix.shortvideo.media.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video picked from the device's storage for a circle goes on to the trimmer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {

    @Test
    public void aVideoPickedForACircleGoesOnToTheTrimmer() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "walk.mp4");
        // Only a path that exists is needed here; the three bytes are not a playable video.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        CircleListBean circle = new CircleListBean();
        circle.setName("Hikers");
        VideoSelectActivity.launchWithCircle(caller(), false, circle);
        VideoSelectActivity select = opened(VideoSelectActivity.class);

        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Returns an OK result holding a file Uri, as a picker would after the user chooses the
        // file.
        shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent trim = shadowOf(select).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), trim.getComponent().getClassName());
        // The trimmer gets the video as a plain file path, so the Uri must be resolved back to the
        // same file, and the circle travels under the "topic" extra.
        assertEquals(file.getPath(), ((VideoInfo) trim.getParcelableExtra("video")).getPath());
        assertEquals("Hikers", ((CircleListBean) trim.getParcelableExtra("topic")).getName());
    }
}
