/*
 * Looks up each view of the circle create form in the given root view by its id and stores it in
 * the matching field of the target fragment. The constructor must run before the fragment touches
 * any of these fields, and unbind undoes exactly the same set of fields. Every lookup is required,
 * so a layout that lacks one of these ids, or holds a view of another class under it, fails here
 * at construction instead of leaving a null field behind. A binding can be unbound only once,
 * since the second call throws.
 */
package com.evratix.thinksnsplus.modules.circle.create.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

/**
 * Assigns the form's bound view fields from the given root view; unbind sets them back to null.
 */
public class CreateCircleFragmentV2_ViewBinding<T extends CreateCircleFragmentV2> implements Unbinder {
  /**
   * The fragment whose fields were filled; it is set back to null by unbind, and that null is how
   * a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CreateCircleFragmentV2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the class given;
    // the quoted field name only feeds that error message.
    target.mLlHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'mLlHeadContainer'", LinearLayout.class);
    target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
    target.mTvCircleHead = Utils.findRequiredViewAsType(source, R.id.tv_circle_head, "field 'mTvCircleHead'", TextView.class);
    target.mEtCircleName = Utils.findRequiredViewAsType(source, R.id.et_circle_name, "field 'mEtCircleName'", EditText.class);
    target.mLlCircleIntro = Utils.findRequiredViewAsType(source, R.id.ll_circle_intro, "field 'mLlCircleIntro'", LinearLayout.class);
    target.mTvCircleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_circle_introduce, "field 'mTvCircleIntroduce'", TextView.class);
    target.mLlTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_type_container, "field 'mLlTypeContainer'", LinearLayout.class);
    target.mTvCircleType = Utils.findRequiredViewAsType(source, R.id.tv_circle_type, "field 'mTvCircleType'", TextView.class);
    target.mLlLocationContainer = Utils.findRequiredViewAsType(source, R.id.ll_location_container, "field 'mLlLocationContainer'", LinearLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCircleCharge = Utils.findRequiredViewAsType(source, R.id.tv_circle_charge, "field 'mTvCircleCharge'", TextView.class);
    target.mScAudit = Utils.findRequiredViewAsType(source, R.id.sc_audit, "field 'mScAudit'", SwitchCompat.class);
    target.mScMemberFollow = Utils.findRequiredViewAsType(source, R.id.sc_member_follow, "field 'mScMemberFollow'", SwitchCompat.class);
    target.mScBlock = Utils.findRequiredViewAsType(source, R.id.sc_block, "field 'mScBlock'", SwitchCompat.class);
    target.mScGoneToOrg = Utils.findRequiredViewAsType(source, R.id.sc_gone_to_org, "field 'mScGoneToOrg'", SwitchCompat.class);
    target.mTvUseAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_use_agreement, "field 'mTvUseAgreeMent'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view tree, so those views are
    // not held past the view's lifetime.
    target.mLlHeadContainer = null;
    target.mIvCircleHead = null;
    target.mTvCircleHead = null;
    target.mEtCircleName = null;
    target.mLlCircleIntro = null;
    target.mTvCircleIntroduce = null;
    target.mLlTypeContainer = null;
    target.mTvCircleType = null;
    target.mLlLocationContainer = null;
    target.mTvLocation = null;
    target.mTvCircleCharge = null;
    target.mScAudit = null;
    target.mScMemberFollow = null;
    target.mScBlock = null;
    target.mScGoneToOrg = null;
    target.mTvUseAgreeMent = null;
    target.mBtnSubmit = null;

    // Clearing the target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
