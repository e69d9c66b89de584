/*
 * Butter Knife view binding that looks up each view the fragment annotates in the inflated layout,
 * stores it in the matching field, and nulls those fields again on unbind.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

/**
 * Generic over the fragment type, so a subclass of the fragment can reuse the same binding.
 */
public class AdditionalInfoFragment_ViewBinding<T extends AdditionalInfoFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails immediately when an id is missing from the layout or has the
   * wrong view type, and the quoted field name goes into that error message.
   */
  @UiThread
  public AdditionalInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvchooseBirth = Utils.findRequiredViewAsType(source, R.id.tv_choose_birth, "field 'mTvchooseBirth'", TextView.class);
    target.mTvEditIntro = Utils.findRequiredViewAsType(source, R.id.tv_edit_intro, "field 'mTvEditIntro'", TextView.class);
    target.mLlEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'mLlEdu'", LinearLayout.class);
    target.mLlFlowEdu = Utils.findRequiredViewAsType(source, R.id.ll_flow_edu, "field 'mLlFlowEdu'", LinearLayout.class);
    target.mTvEditEdu = Utils.findRequiredViewAsType(source, R.id.tv_edit_edu, "field 'mTvEditEdu'", TextView.class);
    target.mLlWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'mLlWork'", LinearLayout.class);
    target.mLlFlowWork = Utils.findRequiredViewAsType(source, R.id.ll_flow_work, "field 'mLlFlowWork'", LinearLayout.class);
    target.mTvEditWork = Utils.findRequiredViewAsType(source, R.id.tv_edit_work, "field 'mTvEditWork'", TextView.class);
    // Uses the same R class as the fragment's annotation for bt_next, so the binding and the
    // annotation resolve the same id.
    target.mBtNext = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.bt_next, "field 'mBtNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvchooseBirth = null;
    target.mTvEditIntro = null;
    target.mLlEdu = null;
    target.mLlFlowEdu = null;
    target.mTvEditEdu = null;
    target.mLlWork = null;
    target.mLlFlowWork = null;
    target.mTvEditWork = null;
    target.mBtNext = null;

    // Clearing the reference releases the fragment and marks the binding as spent.
    this.target = null;
  }
}
