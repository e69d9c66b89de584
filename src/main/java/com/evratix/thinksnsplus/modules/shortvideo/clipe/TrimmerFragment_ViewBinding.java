/*
 * Copies five views from the fragment's inflated layout into its fields when constructed, and
 * clears those fields again in unbind. The trimmer view and the right toolbar label are looked up
 * with the app's ids.
 */
package com.evratix.thinksnsplus.modules.shortvideo.clipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.videotrimmerlibrary.VideoTrimmerView;
import com.evratix.thinksnsplus.R;

public class TrimmerFragment_ViewBinding<T extends TrimmerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TrimmerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // stated type, so the layout must contain all five views.
    target.mVideoTrimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'mVideoTrimmerView'", VideoTrimmerView.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRight'", TextView.class);
    // The toolbar ids come from com.fenrerix.video.R, not the app's R, so the inflated layout must
    // contain those views.
    target.mToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mToolbarLeft'", TextView.class);
    target.mToolbarCenter = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mToolbarCenter'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.rl_toolbar, "field 'mToolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoTrimmerView = null;
    target.mToolbarRight = null;
    target.mToolbarLeft = null;
    target.mToolbarCenter = null;
    target.mToolBar = null;

    // Dropping the target reference keeps this binding from holding the fragment alive after
    // unbind.
    this.target = null;
  }
}
