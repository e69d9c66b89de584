/*
 * Wraps one EditText that the constructor builds and adds itself; it fills the frame's width and
 * grows with its text. Every edit is passed on, as the whole current text, to the listener set
 * last. The getters and setters all work on that same EditText, and getEtContent hands it out for
 * any other change.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A box for a few lines of text (an introduction, a remark, a title); the text's changes go to a
 * ContentChangedListener.
 */
public class UserInfoInroduceInputView extends FrameLayout {

    /**
     * Built once in the constructor and final, so a reference taken from getEtContent stays valid
     * for the view's life.
     */
    private final EditText mEtContent;
    private ContentChangedListener mContentChangedListener;

    public UserInfoInroduceInputView(Context context) {
        this(context, null);
    }

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEtContent = new EditText(context);
        // Top-start gravity keeps the text and hint in the upper corner when the box is taller
        // than its lines. The null background drops the EditText's default background so that the
        // frame's own shows.
        mEtContent.setGravity(Gravity.TOP | Gravity.START);
        mEtContent.setBackground(null);
        addView(mEtContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener can be set at any time. setText counts as an edit and reaches it as
                // well.
                if (mContentChangedListener != null) {
                    mContentChangedListener.onContentChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public String getInputContent() {
        return mEtContent.getText().toString();
    }

    public void setText(String text) {
        mEtContent.setText(text);
    }

    public void setHint(CharSequence hint) {
        mEtContent.setHint(hint);
    }

    public void setConteBackgroundRes(int backgroundRes) {
        mEtContent.setBackgroundResource(backgroundRes);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops the calls.
     */
    public void setContentChangedListener(ContentChangedListener listener) {
        mContentChangedListener = listener;
    }

    public interface ContentChangedListener {
        void onContentChanged(CharSequence content);
    }
}
