/*
 * Adjusts the inherited video player controls. After setup it shows the top bar and hides the
 * loading layout. On every control update and reset it hides the fullscreen and right-side views,
 * and the update also hides the pause button and shows the controls layout. The play-state
 * argument of updateControls is used directly as the loading image's visibility, and the image's
 * animation is started or stopped to match. Separate listeners for a more action and a back action
 * can be stored through setters.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evratix.thinksnsplus.R;

public class YouXinVideoView extends CydatraVideoView {

    public interface MoreClickListner{
        void moreClick();
    }

    public interface BackClickListner{
        void cancelClick();
    }


    private MoreClickListner moreClickListener;
    private BackClickListner backClickListener;

    public void setMoreClickListner(MoreClickListner listener){
        this.moreClickListener = listener;
    }

    public void setBackClickListner(BackClickListner listener){
        this.backClickListener = listener;
    }

    public YouXinVideoView(Context context) {
        super(context);
    }

    public YouXinVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onVideoSetup(String videoUrl, String esCode, int tmpPosition) {
        super.onVideoSetup(videoUrl,esCode,tmpPosition);
        // Set after the superclass setup, so these visibility settings are the last ones applied.
        topBar.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
    }

    @Override
    public void updateControls(int mSeekPostion, int mCurrentPostition, int playbackBufferPercentage, int mPlayState, int playSpeed, int bufferSpeed, int bufferPostion) {
        // Super runs first, so on every update the changes below are applied on top of what the
        // base update set.
        super.updateControls(mSeekPostion, mCurrentPostition, playbackBufferPercentage, mPlayState, playSpeed, bufferSpeed, bufferPostion);
        pauseButton.setVisibility(View.GONE);
        // mPlayState must be a View visibility constant such as View.VISIBLE or View.GONE; for
        // example, GONE hides the image and the check below stops its animation. The casts below
        // require the image's drawable to be an AnimationDrawable.
        loadingImage.setVisibility(mPlayState);
        controlsLayout.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
        topRightView.setVisibility(View.GONE);
        bottomRightView.setVisibility(View.GONE);

        // the loading animation runs only while the loading image is shown
        if(mPlayState==View.GONE||mPlayState==View.INVISIBLE){
            ((AnimationDrawable)loadingImage.getDrawable()).stop();
        }else{
            ((AnimationDrawable)loadingImage.getDrawable()).start();
        }

    }
    @Override
    public void resetControls() {
        super.resetControls();
        // Hides the same right-side views that updateControls hides, so they stay hidden after a
        // reset.
        topRightView.setVisibility(View.GONE);
        bottomRightView.setVisibility(View.GONE);
    }
}
