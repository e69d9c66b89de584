/*
 * Butter Knife binding for InvitedUsersFragment. The constructor looks up each annotated view by
 * id in the inflated source view and stores it on the fragment. unbind clears those references
 * again.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class InvitedUsersFragment_ViewBinding<T extends InvitedUsersFragment> implements Unbinder {
  /**
   * Null after unbind. unbind checks this to reject a second call.
   */
  protected T target;

  @UiThread
  public InvitedUsersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_comment, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mIvCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'mIvCancle'", ImageView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvInvitedScore = Utils.findRequiredViewAsType(source, R.id.tv_invited_score, "field 'mTvInvitedScore'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTvTips'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.ll_list_container = Utils.findRequiredView(source, R.id.ll_list_container, "field 'll_list_container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mIvCancle = null;
    target.mTvTotalCount = null;
    target.mTvInvitedScore = null;
    target.mTvUnit = null;
    target.mTvTips = null;
    target.mFlContainer = null;
    target.ll_list_container = null;

    this.target = null;
  }
}
