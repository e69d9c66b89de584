/*
 * A RecyclerView that adds only the code and XML-inflation constructors; all list behaviour is
 * RecyclerView's own.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The record screen's list of effects.
 */
public class AsyncRecyclerview extends RecyclerView {

    public AsyncRecyclerview(Context context) {
        super(context);
    }

    public AsyncRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
