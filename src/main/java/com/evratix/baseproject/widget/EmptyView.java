/*
 * Builds its layout in code: an image frame centered in the view and a text line below it, both
 * filled by showState from the current state. Every state change goes through showState, which
 * picks a custom image over the built-in ones and a custom no-data message over the string
 * resource, while the network error text always comes from its resource. The custom image and
 * message are stored, so later setErrorType calls keep them.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * What a page shows in place of its content when there is none: an image over a line of text,
 * for "no data" or for "network error". setErrorType picks the state and shows the view; a tap
 * goes to the view's click listener while click loading is on.
 */
public class EmptyView extends RelativeLayout {

    /**
     * Only STATE_NETWORK_ERROR is tested in showState; any other value, 2 or not, is shown as the
     * no-data state.
     */
    public static final int STATE_NETWORK_ERROR = 1;
    public static final int STATE_NODATA = 2;

    private final FrameLayout mImageContainer;
    private final ImageView mIvError;
    private final TextView mTvError;
    private int mErrorState = STATE_NODATA;
    /**
     * 0 means no custom image, so showState uses the built-in icon for the state.
     */
    private int mErrorImg;
    /**
     * null means no custom message, so the no-data state uses its string resource.
     */
    private String mNoDataMessage;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageContainer = new FrameLayout(context);
        // The text is placed with a BELOW rule that refers to this id, so the frame needs a real
        // id for that rule to anchor.
        mImageContainer.setId(View.generateViewId());
        mIvError = new ImageView(context);
        mImageContainer.addView(mIvError, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT);
        addView(mImageContainer, imageParams);
        mTvError = new TextView(context);
        mTvError.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(BELOW, mImageContainer.getId());
        textParams.addRule(CENTER_HORIZONTAL);
        addView(mTvError, textParams);
        // Runs once at construction, so a new view already shows the no-data image and text before
        // any setErrorType.
        showState();
    }

    /**
     * Shows the view in the given state, STATE_NETWORK_ERROR or STATE_NODATA.
     */
    public void setErrorType(int type) {
        // The state is stored before showState so that method reads the new value, and the view is
        // made visible whatever its visibility was before.
        mErrorState = type;
        showState();
        setVisibility(VISIBLE);
    }

    private void showState() {
        boolean networkError = mErrorState == STATE_NETWORK_ERROR;
        // With setErrorImag(5) called earlier, both states show image 5; with no custom image,
        // network error shows the alert icon and any other state the info icon.
        mIvError.setImageResource(mErrorImg != 0 ? mErrorImg
                : networkError ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_menu_info_details);
        // The network error text ignores mNoDataMessage, so a custom message applies only outside
        // STATE_NETWORK_ERROR.
        mTvError.setText(networkError ? getContext().getString(R.string.ts_empty_network_error)
                : mNoDataMessage != null ? mNoDataMessage : getContext().getString(R.string.ts_empty_no_data));
    }

    public int getErrorState() {
        return mErrorState;
    }

    /**
     * The image to show in every state instead of the default ones.
     */
    public void setErrorImag(int imageRes) {
        mErrorImg = imageRes;
        // The image changes at once, and since it is stored, the next setErrorType keeps it.
        mIvError.setImageResource(imageRes);
    }

    /**
     * Shows the message now, and in the "no data" state from now on.
     */
    public void setErrorMessage(String message) {
        mNoDataMessage = message;
        // The text changes at once, even in the network error state, but a later setErrorType to
        // network error puts the resource text back.
        mTvError.setText(message);
    }

    public void setNeedTextTip(boolean needTextTip) {
        // GONE, not INVISIBLE, so a hidden text line takes no space below the image.
        mTvError.setVisibility(needTextTip ? VISIBLE : GONE);
    }

    /**
     * Whether a tap is taken, for the click listener to load again.
     */
    public void setNeedClickLoadState(boolean needClickLoad) {
        // Without clickable set to true the view takes no taps, so the click listener set on it
        // does not run.
        setClickable(needClickLoad);
    }

    public void hideImageContainer() {
        mImageContainer.setVisibility(GONE);
    }

    public View getImageContainerView() {
        return mImageContainer;
    }

    public TextView getTvError() {
        return mTvError;
    }
}
