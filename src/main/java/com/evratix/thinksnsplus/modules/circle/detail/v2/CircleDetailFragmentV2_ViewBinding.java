/*
 * Binds the fragment's app bar, view pager, send-post button and empty view fields to views found
 * under the given root view, and clears them again on unbind so the fragment stops holding them.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.EmptyView;

public class CircleDetailFragmentV2_ViewBinding<T extends CircleDetailFragmentV2> implements Unbinder {
  protected T target;

  @UiThread
  public CircleDetailFragmentV2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so
    // layout changes must keep these ids and types.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.swipe_target, "field 'mViewPager'", ViewPager.class);
    target.mIvSendPost = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_send_post, "field 'mIvSendPost'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.bigkoo.pickerview.R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mIvSendPost = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
