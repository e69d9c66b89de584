/*
 * Binds mTabBgView on a HomeDynamicListFragment to the view with id view_default_tab inside the
 * source view, and fails if that view is absent. unbind clears the field and the held target, and
 * a second unbind throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.home.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class HomeDynamicListFragment_ViewBinding<T extends HomeDynamicListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeDynamicListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabBgView = Utils.findRequiredView(source, R.id.view_default_tab, "field 'mTabBgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabBgView = null;

    this.target = null;
  }
}
