/*
 * Looks up the coins screen's views in an inflated layout and stores each one in a field of the
 * given fragment, then nulls those fields again on unbind. All lookups happen in the constructor,
 * so the fragment's view fields are usable only between construction and unbind, and unbind may
 * run only once.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class CoinsFragment_ViewBinding<T extends CoinsFragment> implements Unbinder {
  /**
   * Set to null after unbind, which is how a second unbind is detected. It is protected so a
   * subclass binding can reach the same target.
   */
  protected T target;

  @UiThread
  public CoinsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the message, if the id is
    // missing from source or the view has another type. A layout lacking any of these twelve views
    // therefore fails here, at binding time.
    target.mIvTopicBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'mIvTopicBg'", ImageView.class);
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mTvToolbarRightLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right_left, "field 'mTvToolbarRightLeft'", TextView.class);
    // This id and the app bar id below come from an R class in another package, so the inflated
    // layout must contain views under those ids too.
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.iv_back, "field 'mTvToolbarLeft'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoins = Utils.findRequiredViewAsType(source, R.id.ll_coins, "field 'mCoins'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvTopicBg = null;
    target.mTvCoins = null;
    target.mTvWithdraw = null;
    target.mTvRecharge = null;
    target.mIvRefresh = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarRight = null;
    target.mTvToolbarRightLeft = null;
    target.mTvToolbarLeft = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mCoins = null;

    this.target = null;
  }
}
