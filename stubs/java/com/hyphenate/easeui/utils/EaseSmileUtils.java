package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * Stand-in for the chat UI kit's emoticon helper (the kit served is AndroidX): makes a message's
 * text spannable for the row. The kit's emoticon images are not part of this build, so emoticon
 * codes stay as typed.
 */
public class EaseSmileUtils {

    private static final Spannable.Factory SPANNABLE_FACTORY = Spannable.Factory.getInstance();

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return SPANNABLE_FACTORY.newSpannable(text);
    }
}
