/*
 * Configured by chained setters and run by build. build optionally sets the text with one colored
 * span, tags the view with the data position, and posts a task that runs after the view has laid
 * out the text. That task stops if the tag no longer matches; otherwise it cuts the text at the
 * last allowed line and calls the completion listener.
 */
package com.evratix.common.utils;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text in a list row: a part of it in a color, cut to a number of lines with "..." once
 * the row is laid out, then tells the caller (e.g. to add links to what is shown). The row's data
 * position guards a recycled row: a row rebound to other data in the meantime is left alone.
 */
public class TextViewUtils {

    private final TextView mTextView;
    private final String mText;
    private int mSpanTextColor;
    private int mStart;
    private int mEnd;
    /**
     * -1 unless set; the tag then holds -1, and the posted check still compares against it.
     */
    private int mDataPosition = -1;
    /**
     * 0 or less means the text is never cut.
     */
    private int mMaxLines;
    /**
     * False unless set, so by default build only cuts and notifies.
     */
    private boolean mDisplayText;
    private OnTextSpanComplete mOnTextSpanComplete;

    public interface OnTextSpanComplete {
        void onComplete();
    }

    private TextViewUtils(TextView textView, String text) {
        mTextView = textView;
        // Null becomes "", so the span bounds and the length used below are always defined.
        mText = text == null ? "" : text;
    }

    public static TextViewUtils newInstance(TextView textView, String text) {
        return new TextViewUtils(textView, text);
    }

    public TextViewUtils spanTextColor(int color) {
        mSpanTextColor = color;
        return this;
    }

    /**
     * The colored part, from start (included) to end (excluded).
     */
    public TextViewUtils position(int start, int end) {
        mStart = start;
        mEnd = end;
        return this;
    }

    public TextViewUtils dataPosition(int dataPosition) {
        mDataPosition = dataPosition;
        return this;
    }

    public TextViewUtils maxLines(int maxLines) {
        mMaxLines = maxLines;
        return this;
    }

    /**
     * True to put the text in the view; false leaves the view's text as it is.
     */
    public TextViewUtils disPlayText(boolean displayText) {
        mDisplayText = displayText;
        return this;
    }

    public TextViewUtils onTextSpanComplete(OnTextSpanComplete onTextSpanComplete) {
        mOnTextSpanComplete = onTextSpanComplete;
        return this;
    }

    public void build() {
        if (mDisplayText) {
            SpannableStringBuilder text = new SpannableStringBuilder(mText);
            // Bounds are clamped to the text, e.g. position(2, 50) on a 10-character text colors 2
            // to 10; an empty or reversed range adds no span.
            int start = Math.max(0, mStart);
            int end = Math.min(mText.length(), mEnd);
            if (start < end) {
                text.setSpan(new ForegroundColorSpan(mSpanTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(text);
        }
        // If an adapter rebinds this view to another position before the posted task runs, the tag
        // changes and the stale task does nothing.
        mTextView.setTag(mDataPosition);
        // Posted so it runs after the pending layout pass, when getLayout has the lines; if the
        // view has no layout yet, nothing is cut.
        mTextView.post(() -> {
            // The boxed position is compared with equals; a tag set elsewhere to a non-Integer
            // never matches.
            if (!Integer.valueOf(mDataPosition).equals(mTextView.getTag())) {
                return;
            }
            Layout layout = mTextView.getLayout();
            if (mMaxLines > 0 && layout != null && layout.getLineCount() > mMaxLines) {
                int cut = Math.max(0, layout.getLineEnd(mMaxLines - 1) - 3);
                // The builder copies the spans inside 0 to cut, so the colored part keeps whatever
                // portion of it falls within the kept text.
                mTextView.setText(new SpannableStringBuilder(mTextView.getText(), 0, cut).append("..."));
            }
            if (mOnTextSpanComplete != null) {
                // Called whether or not the text was cut, but not for a rebound row.
                mOnTextSpanComplete.onComplete();
            }
        });
    }
}
