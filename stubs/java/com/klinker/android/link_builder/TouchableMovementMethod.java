package com.klinker.android.link_builder;

import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Replacement for Klinker's link_builder TouchableMovementMethod (no registry serves the form
 * the code calls): highlights the touched link, and on release calls its click, or its long
 * click once the finger stayed down for the long-press time.
 */
public class TouchableMovementMethod extends LinkMovementMethod {

    private static TouchableMovementMethod instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TouchableSpan pressedSpan;
    private boolean longPressed;

    public static TouchableMovementMethod getInstance() {
        if (instance == null) {
            instance = new TouchableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(final TextView textView, Spannable spannable, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = findSpan(textView, spannable, event);
                longPressed = false;
                if (pressedSpan != null) {
                    pressedSpan.setTouched(true);
                    final TouchableSpan span = pressedSpan;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            longPressed = true;
                            span.onLongClick(textView);
                        }
                    }, ViewConfiguration.getLongPressTimeout());
                    textView.invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedSpan != null && findSpan(textView, spannable, event) != pressedSpan) {
                    release(textView);
                }
                return pressedSpan != null || super.onTouchEvent(textView, spannable, event);
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    TouchableSpan span = pressedSpan;
                    boolean wasLongPressed = longPressed;
                    release(textView);
                    if (!wasLongPressed) {
                        span.onClick(textView);
                    }
                    return true;
                }
                break;
            default:
                if (pressedSpan != null) {
                    release(textView);
                }
                break;
        }
        return super.onTouchEvent(textView, spannable, event);
    }

    private void release(TextView textView) {
        handler.removeCallbacksAndMessages(null);
        pressedSpan.setTouched(false);
        pressedSpan = null;
        textView.invalidate();
    }

    private TouchableSpan findSpan(TextView textView, Spannable spannable, MotionEvent event) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        TouchableSpan[] spans = spannable.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
