/*
 * Binds the fragment's header, toolbar and menu views to its fields with ButterKnife. The
 * constructor looks each view up by id in the source view and casts it, and unbind clears every
 * field again. The two steps pair up: unbind may succeed only once per binding, because afterwards
 * target is null.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;

public class MineV2Fragment_ViewBinding<T extends MineV2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineV2Fragment_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same fragment; it also serves as the flag that tells whether
    // bindings are still live.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and it names the field in the message. The layout must therefore contain every
    // id bound here.
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mIvHeadpic = Utils.findRequiredViewAsType(source, R.id.iv_headpic, "field 'mIvHeadpic'", UserAvatarView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.bigkoo.pickerview.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrCode'", ImageView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    target.mLlInfluence = Utils.findRequiredViewAsType(source, R.id.ll_influence, "field 'mLlInfluence'", LinearLayout.class);
    target.mLlWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'mLlWallet'", LinearLayout.class);
    target.mTvMyDiary = Utils.findRequiredViewAsType(source, R.id.tv_my_diary, "field 'mTvMyDiary'", TextView.class);
    target.mTvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'mTvWrite'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    // Only a plain View is needed for this field, so no cast is applied and any widget type works
    // under this id.
    target.mRlToolbar = Utils.findRequiredView(source, com.fenrerix.video.R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to these views once the binding is
    // released.
    target.mIvSetting = null;
    target.mTvTitle = null;
    target.mRlUserInfo = null;
    target.mIvHeadpic = null;
    target.mTvName = null;
    target.mIvQrCode = null;
    target.mIvArrow = null;
    target.mLlHelp = null;
    target.mLlInfluence = null;
    target.mLlWallet = null;
    target.mTvMyDiary = null;
    target.mTvWrite = null;
    target.mIvRefresh = null;
    target.mRlToolbar = null;
    target.mAppBarLayout = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
