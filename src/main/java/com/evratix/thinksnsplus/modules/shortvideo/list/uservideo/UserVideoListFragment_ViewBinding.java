/*
 * Binds the comment_content view, required to be a FrameLayout, into the fragment's
 * mCommentContainer field when constructed; unbind clears that field and drops the fragment
 * reference.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class UserVideoListFragment_ViewBinding<T extends UserVideoListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public UserVideoListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mCommentContainer = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCommentContainer = null;

        this.target = null;
    }
}
