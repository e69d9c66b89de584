package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The record screen's button that starts and pauses the recording.
 */
public class ShutterButton extends ImageView {

    public ShutterButton(Context context) {
        super(context);
    }

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
