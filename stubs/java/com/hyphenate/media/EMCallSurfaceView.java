package com.hyphenate.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the Hyphenate chat SDK's call video view (the SDK and its call service can't be
 * had here): the surface a call's video would be drawn on.
 */
public class EMCallSurfaceView extends SurfaceView {

    /**
     * Nothing here ever draws a call's video, unlike the SDK's view.
     */
    public EMCallSurfaceView(Context context) {
        super(context);
    }

    public EMCallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
