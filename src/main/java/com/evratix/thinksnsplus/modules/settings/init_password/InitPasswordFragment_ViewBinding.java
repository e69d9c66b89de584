/*
 * Binds the init-password fragment's views by resource ID. The constructor looks up six views
 * under the given root and stores each in the matching fragment field. A missing or differently
 * typed view makes the lookup throw with the field name in its message. unbind() nulls those
 * fields and drops the target, so the binding can be cleared exactly once.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;

public class InitPasswordFragment_ViewBinding<T extends InitPasswordFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InitPasswordFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType searches the source view for the ID and casts it to the given
        // class; the quoted description only appears in the exception text.
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordEditText.class);
        target.mLlContainerPassword = Utils.findRequiredViewAsType(source, R.id.ll_container_password, "field 'mLlContainerPassword'", LinearLayout.class);
        target.mEtSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'mEtSurePassword'", PasswordEditText.class);
        target.mLlContainerSurePassword = Utils.findRequiredViewAsType(source, R.id.ll_container_sure_password, "field 'mLlContainerSurePassword'", LinearLayout.class);
        target.mBtSure = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.bt_sure, "field 'mBtSure'", LoadingButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvErrorTip = null;
        target.mEtPassword = null;
        target.mLlContainerPassword = null;
        target.mEtSurePassword = null;
        target.mLlContainerSurePassword = null;
        target.mBtSure = null;

        // Clearing target is what marks this binding as spent for the check above.
        this.target = null;
    }
}
