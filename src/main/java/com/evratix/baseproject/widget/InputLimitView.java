/*
 * Lays out in code an EditText that takes the width left over and a send TextView at its end.
 * Tapping send passes the trimmed text to the registered listener; the view neither clears the
 * field nor checks for empty text, so both are up to the listener. No length limit applies until
 * setLimitMaxSize is called.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line input with a send button over the page's bottom: the text may be at most a limit
 * long; send hands the text to the listener.
 */
public class InputLimitView extends LinearLayout {

    private final EditText mEtContent;
    private final TextView mBtSend;
    private OnSendClickListener mOnSendClickListener;

    public InputLimitView(Context context) {
        this(context, null);
    }

    public InputLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        mEtContent = new EditText(context);
        // Zero width with weight 1 gives the field all the width the send button leaves.
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBtSend = new TextView(context);
        // These paddings are raw pixels, so the button's side space changes with screen density.
        mBtSend.setPadding(30, 0, 30, 0);
        addView(mBtSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mBtSend.setOnClickListener(v -> {
            if (mOnSendClickListener != null) {
                // The text is trimmed before sending, so "  hi " arrives as "hi" and blank input
                // arrives as an empty string; with no listener set, taps do nothing.
                mOnSendClickListener.onSendClick(v, mEtContent.getText().toString().trim());
            }
        });
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    /**
     * The text may be at most maxSize long; showLimitSize is the length from which the count
     * would show.
     */
    public void setLimitMaxSize(int maxSize, int showLimitSize) {
        // LengthFilter stops typing past maxSize and cuts longer pasted text down to maxSize; it
        // replaces any filters set on the field before.
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
    }

    public void setSendButtonText(String text) {
        mBtSend.setText(text);
    }

    public void setEtContentHint(String hint) {
        mEtContent.setHint(hint);
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mOnSendClickListener = listener;
    }

    public interface OnSendClickListener {
        void onSendClick(View v, String text);
    }
}
