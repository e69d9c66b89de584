/*
 * Binds eight views from the toll comment layout to fields of a DynamicCommentTollFragment, and
 * clears them again on unbind. The constructor looks up each view by id in source and casts it to
 * the field's type. findRequiredViewAsType throws if the id is absent or the view has another
 * type, so a layout change can break binding at creation. unbind nulls every bound field and then
 * the target, so the bindings can be released only once.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;

public class DynamicCommentTollFragment_ViewBinding<T extends DynamicCommentTollFragment> implements Unbinder {
    /**
     * Held so unbind can reach the same fragment; null means the bindings were already cleared.
     */
    protected T target;

    @UiThread
    public DynamicCommentTollFragment_ViewBinding(T target, View source) {
        this.target = target;

        // tv_choose_tip and rb_days_group are resolved from the app's own R class, while the other
        // ids use com.evratix.thinksnsplus.R.
        target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
        target.mRbOne = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        target.mRbTwo = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        target.mRbThree = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
        target.mLlCommentChooseMoneyItem = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_comment_choose_money_item, "field 'mLlCommentChooseMoneyItem'", LinearLayout.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mBtTop = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_top, "field 'mBtTop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvChooseTip = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbDaysGroup = null;
        target.mLlCommentChooseMoneyItem = null;
        target.mEtInput = null;
        target.mBtTop = null;

        // Dropping the reference makes any later unbind call throw instead of touching the
        // fragment.
        this.target = null;
    }
}
