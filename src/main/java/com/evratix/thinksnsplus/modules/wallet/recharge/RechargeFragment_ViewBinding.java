/*
 * Binds the recharge screen's views onto a RechargeFragment. The constructor looks up ten views
 * under the given root by resource id, checks each against its expected widget class and stores it
 * in a field of the fragment. unbind clears those same ten fields and drops the fragment
 * reference, so it can succeed only once per binding.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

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

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RechargeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is of another
        // class, and the quoted field name appears in that error. A layout missing any of these
        // ids therefore fails here rather than later.
        target.mLlRechargeChooseMoneyItem = Utils.findRequiredViewAsType(source, R.id.ll_recharge_choose_money_item, "field 'mLlRechargeChooseMoneyItem'", LinearLayout.class);
        target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        target.mRbDaysGroup = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
        target.mTvChooseTip = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mBtRechargeStyle = Utils.findRequiredViewAsType(source, R.id.bt_recharge_style, "field 'mBtRechargeStyle'", CombinationButton.class);
        target.mBtTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'mBtTop'", TextView.class);
        target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first call nulls this reference at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once cleared, the fragment no longer holds its views, and any code that reads these
        // fields after unbind sees null.
        target.mLlRechargeChooseMoneyItem = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbDaysGroup = null;
        target.mTvChooseTip = null;
        target.mEtInput = null;
        target.mBtRechargeStyle = null;
        target.mBtTop = null;
        target.mCustomMoney = null;

        this.target = null;
    }
}
