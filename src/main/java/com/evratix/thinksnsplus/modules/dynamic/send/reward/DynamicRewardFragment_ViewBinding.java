/*
 * Binds the reward fragment's five view fields to layout views by ID and clears them on unbind.
 * The constructor runs on the UI thread with the inflated root as its source. unbind can succeed
 * only once; a second call throws IllegalStateException because target has already been cleared.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class DynamicRewardFragment_ViewBinding<T extends DynamicRewardFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicRewardFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when an ID is missing or its view
        // has another type, so the layout must contain all five IDs with matching types.
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.et_reward_info, "field 'mInputView'", UserInfoInroduceInputView.class);
        target.mTvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'mTvRewardTitle'", TextView.class);
        target.mEtRewardCount = Utils.findRequiredViewAsType(source, R.id.et_reward_count, "field 'mEtRewardCount'", DeleteEditText.class);
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
        target.mInputView = null;
        target.mTvRewardTitle = null;
        target.mEtRewardCount = null;
        target.mTvExplain = null;
        target.mTvSubmit = null;

        this.target = null;
    }
}
