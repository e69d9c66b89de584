/*
 * Binds CircleContainerFragment's two annotated views from its inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and casts it, failing if a required
 * view is missing. unbind sets the fields and the stored target to null, so a second call to
 * unbind throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.home.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleContainerFragment_ViewBinding<T extends CircleContainerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CircleContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mg_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMagicIndicator = null;
    target.mTvSearch = null;

    this.target = null;
  }
}
