/*
 * One-to-one chat screen that hides the standard toolbar and uses the status bar without a status
 * view. After the base view is set up, it applies AndroidBug5497Workaround to the host activity.
 * newInstance stores the id under userId and the literal 2 under chatType in the arguments.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.os.Bundle;
import android.view.View;

import com.evratix.common.utils.AndroidBug5497Workaround;

public class ChatPrivateFragment extends ChatBaseFragment {

    public static ChatPrivateFragment newInstance(String chatId) {
        ChatPrivateFragment chatFragment = new ChatPrivateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", chatId);
        bundle.putInt("chatType", 2);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        AndroidBug5497Workaround.assistActivity(mActivity);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected void setCenterText(String centerText) {
        // With the toolbar hidden, mToolbarCenter may be null, so title updates are dropped
        // instead of being passed to the base class.
        if (mToolbarCenter != null) {
            super.setCenterText(centerText);
        }
    }

    @Override
    protected void setCenterTextColor(int colorId) {
        super.setCenterTextColor(colorId);
    }
}
