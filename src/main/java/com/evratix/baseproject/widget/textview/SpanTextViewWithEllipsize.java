/*
 * Takes over touch handling once a listener is set or link opening is on. In that case it consumes
 * every event, and on finger-up it either runs the ClickableSpan under the finger, which spanAt
 * finds from the text layout, or hands the tap to the listener. setNeedLookMore only toggles an
 * end ellipsis.
 */
package com.evratix.baseproject.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A text view whose link spans can be tapped while the rest of the text reports taps to its
 * listener. With look-more on, text past its maximum lines ends in an ellipsis.
 */
public class SpanTextViewWithEllipsize extends AppCompatTextView {

    private boolean mCanLookWords;
    private OnToucheSpanClickListener mListener;

    public SpanTextViewWithEllipsize(Context context) {
        this(context, null);
    }

    public SpanTextViewWithEllipsize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the link spans in the text open when tapped; if not, every tap goes to the listener.
     */
    public void setCanLookWords(boolean canLookWords) {
        mCanLookWords = canLookWords;
    }

    public void setNeedLookMore(boolean needLookMore) {
        setEllipsize(needLookMore ? TextUtils.TruncateAt.END : null);
    }

    public void setOnToucheSpanClickListener(OnToucheSpanClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When neither a listener nor link opening is set there is nothing to route, so the
        // default TextView behaviour is kept.
        if (mListener == null && !mCanLookWords) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ClickableSpan span = mCanLookWords ? spanAt(event) : null;
            if (span != null) {
                span.onClick(this);
            } else if (mListener != null) {
                mListener.onToucheSpanClick(this);
            }
        }
        // Returning true for every action, ACTION_DOWN included, is what lets this view receive
        // the later ACTION_UP. Because super is not called, the TextView's own click handling is
        // skipped.
        return true;
    }

    private ClickableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        // Turns the touch point into a character offset. It subtracts the padding and adds the
        // scroll so the coordinates are in layout space, then finds the line from y and the offset
        // within that line from x.
        int line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
        int offset = layout.getOffsetForHorizontal(line, event.getX() - getTotalPaddingLeft() + getScrollX());
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        // When several spans overlap at that offset, only the first one is used.
        return spans.length > 0 ? spans[0] : null;
    }

    public interface OnToucheSpanClickListener {
        void onToucheSpanClick(SpanTextViewWithEllipsize textView);
    }
}
