/*
 * Binds UserInfoFragment's view fields from an inflated layout and routes clicks on four
 * containers to target.onClick. The constructor looks up each view by id, failing if a required
 * view is missing or of the wrong type, and keeps the four clickable views so unbind can detach
 * their listeners. unbind clears every bound field, removes those listeners and drops the target,
 * so a second call throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wcy.overscroll.OverScrollLayout;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  protected T target;

  /**
   * The four view fields are kept only so unbind can remove their listeners; the head and tag
   * containers have no matching field on the fragment.
   */
  private View viewChangeHeadContainer;

  private View viewSexContainer;

  private View viewCityContainer;

  private View viewTagContainer;

  /**
   * Must run on the UI thread; source is the root under which every id is searched.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtChinaName = Utils.findRequiredViewAsType(source, R.id.et_china_name, "field 'mEtChinaName'", EditText.class);
    target.mTvRnameVerify = Utils.findRequiredViewAsType(source, R.id.tv_rname_verify, "field 'mTvRnameVerify'", TextView.class);
    // Reused for each clickable lookup, so each view is saved to its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sex_container, "field 'mLlSex' and method 'onClick'");
    target.mLlSex = Utils.castView(view, R.id.ll_sex_container, "field 'mLlSex'", LinearLayout.class);
    viewSexContainer = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same target.onClick and pass the clicked view.
        target.onClick(v);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city_container, "field 'mLlCityContainer' and method 'onClick'");
    target.mLlCityContainer = Utils.castView(view, R.id.ll_city_container, "field 'mLlCityContainer'", LinearLayout.class);
    viewCityContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvVideoChoose = Utils.findRequiredViewAsType(source, R.id.tv_video_choose, "field 'mTvVideoChoose'", TextView.class);
    target.mTvchooseBirth = Utils.findRequiredViewAsType(source, R.id.tv_choose_birth, "field 'mTvchooseBirth'", TextView.class);
    target.mTvEditIntro = Utils.findRequiredViewAsType(source, R.id.tv_edit_intro, "field 'mTvEditIntro'", TextView.class);
    target.mLlEdu = Utils.findRequiredViewAsType(source, R.id.ll_edu, "field 'mLlEdu'", LinearLayout.class);
    target.mLlFlowEdu = Utils.findRequiredViewAsType(source, R.id.ll_flow_edu, "field 'mLlFlowEdu'", LinearLayout.class);
    target.mTvEditEdu = Utils.findRequiredViewAsType(source, R.id.tv_edit_edu, "field 'mTvEditEdu'", TextView.class);
    target.mLlWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'mLlWork'", LinearLayout.class);
    target.mLlFlowWork = Utils.findRequiredViewAsType(source, R.id.ll_flow_work, "field 'mLlFlowWork'", LinearLayout.class);
    target.mTvEditWork = Utils.findRequiredViewAsType(source, R.id.tv_edit_work, "field 'mTvEditWork'", TextView.class);
    // This id comes from the picker library's R class rather than the app's, so the layout must
    // hold a view with that id.
    target.mDvViewGroup = Utils.findRequiredViewAsType(source, com.bigkoo.pickerview.R.id.overscroll, "field 'mDvViewGroup'", OverScrollLayout.class);
    target.mFlTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlTags'", TagFlowLayout.class);
    target.mTvTagHint = Utils.findRequiredViewAsType(source, R.id.tv_tag_hint, "field 'mTvTagHint'", TextView.class);
    target.mTvGoCertification = Utils.findRequiredViewAsType(source, R.id.tv_go_certification, "field 'mTvGoCertification'", TextView.class);
    target.mBtManageAddress = Utils.findRequiredViewAsType(source, R.id.bt_manage_address, "field 'mBtManageAddress'", CombinationButton.class);
    // Only a click target; no fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.rl_change_head_container, "method 'onClick'");
    viewChangeHeadContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag_container, "method 'onClick'");
    viewTagContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the fragment no longer holds the views.
    target.mIvHeadIcon = null;
    target.mEtUserName = null;
    target.mEtChinaName = null;
    target.mTvRnameVerify = null;
    target.mLlSex = null;
    target.mTvSex = null;
    target.mTvCity = null;
    target.mLlCityContainer = null;
    target.mTvVideoChoose = null;
    target.mTvchooseBirth = null;
    target.mTvEditIntro = null;
    target.mLlEdu = null;
    target.mLlFlowEdu = null;
    target.mTvEditEdu = null;
    target.mLlWork = null;
    target.mLlFlowWork = null;
    target.mTvEditWork = null;
    target.mDvViewGroup = null;
    target.mFlTags = null;
    target.mTvTagHint = null;
    target.mTvGoCertification = null;
    target.mBtManageAddress = null;

    // Listeners are removed so the views stop calling back into the fragment, and each stored view
    // is then released.
    viewSexContainer.setOnClickListener(null);
    viewSexContainer = null;
    viewCityContainer.setOnClickListener(null);
    viewCityContainer = null;
    viewChangeHeadContainer.setOnClickListener(null);
    viewChangeHeadContainer = null;
    viewTagContainer.setOnClickListener(null);
    viewTagContainer = null;

    // Marks the binding cleared; any later unbind call throws.
    this.target = null;
  }
}
