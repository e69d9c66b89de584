/*
 * Binds the close button and the grid to the fragment's fields when constructed, failing if either
 * id is missing or has the wrong view type, and clears both fields on unbind. unbind works once; a
 * second call throws because target has already been cleared.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class SelectDynamicTypeFragmentV2_ViewBinding <T extends SelectDynamicTypeFragmentV2> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDynamicTypeFragmentV2_ViewBinding(T target, View source) {
    this.target = target;

    target.mImCloseDynamic = Utils.findRequiredViewAsType(source, R.id.im_close_dynamic, "field 'mImCloseDynamic'", ImageView.class);
    target.mSelectDynamicParent = Utils.findRequiredViewAsType(source, R.id.select_dynamic_parent, "field 'mSelectDynamicParent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImCloseDynamic = null;
    target.mSelectDynamicParent = null;

    this.target = null;
  }
}
