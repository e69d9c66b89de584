/*
 * Builds a horizontal settings row in code from three children: a label, a value text and a
 * right-hand image. Their content is read once from the cbLeftText, cbRightText and cbRightImage
 * attributes. After that, callers change them through the setters or reach the raw views through
 * the getters. The sizes and colours set in the constructor are defaults that the size setters
 * override.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A settings row: a label on the left, and a value text and an image (an arrow or a switch) on
 * the right. The layout sets them with cbLeftText, cbRightText and cbRightImage.
 */
public class CombinationButton extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightImage;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftText = new TextView(context);
        mLeftText.setTextColor(0xFF333333);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText = new TextView(context);
        mRightText.setTextColor(0xFF999999);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightImage = new ImageView(context);
        // A zero width with weight 1 lets the label take all the width the other two children
        // leave, which pushes the value text and the image to the right edge.
        addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A missing attribute reads as null, so the row shows an empty text or no image instead of
        // failing.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        mLeftText.setText(a.getText(R.styleable.CombinationButton_cbLeftText));
        mRightText.setText(a.getText(R.styleable.CombinationButton_cbRightText));
        mRightImage.setImageDrawable(a.getDrawable(R.styleable.CombinationButton_cbRightImage));
        // The TypedArray must be recycled once the reads are done, and must not be used
        // afterwards.
        a.recycle();
    }

    public TextView getCombinedButtonLeftText() {
        return mLeftText;
    }

    public TextView getCombinedButtonRightTextView() {
        return mRightText;
    }

    public ImageView getCombinedButtonImgRight() {
        return mRightImage;
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
    }

    public void setRightImage(int resId) {
        mRightImage.setImageResource(resId);
    }

    /**
     * Sets the label's size in sp.
     */
    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sets the value text's size in sp.
     */
    public void setRightTextSize(int size) {
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
