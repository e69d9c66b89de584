/*
 * Adds nothing to the platform Chronometer; both constructors pass straight to it, so base, start
 * and stop work exactly as in Chronometer.
 */
package com.evratix.thinksnsplus.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * The call screen's timer: the time since the call began.
 */
public class MyChronometer extends Chronometer {

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
