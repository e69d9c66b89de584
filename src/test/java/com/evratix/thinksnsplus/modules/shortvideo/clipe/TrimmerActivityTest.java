/*
 * Tests that trimming a video hands a clip of the chosen length on to the post screen. The source
 * file holds three bytes, and ShadowMediaMetadataRetriever reports a duration for its path, so the
 * trimmer treats it as a video of that length. The helpers caller() and opened() from
 * MyFriendsListActivityTest supply the launching activity and build the screen it started.
 */
package com.evratix.thinksnsplus.modules.shortvideo.clipe;

import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.cydatra.videotrimmerlibrary.VideoTrimmerView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.fenrerix.shortvideo.media.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trimmer cuts the range that its handles choose from the video and goes on to post it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimmerActivityTest {

    @Test
    public void theChosenRangeGoesOnToANewVideoDynamic() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Registers 20000 ms as the file's duration, so the range chosen below lies well inside
        // the video.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        VideoInfo video = new VideoInfo();
        video.path = file.getPath();
        TrimmerActivity.startWithVideo(caller(), video);
        TrimmerActivity trimmer = opened(TrimmerActivity.class);

        ((VideoTrimmerView) trimmer.findViewById(R.id.trimmer_view)).setRange(2000, 7000);
        // Confirming the trim is expected to start the post screen directly.
        trimmer.findViewById(R.id.tv_toolbar_right).performClick();
        Intent send = shadowOf(trimmer).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), send.getComponent().getClassName());
        VideoInfo clip = ((SendDynamicDataBean) send.getParcelableExtra(SendDynamicActivity.BUNDLE_SEND_DYNAMIC_DATA)).getVideoInfo();
        // The clip's duration is the range length: 7000 - 2000 = 5000 ms.
        assertEquals(5000, clip.duration);
        // The clip file must hold the source's bytes unchanged, since the shadowed retriever and
        // three-byte file give the trimmer no real media to cut.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(clip.getPath()).toPath()));
    }
}
