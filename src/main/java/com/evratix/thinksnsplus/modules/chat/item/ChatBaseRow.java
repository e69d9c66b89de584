/*
 * Base for the chat screen's message rows, built on the chat library's EaseChatRow. Subclasses
 * inflate the layout and call through to onFindViewById and onSetUpView, which look up the shared
 * time and name views and fill them. Whether the time shows is decided by comparing with the
 * previous item of the same adapter, so rows depend on the adapter's order.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * A message row of the chat screen: the time above the message (when it came at least six
 * minutes after the one before), and on a received message of a group the sender's name.
 */
public abstract class ChatBaseRow extends EaseChatRow {

    /** Six minutes, the gap after which a row shows its time again. */
    static final long TIME_GAP = 30 * 12 * 1000;

    protected TextView chatTimeView;
    protected TextView userNameView;
    /** The user the message comes from when it was received; null when not known. */
    protected ChatUserInfoBean toUserBean;
    /** The mask chat's group, for the rows that read it. */
    protected ChatGroupBean chatGroupBean;

    public ChatBaseRow(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean toUserBean) {
        super(context, message, position, adapter);
        this.toUserBean = toUserBean;
    }

    @Override
    protected void onFindViewById() {
        chatTimeView = (TextView) findViewById(R.id.tv_chat_time);
        userNameView = (TextView) findViewById(R.id.tv_chat_name);
    }

    @Override
    protected void onSetUpView() {
        // The first row has no previous message, so it always shows its time.
        EMMessage prevMessage = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
        // Example: with the previous message at 10:00:00, one at 10:05:59 is 359000 ms later and
        // hides its time, while one at 10:06:00 is exactly TIME_GAP later and shows it.
        if (prevMessage == null || message.getMsgTime() - prevMessage.getMsgTime() >= TIME_GAP) {
            chatTimeView.setText(TimeUtils.getTimeFriendlyForChat(message.getMsgTime()));
            chatTimeView.setVisibility(View.VISIBLE);
        } else {
            chatTimeView.setVisibility(View.GONE);
        }
        // A layout may have no name view, and then findViewById left this null.
        if (userNameView != null) {
            // a private chat's rows need no name: only a group's members are shown by theirs
            userNameView.setVisibility(toUserBean == null ? View.GONE : View.VISIBLE);
            if (toUserBean != null) {
                userNameView.setText(toUserBean.getName());
            }
        }
    }
}
