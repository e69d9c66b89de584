package com.klinker.android.link_builder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Replacement for Klinker's link_builder TouchableSpan (no registry serves the form the code
 * calls): the span over one matched piece of text; draws it in the link's colours (highlighted
 * while touched) and hands clicks and long clicks to the link's listeners.
 */
public class TouchableSpan extends ClickableSpan {

    private final Link link;
    private final String clickedText;
    private final int defaultColor;
    private boolean touched;

    public TouchableSpan(Context context, Link link, String clickedText) {
        this.link = link;
        this.clickedText = clickedText;
        this.defaultColor = context.getResources().getColor(android.R.color.holo_blue_light);
    }

    @Override
    public void onClick(View widget) {
        if (link.getClickListener() != null) {
            link.getClickListener().onClick(clickedText, link.getLinkMetadata());
        }
    }

    public void onLongClick(View widget) {
        if (link.getLongClickListener() != null) {
            link.getLongClickListener().onLongClick(clickedText, link.getLinkMetadata());
        }
    }

    public void setTouched(boolean touched) {
        this.touched = touched;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        int color = link.getTextColor() != 0 ? link.getTextColor() : defaultColor;
        ds.setUnderlineText(link.isUnderlined());
        if (touched) {
            int highlighted = link.getTextColorOfHighlightedLink() != 0 ? link.getTextColorOfHighlightedLink() : color;
            ds.setColor(highlighted);
            ds.bgColor = Color.argb(Math.round(link.getHighlightAlpha() * 255),
                    Color.red(highlighted), Color.green(highlighted), Color.blue(highlighted));
        } else {
            ds.setColor(color);
            ds.bgColor = Color.TRANSPARENT;
        }
    }
}
