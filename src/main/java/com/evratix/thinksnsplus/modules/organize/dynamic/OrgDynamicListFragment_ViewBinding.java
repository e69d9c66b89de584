/*
 * Uses ButterKnife to bind and release the two views that OrgDynamicListFragment uses. The
 * constructor finds the send-post ImageView and the head RoundImageView in the given root view and
 * stores them in the fragment's fields. unbind nulls those fields and drops the fragment
 * reference, so a second unbind is detected.
 */
package com.evratix.thinksnsplus.modules.organize.dynamic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.imageview.RoundImageView;
import com.evratix.thinksnsplus.R;

public final class OrgDynamicListFragment_ViewBinding implements Unbinder {
    private OrgDynamicListFragment target;

    @UiThread
    public OrgDynamicListFragment_ViewBinding(OrgDynamicListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain both ids.
        target.mIvSendPost = Utils.findRequiredViewAsType(source, R.id.iv_send_post, "field 'mIvSendPost'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        OrgDynamicListFragment target = this.target;
        // The target is cleared on the first call, so calling unbind twice fails here rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSendPost = null;
        target.mIvHead = null;
    }
}
