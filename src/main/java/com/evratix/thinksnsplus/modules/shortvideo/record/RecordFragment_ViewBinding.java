/*
 * Wires the views of RecordFragment's inflated layout into its nine view fields, then clears them
 * again on unbind. The constructor must run after the layout exists, because each lookup is
 * required and fails when an id is missing or has the wrong view type. unbind is meant to be
 * called once, before the view is torn down: it nulls every field so the fragment holds no views,
 * then clears target. A second call therefore throws.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.fenrerix.shortvideo.view.AspectFrameLayout;
import com.fenrerix.shortvideo.view.AsyncRecyclerview;
import com.fenrerix.shortvideo.view.ProgressView;
import com.fenrerix.shortvideo.view.ShutterButton;

public class RecordFragment_ViewBinding<T extends RecordFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects
     * that the bindings were already cleared.
     */
    protected T target;

    @UiThread
    public RecordFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is absent from source or the view cannot
        // be cast to the given class. The quoted field name only appears in that error message.
        target.mLayoutAspect = Utils.findRequiredViewAsType(source, R.id.layout_aspect, "field 'mLayoutAspect'", AspectFrameLayout.class);
        target.mBtnTake = Utils.findRequiredViewAsType(source, R.id.btn_take, "field 'mBtnTake'", ShutterButton.class);
        target.mEffectList = Utils.findRequiredViewAsType(source, R.id.effect_list, "field 'mEffectList'", AsyncRecyclerview.class);
        target.mTymTest = Utils.findRequiredViewAsType(source, R.id.tym_test, "field 'mTymTest'", ProgressView.class);
        target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
        target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRight'", TextView.class);
        // This id comes from com.fenrerix.video.R, not the app R, so the layout must include that
        // module's toolbar.
        target.mToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mToolbarLeft'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, which would otherwise silently null fields a new binding
        // may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutAspect = null;
        target.mBtnTake = null;
        target.mEffectList = null;
        target.mTymTest = null;
        target.mTvCountdown = null;
        target.mToolbarRight = null;
        target.mToolbarLeft = null;
        target.mIvLeft = null;
        target.mIvRight = null;

        // Cleared last so that a later unbind reaches the guard above instead of touching the
        // fragment again.
        this.target = null;
    }
}
