/*
 * Binds eight views of a SelectFriendsFragment with Butter Knife. The constructor, run on the UI
 * thread after the layout exists, finds each view in source by id and assigns it to a fragment
 * field. unbind clears those fields and then the stored target, so a second unbind call throws.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.widget.SideLetterBar2;

public class SelectFriendsFragment_ViewBinding<T extends SelectFriendsFragment> implements Unbinder {

    protected T target;

    @UiThread
    public SelectFriendsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. This id comes from a different R class than the other seven.
        target.mEditSearchFriends = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mEditSearchFriends'", DeleteEditText.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_search, "field 'mLinearLayout'", LinearLayout.class);
        target.mLetter = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_letter_overlay, "field 'mLetter'", TextView.class);
        target.mLetterBar = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.letters_bar, "field 'mLetterBar'", SideLetterBar2.class);
        target.mLlAllSelect = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_all_select, "field 'mLlAllSelect'", LinearLayout.class);
        // The view with this id must be an ImageView or a subclass of it.
        target.mCbAllSelect = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.cb_all_select, "field 'mCbAllSelect'", ImageView.class);
        target.mTvAllSelect = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_all_select, "field 'mTvAllSelect'", TextView.class);
        target.mTvCreateGroup = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_create_group, "field 'mTvCreateGroup'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditSearchFriends = null;
        target.mLinearLayout = null;
        target.mLetter = null;
        target.mLetterBar = null;
        target.mLlAllSelect = null;
        target.mCbAllSelect = null;
        target.mTvAllSelect = null;
        target.mTvCreateGroup = null;

        // Clearing target makes any later unbind throw and releases the reference to the fragment.
        this.target = null;
    }
}
