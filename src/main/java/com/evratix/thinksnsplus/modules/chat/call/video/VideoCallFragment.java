/*
 * Drives one video call through the EMClient call manager and mirrors its state on screen.
 * initView fills the name and buttons from the arguments. initData registers this fragment as the
 * call-state listener and, for an outgoing call, places the call. States arrive in
 * onCallStateChanged, which updates mInCall and mCallEnded and closes the activity on disconnect,
 * while onViewClicked turns taps into call manager commands. onDestroy reads the same two flags to
 * decide whether the call still has to be ended or refused, so they must stay in step with the
 * states heard.
 */
package com.evratix.thinksnsplus.modules.chat.call.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.widget.chat.MyChronometer;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;

/**
 * A video call with a user: it calls the user (or rings for the user's call, to answer or refuse
 * it), shows how the call goes on (with its time once answered), mutes, switches the speaker or
 * the camera, and hangs up. A tap on the video hides or shows the buttons. The screen closes when
 * the call has ended.
 */
public class VideoCallFragment extends TSFragment implements EMCallStateChangeListener {

    public static final String BUNDLE_USERNAME = "username";
    public static final String BUNDLE_IS_COMING_CALL = "isComingCall";

    View mIvBg;
    ImageView mIvExitFullScreen;
    EMCallSurfaceView mOppositeSurface;
    EMCallSurfaceView mLocalSurface;
    RelativeLayout mLayoutSurfaceContainer;
    TextView mTvNick;
    TextView mTvCallState;
    MyChronometer mChronometer;
    LinearLayout mLlTopContainer;
    ImageView mIvMute;
    LinearLayout mLlMute;
    ImageView mBtnRefuseCall;
    LinearLayout mLlRefuseCall;
    ImageView mBtnHangupCall;
    LinearLayout mLlHangupCall;
    ImageView mBtnAnswerCall;
    LinearLayout mLlAnswerCall;
    ImageView mIvHandsfree;
    LinearLayout mLlHandsfree;
    ImageView mIvSwitchCamera;
    LinearLayout mLlSwitchCamera;
    LinearLayout mLlBottomContainer;
    TextView mTvNetworkStatus;
    RelativeLayout mRlBtnContainer;

    /**
     * The other user's id, used both to place the call and to look up the kept user.
     */
    private String mUsername;
    private boolean mIsComingCall;
    /**
     * True from ACCEPTED until DISCONNECTED.
     */
    private boolean mInCall;
    /**
     * Set once DISCONNECTED is heard; it stops onDestroy from ending or refusing the call a second
     * time.
     */
    private boolean mCallEnded;

    public static VideoCallFragment newInstance(Bundle bundle) {
        VideoCallFragment fragment = new VideoCallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_video_call;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mUsername = getArguments().getString(BUNDLE_USERNAME);
        UserInfoBean user = AppApplication.getInstance().getUserInfoRepository().getUserInfoBeanGreenDaoImpl()
                .getUserInfoById(mUsername);
        // Falls back to the username when no kept user or name is found; nothing is fetched.
        mTvNick.setText(user == null || user.getName() == null ? mUsername : user.getName());
        mIsComingCall = getArguments().getBoolean(BUNDLE_IS_COMING_CALL);
        // a call that rings here is answered or refused; one made here is hung up
        showAnswerButtons(mIsComingCall);
        // The speaker button starts selected, so the first tap deselects it and turns the
        // speakerphone off.
        mIvHandsfree.setSelected(true);
    }

    @Override
    protected void initData() {
        // Registered before the call is placed so that no state change of the new call is missed;
        // onDestroy removes it.
        EMClient.getInstance().callManager().addCallStateChangeListener(this);
        if (mIsComingCall) {
            // An incoming call is already ringing; it waits for the answer or refuse button.
            return;
        }
        try {
            EMClient.getInstance().callManager().makeVideoCall(mUsername);
        } catch (HyphenateException e) {
            // The screen stays open showing the failure; mCallEnded stays false, so leaving the
            // screen still calls endCall in onDestroy.
            mTvCallState.setText(R.string.call_failed);
        }
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        // The listener may be called off the main thread, so every view change is posted to the UI
        // thread.
        mActivity.runOnUiThread(() -> {
            switch (callState) {
                case CONNECTING:
                    mTvCallState.setText(R.string.call_connecting);
                    break;
                case CONNECTED:
                    mTvCallState.setText(R.string.call_connected);
                    break;
                case ACCEPTED:
                    // Whichever side answered, the answer and refuse buttons give way to hang up,
                    // and the chronometer counts from this moment.
                    mInCall = true;
                    showAnswerButtons(false);
                    mTvCallState.setText(R.string.call_in_progress);
                    mChronometer.setVisibility(View.VISIBLE);
                    mChronometer.setBase(SystemClock.elapsedRealtime());
                    mChronometer.start();
                    break;
                case DISCONNECTED:
                    // The flags are set before finish, so the onDestroy that follows neither ends
                    // nor rejects the call again; a REJECTED error shows the refused text, any
                    // other error the ended text.
                    mInCall = false;
                    mCallEnded = true;
                    mChronometer.stop();
                    mTvCallState.setText(error == CallError.REJECTED ? R.string.call_refused : R.string.call_ended);
                    mActivity.finish();
                    break;
                default:
                    break;
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hangup_call:
                EMClient.getInstance().callManager().endCall();
                break;
            case R.id.btn_refuse_call:
                EMClient.getInstance().callManager().rejectCall();
                break;
            case R.id.btn_answer_call:
                EMClient.getInstance().callManager().answerCall();
                break;
            case R.id.iv_mute:
                // Selected means muted: voice transfer is paused while the button is selected and
                // resumed when it is tapped again.
                mIvMute.setSelected(!mIvMute.isSelected());
                if (mIvMute.isSelected()) {
                    EMClient.getInstance().callManager().pauseVoiceTransfer();
                } else {
                    EMClient.getInstance().callManager().resumeVoiceTransfer();
                }
                break;
            case R.id.iv_handsfree:
                mIvHandsfree.setSelected(!mIvHandsfree.isSelected());
                ((AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(mIvHandsfree.isSelected());
                break;
            case R.id.iv_switch_camera:
                EMClient.getInstance().callManager().switchCamera();
                break;
            case R.id.iv_exit_full_screen:
                // Leaves full screen: the top and bottom bars come back and this button hides.
                showButtons(true);
                break;
            default:
                // a tap on the video
                showButtons(mLlBottomContainer.getVisibility() != View.VISIBLE);
                break;
        }
    }

    /**
     * Exactly one of two sets shows: answer and refuse, or hang up.
     */
    private void showAnswerButtons(boolean show) {
        mLlAnswerCall.setVisibility(show ? View.VISIBLE : View.GONE);
        mLlRefuseCall.setVisibility(show ? View.VISIBLE : View.GONE);
        mLlHangupCall.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * showButtons(false) is full screen, with both bars gone and only the exit-full-screen button
     * shown.
     */
    private void showButtons(boolean show) {
        mLlTopContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mLlBottomContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mIvExitFullScreen.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Removed first, so state changes caused by the calls below don't reach this fragment as
        // it goes away.
        EMClient.getInstance().callManager().removeCallStateChangeListener(this);
        // An answered call, or an outgoing one still ringing, is ended; an incoming call that was
        // never answered and isn't over is refused; a call already over is left alone.
        if (mInCall || (!mCallEnded && !mIsComingCall)) {
            EMClient.getInstance().callManager().endCall();
        } else if (!mCallEnded) {
            EMClient.getInstance().callManager().rejectCall();
        }
        super.onDestroy();
    }
}
