/*
 * Edit text that starts with its text masked and switches between masked and plain text when the
 * user lifts a finger over the eye icon at its right edge. mVisible holds the current state, and
 * setPasswordVisible applies it by switching both the transformation method and the icon that
 * marks it.
 */
package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evratix.thinksnsplus.R;

/**
 * A password edit text, hidden at first, with an eye icon at its right that shows or hides the
 * password when tapped.
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable mShowIcon;
    private final Drawable mHideIcon;
    private boolean mVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowIcon = bounded(ContextCompat.getDrawable(context, R.drawable.ic_widget_password_shown));
        mHideIcon = bounded(ContextCompat.getDrawable(context, R.drawable.ic_widget_password_hidden));
        // Runs at construction, so the text starts masked and the right drawable holds the
        // hidden-state icon.
        setPasswordVisible(false);
    }

    private static Drawable bounded(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    private void setPasswordVisible(boolean visible) {
        mVisible = visible;
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        Drawable[] drawables = getCompoundDrawables();
        // The shown icon marks plain text and the hidden icon marks masked text; the other
        // compound drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mShowIcon : mHideIcon, drawables[3]);
        // Puts the cursor at the end of the text after the transformation is swapped.
        setSelection(length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mShowIcon.getBounds().width()) {
            setPasswordVisible(!mVisible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
