/*
 * Connects LoginFragment's view fields and its look-around click handler to an inflated layout,
 * and undoes this on unbind. The constructor finds each view in source by resource id, casts it to
 * the field's type and stores it in the target, then attaches one click listener. unbind clears
 * the fields and the listener and drops the target, so each binding can be unbound only once.
 */
package com.evratix.thinksnsplus.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from this exact view.
   */
  private View viewLookAround;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mRlLoginWay = Utils.findRequiredViewAsType(source, R.id.rl_login_way, "field 'mRlLoginWay'", RelativeLayout.class);
    target.mTvLoginWay = Utils.findRequiredViewAsType(source, R.id.tv_login_way, "field 'mTvLoginWay'", TextView.class);
    target.mTvFindPwd = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd, "field 'mTvFindPwd'", TextView.class);
    target.mTvLoginByWechat = Utils.findRequiredViewAsType(source, R.id.tv_login_by_wechat, "field 'mTvLoginByWechat'", TextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    target.mTvLoginByQq = Utils.findRequiredViewAsType(source, R.id.tv_login_by_qq, "field 'mTvLoginByQq'", TextView.class);
    target.mAppRule = Utils.findRequiredViewAsType(source, R.id.tv_app_rule, "field 'mAppRule'", TextView.class);
    target.mTvLoginByWeibo = Utils.findRequiredViewAsType(source, R.id.tv_login_by_weibo, "field 'mTvLoginByWeibo'", TextView.class);
    target.mTvVerifyLogin = Utils.findRequiredViewAsType(source, R.id.tv_verify_login, "field 'mTvVerifyLogin'", TextView.class);
    // Looked up without a type, so the field takes the view as a plain View whatever its class.
    target.mFlPlaceholder = Utils.findRequiredView(source, R.id.fl_placeholder, "field 'mFlPlaceholder'");
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_headpic, "field 'mIvHeader'", UserAvatarView.class);
    target.mLlLoginWelcome = Utils.findRequiredViewAsType(source, R.id.ll_login_welcome, "field 'mLlLoginWelcome'", LinearLayout.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mRlTouristorContainer = Utils.findRequiredViewAsType(source, R.id.rl_touristor_container, "field 'mRlTouristorContainer'", RelativeLayout.class);
    target.mLlPsdContainer = Utils.findRequiredViewAsType(source, R.id.ll_psd_container, "field 'mLlPsdContainer'", LinearLayout.class);
    target.mTvcontact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvcontact'", TextView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_back, "field 'mTitleBack'", TextView.class);
    // The description names the method, not a field, so a missing view reports that onClick could
    // not be bound.
    viewLookAround = Utils.findRequiredView(source, R.id.tv_look_around, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onClick once.
    viewLookAround.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.mRlLoginWay = null;
    target.mTvLoginWay = null;
    target.mTvFindPwd = null;
    target.mTvLoginByWechat = null;
    target.mIvClear = null;
    target.mEtCompleteInput = null;
    target.mTvLoginByQq = null;
    target.mAppRule = null;
    target.mTvLoginByWeibo = null;
    target.mTvVerifyLogin = null;
    target.mFlPlaceholder = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mIvHeader = null;
    target.mLlLoginWelcome = null;
    target.mIvVertifyLoading = null;
    target.mRlTouristorContainer = null;
    target.mLlPsdContainer = null;
    target.mTvcontact = null;
    target.mTitleBack = null;

    // The listener is removed before the reference is dropped; without this the view would keep
    // calling into the fragment.
    viewLookAround.setOnClickListener(null);
    viewLookAround = null;

    this.target = null;
  }
}
