/*
 * Binds nine view fields of a CompleteUserInfoFragment to views found by id under a root view, and
 * clears them again in unbind(). The constructor does all lookups eagerly, so it must run after
 * the layout holding these ids is inflated. unbind() succeeds only once per binding object.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;

public class CompleteUserInfoFragment_ViewBinding<T extends CompleteUserInfoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CompleteUserInfoFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // stated class; the quoted field name appears in that error.
        target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", DeleteEditText.class);
        target.mEtChinaName = Utils.findRequiredViewAsType(source, R.id.et_china_name, "field 'mEtChinaName'", DeleteEditText.class);
        target.mTvChooseSex = Utils.findRequiredViewAsType(source, R.id.tv_choose_sex, "field 'mTvChooseSex'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'mTvAddress'", TextView.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
        // Looked up without a type check, so any View carrying this id is accepted.
        target.mFlPlaceholder = Utils.findRequiredView(source, R.id.fl_placeholder, "field 'mFlPlaceholder'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, because the first one sets target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlHeader = null;
        target.mIvAvatar = null;
        target.mEtUserName = null;
        target.mEtChinaName = null;
        target.mTvChooseSex = null;
        target.mTvAddress = null;
        target.mTvErrorTip = null;
        target.mBtLoginLogin = null;
        target.mFlPlaceholder = null;

        // Clearing the reference marks the binding as spent and lets the fragment be released even
        // if this object is still held.
        this.target = null;
    }
}
