package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.ArrayList;

/**
 * Video dynamics played one after another. So far only how it is opened; the page comes with the
 * short video screens.
 */
public class VideoListActivity extends AppCompatActivity {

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
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
