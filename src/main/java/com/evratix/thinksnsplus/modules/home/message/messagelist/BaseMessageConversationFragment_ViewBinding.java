/*
 * The constructor binds at once; unbind must follow exactly once, and it clears both the bound
 * field and the target reference.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.TSSearchView;

/**
 * Binds the conversation list's search box (@BindView) from its root view, and clears it on
 * unbind.
 */
public class BaseMessageConversationFragment_ViewBinding<T extends BaseMessageConversationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BaseMessageConversationFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if R.id.searchView is missing from source or is not a TSSearchView, and names the
        // field in the message.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", TSSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSearchView = null;
        this.target = null;
    }
}
