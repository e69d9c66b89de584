/*
 * An edit text limited to one line whose keyboard action is search. A TextWatcher forwards every
 * text change to the OnSearchClickListener, and an editor-action listener forwards the search key
 * to it.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * A one-line search input: each change of its text, and the keyboard's search key, go to the
 * OnSearchClickListener.
 */
public class TSSearchView extends AppCompatEditText {

    private OnSearchClickListener mListener;

    public TSSearchView(Context context) {
        this(context, null);
    }

    public TSSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        // The search action is set here, so the editor-action listener below receives
        // IME_ACTION_SEARCH when the user presses the key.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs when the text is set from code, not only when the user types.
                if (mListener != null) {
                    mListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            // The key is consumed only when a listener handles it; otherwise false lets the
            // default action run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                mListener.onSearchClick(v);
                return true;
            }
            return false;
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(android.view.View v);

        void onTextChanged(CharSequence inputValue, int start, int before, int count);
    }
}
