/*
 * Looks up views inside a fragment's inflated layout and stores them in the fragment's fields. It
 * also attaches a click listener on the bt_top view that calls the fragment's onViewClicked(). The
 * constructor must run on the UI thread with a root view that contains every listed id. unbind()
 * reverses all of it: it clears every field, removes the listener and marks the binding as used,
 * so it works only once.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class PictureTollFragment_ViewBinding<T extends PictureTollFragment> implements Unbinder {
    protected T target;

    /**
     * This is kept so unbind() can detach the listener from the same view it was set on.
     */
    private View clickView;

    @UiThread
    public PictureTollFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different type, so
        // a layout missing any of these views fails at bind time.
        target.mTvChooseTipTollWays = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip_toll_ways, "field 'mTvChooseTipTollWays'", TextView.class);
        target.mRbWaysOne = Utils.findRequiredViewAsType(source, R.id.rb_ways_one, "field 'mRbWaysOne'", RadioButton.class);
        target.mRbWaysTwo = Utils.findRequiredViewAsType(source, R.id.rb_ways_two, "field 'mRbWaysTwo'", RadioButton.class);
        target.mRbDaysGroupTollWays = Utils.findRequiredViewAsType(source, R.id.rb_days_group_toll_ways, "field 'mRbDaysGroupTollWays'", RadioGroup.class);
        target.mTvChooseTip = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
        target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        target.mRbDaysGroup = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
        target.mVLine = Utils.findRequiredView(source, com.bigkoo.pickerview.R.id.v_line, "field 'mVLine'");
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        // One lookup serves both the field and the click handler. The description string names
        // both, so an error message says what needed the view.
        clickView = Utils.findRequiredView(source, R.id.bt_top, "field 'mBtTop' and method 'onViewClicked'");
        target.mBtTop = Utils.castView(clickView, R.id.bt_top, "field 'mBtTop'", TextView.class);
        // The debouncing listener collapses rapid repeated taps, so onViewClicked() runs once for
        // a burst of clicks rather than for each one.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind(), so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvChooseTipTollWays = null;
        target.mRbWaysOne = null;
        target.mRbWaysTwo = null;
        target.mRbDaysGroupTollWays = null;
        target.mTvChooseTip = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbDaysGroup = null;
        target.mVLine = null;
        target.mEtInput = null;
        target.mBtTop = null;
        target.mCustomMoney = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer holds on to it.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
