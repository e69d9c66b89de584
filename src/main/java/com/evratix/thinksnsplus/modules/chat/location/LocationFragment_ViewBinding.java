/*
 * Binds LocationFragment's search, cancel, status text and icon views from an inflated layout and
 * clears them again. The constructor looks up each view by id and assigns the fragment's fields;
 * unbind nulls those fields and drops the fragment reference, so a binding can be used once.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;

public class LocationFragment_ViewBinding<T extends LocationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LocationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mTvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvSearchCancel'", TextView.class);
    // The search box is looked up by an id from the com.fenrerix.video resource class, not this
    // module's R, so the layout must carry that id.
    target.mTvSearch = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mTvSearch'", DeleteEditText.class);
    target.mTvNoLocation = Utils.findRequiredViewAsType(source, R.id.tv_nolocation, "field 'mTvNoLocation'", TextView.class);
    target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'mTvCurrentLocation'", TextView.class);
    target.mIvAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'mIvAnimation'", ImageView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSearchCancel = null;
    target.mTvSearch = null;
    target.mTvNoLocation = null;
    target.mTvCurrentLocation = null;
    target.mIvAnimation = null;
    target.mIvLocation = null;

    // Dropping the reference releases the fragment from this binding and marks it as unbound.
    this.target = null;
  }
}
