/*
 * Opens a screen whose single fragment, VideoListFragment, takes the launch intent's extras as its
 * arguments, so the keys set in startVideoList are the ones the fragment reads. The activity also
 * pauses the playing video when it leaves the foreground and releases all players when it is
 * destroyed.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView;

import java.util.ArrayList;

/**
 * Video dynamics played one after another, from the one at the position given.
 */
public class VideoListActivity extends TSActivity {

    public static final String BUNDLE_VIDEOS = "videos";
    public static final String BUNDLE_SOURCE_TAG = "source_tag";
    public static final String BUNDLE_PLAY_POSITION = "play_position";
    public static final String BUNDLE_POSITION = "position";

    /**
     * @param playPosition where in the video to start playing, in milliseconds
     * @param position     the video of videos to start with
     */
    public static void startVideoList(Context context, ArrayList<DynamicDetailBean> videos, String sourceTag,
                                      long playPosition, int position) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putParcelableArrayListExtra(BUNDLE_VIDEOS, videos);
        intent.putExtra(BUNDLE_SOURCE_TAG, sourceTag);
        intent.putExtra(BUNDLE_PLAY_POSITION, playPosition);
        intent.putExtra(BUNDLE_POSITION, position);
        // A context that is not an activity, such as the application, needs a new task, or Android
        // throws on startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        VideoListFragment fragment = new VideoListFragment();
        // All extras, videos and position included, become the fragment's arguments unchanged.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void componentInject() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing after super.onPause stops playback whenever the screen is covered; nothing here
        // resumes it.
        CydatraVideoView.pauseVideo();
    }

    @Override
    protected void onDestroy() {
        // The players are released before the activity's own teardown runs, so no video keeps
        // playing after the screen is gone.
        CydatraVideoView.releaseVideos();
        super.onDestroy();
    }
}
