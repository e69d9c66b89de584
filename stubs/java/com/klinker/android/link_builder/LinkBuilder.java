package com.klinker.android.link_builder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for Link Builder's LinkBuilder (the library as served lacks the rest of the API the
 * code uses): puts a TouchableSpan over every match of each link in a text. On a view it sets the
 * text and makes the links take taps and long presses.
 */
public class LinkBuilder {

    private final Context context;
    private final TextView textView;
    private final CharSequence text;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(Context context, TextView textView, CharSequence text) {
        this.context = context;
        this.textView = textView;
        this.text = text;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView.getContext(), textView, textView.getText());
    }

    public static LinkBuilder from(Context context, String text) {
        return new LinkBuilder(context, null, text);
    }

    public LinkBuilder addLinks(List<Link> links) {
        this.links.addAll(links);
        return this;
    }

    public CharSequence build() {
        SpannableString spannable = SpannableString.valueOf(text);
        for (Link link : links) {
            Pattern pattern = link.getPattern() != null ? link.getPattern() : Pattern.compile(Pattern.quote(link.getText()));
            Matcher matcher = pattern.matcher(spannable);
            while (matcher.find()) {
                if (matcher.end() > matcher.start()) {
                    spannable.setSpan(new TouchableSpan(context, link, matcher.group()), matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (textView != null) {
            textView.setText(spannable);
            if (!(textView.getMovementMethod() instanceof TouchableMovementMethod)) {
                textView.setMovementMethod(TouchableMovementMethod.getInstance());
            }
        }
        return spannable;
    }
}
