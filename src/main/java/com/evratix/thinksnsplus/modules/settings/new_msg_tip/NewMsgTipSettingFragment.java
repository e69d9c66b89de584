/*
 * Loads the alert config once, sets each switch from it, and saves the whole config after every
 * toggle. All four switches share the one config object, so every save carries the current state
 * of all four.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.view.View;
import android.widget.CompoundButton;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;

import rx.functions.Action1;

/**
 * A switch for each alert: chat messages, comments, rewards, and the alert's sound.
 */
public class NewMsgTipSettingFragment extends TSFragment<NewMsgTipSettingContract.Presenter> implements NewMsgTipSettingContract.View {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_new_msg_tip_setting;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.account_new_msg_tip);
    }

    @Override
    protected void initData() {
        // Never null: the presenter returns a new config when none is stored.
        NotifationConfigBean config = mPresenter.getNotificationConfig();
        View root = getView();
        bind(root.findViewById(R.id.sw_chat), config.isChat(), checked -> config.setChat(checked), config);
        bind(root.findViewById(R.id.sw_comment), config.isComment(), checked -> config.setComment(checked), config);
        bind(root.findViewById(R.id.sw_reward), config.isReward(), checked -> config.setReward(checked), config);
        bind(root.findViewById(R.id.sw_sound), config.isSound(), checked -> config.setSound(checked), config);
    }

    /**
     * The state is set before the listener is added, so this first setChecked does not trigger a
     * save.
     */
    private void bind(CompoundButton button, boolean checked, Action1<Boolean> setter, NotifationConfigBean config) {
        button.setChecked(checked);
        button.setOnCheckedChangeListener((view, isChecked) -> {
            // The setter changes the shared config before the save, so the stored object holds
            // this change and the others as they stand; e.g. turning sound off saves chat, comment
            // and reward unchanged.
            setter.call(isChecked);
            mPresenter.saveNotificationConfig(config);
        });
    }
}
