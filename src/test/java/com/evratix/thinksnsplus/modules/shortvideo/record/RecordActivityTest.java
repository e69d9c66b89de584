/*
 * Runs the recorder in Robolectric with no server, moving time forward on the paused main looper
 * so the countdown and the recording timer fire. The shutter tap starts a countdown from "3". The
 * first three idle seconds use up the countdown, the next six are recorded, and a second tap stops
 * the take. Done then starts the trimmer with a video that lasts about those six seconds, and its
 * file appears after a delay. Pressing done with no take starts nothing.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.shortvideo.clipe.TrimmerActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.TandianVideoListFragmentTest;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.fenrerix.shortvideo.view.ProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shutter counts down and records a take; done goes on to the trimmer with the video.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Test
    public void aTakeAfterTheCountdownGoesOnToTheTrimmer() throws Exception {
        // All four beans are null, so the recorder opens with nothing preset.
        RecordActivity.startWithBeans(caller(), null, null, null, null);
        RecordActivity record = opened(RecordActivity.class);
        TextView countdown = record.findViewById(R.id.tv_countdown);

        record.findViewById(R.id.btn_take).performClick();
        assertEquals("3", countdown.getText().toString());
        TandianVideoListFragmentTest.assertLight(record.findViewById(android.R.id.content), R.id.tv_countdown, R.id.tv_toolbar_left, R.id.tv_toolbar_right);
        // The countdown takes these first three seconds; recording starts only once it has run
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds have been recorded when this tap stops the take, and the progress bar then
        // stands at 0.4 of its length.
        record.findViewById(R.id.btn_take).performClick();
        assertEquals(0.4f, ((ProgressView) record.findViewById(R.id.tym_test)).getProgress(), 0.01f);

        record.findViewById(R.id.tv_toolbar_right).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be read once.
        Intent trim = shadowOf(record).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), trim.getComponent().getClassName());
        VideoInfo video = trim.getParcelableExtra("video");
        // The duration is in milliseconds, within 100 ms of the six recorded seconds.
        assertEquals(6000, video.duration, 100);
        // The file is written after the trimmer intent has gone out, so the test waits for the
        // path to exist.
        HomeActivityTest.waitFor(() -> new File(video.getPath()).exists());
    }

    @Test
    public void doneBeforeAnyTakeStaysOnTheRecorder() throws Exception {
        RecordActivity.startWithBeans(caller(), null, null, null, null);
        RecordActivity record = opened(RecordActivity.class);

        record.findViewById(R.id.tv_toolbar_right).performClick();
        // With no take, done starts no activity and the recorder stays open.
        assertNull(shadowOf(record).getNextStartedActivity());
        assertFalse(record.isFinishing());
    }
}
