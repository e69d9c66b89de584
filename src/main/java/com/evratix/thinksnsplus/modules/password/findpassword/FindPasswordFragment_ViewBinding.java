/*
 * Connects a FindPasswordFragment's eight view fields to views inside a given root. The
 * constructor looks each one up by id and assigns it, and unbind clears them all so the fragment
 * no longer holds those views. A binding object can be unbound only once.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;

public class FindPasswordFragment_ViewBinding<T extends FindPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class,
   * and the message includes the quoted field name. A failure stops the remaining lookups but
   * leaves the fields already assigned.
   */
  @UiThread
  public FindPasswordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", DeleteEditText.class);
    target.mBtSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_send_vertify_code, "field 'mBtSendVertifyCode'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mEtVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'mEtVertifyCode'", DeleteEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordEditText.class);
    target.mEtSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'mEtSurePwd'", PasswordEditText.class);
    target.mBtSure = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.bt_sure, "field 'mBtSure'", LoadingButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvErrorTip = null;
    target.mEtPhone = null;
    target.mBtSendVertifyCode = null;
    target.mIvVertifyLoading = null;
    target.mEtVertifyCode = null;
    target.mEtPassword = null;
    target.mEtSurePwd = null;
    target.mBtSure = null;

    // Clearing target as well lets the fragment be collected even if this binding object is still
    // referenced.
    this.target = null;
  }
}
