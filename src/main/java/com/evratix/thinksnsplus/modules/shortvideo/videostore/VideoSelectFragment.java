/*
 * Runs a single pick-and-dispatch round. onCreate opens the system content picker for any video
 * type, and onActivityResult turns the chosen URI into a local file path in a VideoInfo. It then
 * either returns the VideoInfo as the activity's result or opens the trimmer, and it always
 * finishes the activity. The route depends on whether the activity was started for a result, not
 * on the arguments.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.modules.shortvideo.clipe.TrimmerActivity;
import com.fenrerix.shortvideo.media.VideoInfo;

import java.io.IOException;
import java.io.Serializable;

/**
 * Picks a video through the system's picker and hands it back to the caller that waits for it as
 * a VideoInfo under "video_info", or, started with a circle, topic, goods or knowledge, goes on
 * with it to the trimmer; nothing picked closes the screen without a result.
 */
public class VideoSelectFragment extends Fragment {

    private static final int REQUEST_VIDEO = 1;

    public static VideoSelectFragment newInstance(Bundle bundle) {
        VideoSelectFragment fragment = new VideoSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated fragment does not open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_VIDEO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data or a URI, goes straight to finishing, so the
        // caller gets the activity's default result.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                VideoInfo video = new VideoInfo();
                // Turning the content URI into a local path may throw IOException. Then nothing is
                // delivered, and the screen still closes.
                video.path = PhotoSelectorImpl.toLocalFile(getContext(), data.getData());
                // getCallingActivity is non-null only when this activity was started for a result.
                // A caller that waits gets the video back; any other start goes on to the trimmer.
                if (getActivity().getCallingActivity() != null) {
                    // The VideoInfo goes in as a Serializable extra, so the receiver reads it with
                    // getSerializableExtra under "video_info".
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("video_info", (Serializable) video));
                } else {
                    Bundle arguments = getArguments();
                    TrimmerActivity.startWithBeans(getContext(), video, arguments.getParcelable("topic"), arguments.getParcelable("qa_topic"),
                            arguments.getParcelable(VideoSelectActivity.KEY_GOODS_BEAN), arguments.getParcelable(VideoSelectActivity.KEY_KOWN_BEAN));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Finishing after every result makes this screen one-shot: it never shows anything of its
        // own.
        getActivity().finish();
    }
}
