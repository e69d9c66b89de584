/*
 * Binds the fragment's five views from the inflated layout and clears them on unbind. Each lookup
 * is required, so a missing id or wrong view type throws during construction, and the message
 * names the field. unbind nulls every field and the target, which makes a second call detectable.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.thinksnsplus.R;

public class UploadVideoFragment_ViewBinding<T extends UploadVideoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public UploadVideoFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
        target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mIvThumb'", FilterImageView.class);
        target.mRlcChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'mRlcChoose'", RelativeLayout.class);
        target.mBtDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'mBtDel'", TextView.class);
        target.mBtSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'mBtSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRlPlay = null;
        target.mIvThumb = null;
        target.mRlcChoose = null;
        target.mBtDel = null;
        target.mBtSave = null;
        // Dropping the target releases the fragment and marks this binding as used.
        this.target = null;
    }
}
