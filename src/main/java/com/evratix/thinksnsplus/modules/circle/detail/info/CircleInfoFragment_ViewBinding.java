/*
 * Binds CircleInfoFragment's own views to its fields once the parent binding has bound the form
 * fields it inherits, and clears them again on unbind. Each lookup is required, so a layout
 * missing one of these ids fails when binding, not at first use.
 */
package com.evratix.thinksnsplus.modules.circle.detail.info;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.create.v2.CreateCircleFragmentV2_ViewBinding;

public class CircleInfoFragment_ViewBinding<T extends CircleInfoFragment> extends CreateCircleFragmentV2_ViewBinding<T> {
  @UiThread
  public CircleInfoFragment_ViewBinding(T target,
      View source) {
    // The parent binding runs first so the inherited form fields are set before these subclass
    // fields.
    super(target, source);

    target.mLlCircleQr = Utils.findRequiredViewAsType(source, R.id.ll_circle_qr, "field 'mLlCircleQr'", LinearLayout.class);
    // A plain View lookup, since the field is typed View and needs no cast.
    target.mLineQrBottom = Utils.findRequiredView(source, R.id.line_circle_qr_bottom, "field 'mLineQrBottom'");
    target.mLlCircleMember = Utils.findRequiredViewAsType(source, R.id.ll_circle_member, "field 'mLlCircleMember'", LinearLayout.class);
    target.mTvCircleMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'mTvCircleMemberCount'", TextView.class);
    target.mRvCircleMember = Utils.findRequiredViewAsType(source, R.id.rv_circle_member, "field 'mRvCircleMember'", RecyclerView.class);
    target.mIvCameraIdentity = Utils.findRequiredViewAsType(source, R.id.iv_head_camera, "field 'mIvCameraIdentity'", ImageView.class);
    target.mBtnExitCircle = Utils.findRequiredViewAsType(source, R.id.btn_exit_circle, "field 'mBtnExitCircle'", Button.class);
    target.mTvChargeUnit = Utils.findRequiredViewAsType(source, R.id.tv_charge_unit, "field 'mTvChargeUnit'", TextView.class);
    target.mCircleAgreement = Utils.findRequiredView(source, R.id.ll_rule, "field 'mCircleAgreement'");
  }

  @Override
  public void unbind() {
    // Taken before super.unbind because Butterknife's base binding clears its target reference
    // during unbind.
    T target = this.target;

    super.unbind();

    target.mLlCircleQr = null;
    target.mLineQrBottom = null;
    target.mLlCircleMember = null;
    target.mTvCircleMemberCount = null;
    target.mRvCircleMember = null;
    target.mIvCameraIdentity = null;
    target.mBtnExitCircle = null;
    target.mTvChargeUnit = null;
    target.mCircleAgreement = null;
  }
}
