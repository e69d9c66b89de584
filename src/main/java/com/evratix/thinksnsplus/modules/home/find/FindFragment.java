/*
 * The find page fragment. On first creation it places a circle container fragment and the circles'
 * rank fragment into its two child slots, with no toolbar and no status view but with the status
 * bar in use. It also offers a static helper that strips angle-bracket markers from a string and
 * colours the text they enclosed. Injection from the app component happens in onCreate.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.home.circle.CircleContainerFragment;
import com.evratix.thinksnsplus.modules.home.find.circle.list.CircleRankListFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The find page, injected from the app-wide graph: the circle and video tabs, over the circles'
 * weekly rank.
 */
public class FindFragment extends TSFragment {

    /**
     * Matches one marker: "<", then any run of characters other than ">", then ">". Group 1 is the
     * enclosed text, which may be empty.
     */
    private static final Pattern MARKED = Pattern.compile("<([^>]*)>");

    BaseCircleRepository mBaseCircleRepository;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    /**
     * The text without its angle brackets, what stood between them in the theme colour:
     * "<A> is <1>" shows "A is 1" with A and 1 marked.
     */
    public static CharSequence formatMarkedText(String text) {
        // The theme colour is read through the application context, so this helper works without a
        // fragment instance. A null text makes Pattern.matcher throw NullPointerException.
        int color = ContextCompat.getColor(AppApplication.getInstance(), R.color.themeColor);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = MARKED.matcher(text);
        // last is the index in text just past the previous marker; plain text from here up to the
        // next match is copied unchanged. A "<" with no closing ">" never matches, so it stays as
        // plain text.
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            // Worked example for "<A> is <1>": the first match copies nothing and colours "A" over
            // 0..1. The second match copies " is " and colours "1" over 5..6. The tail after index
            // 10 is empty.
            int start = builder.length();
            builder.append(matcher.group(1));
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        // append returns the builder itself, so the caller receives the SpannableStringBuilder
        // holding the colour spans.
        return builder.append(text, last, text.length());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The child fragment manager restores its children after recreation. Checking the
        // container slot stops a second pair from being added on top of them. Both children go in
        // one transaction, so checking one slot stands for both.
        if (getChildFragmentManager().findFragmentById(R.id.fl_circle_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_circle_container, CircleContainerFragment.newInstance(null))
                    .add(R.id.fl_circle_rank, CircleRankListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
