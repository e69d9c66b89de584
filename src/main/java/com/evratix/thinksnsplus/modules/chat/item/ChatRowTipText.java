/*
 * Renders a tip or system text line in the chat. Unlike the other rows, setup does not call the
 * base setup; it draws the timestamp and shows the body with emoji spans. It then reads back the
 * shown text and, when it contains the edit-group-name phrase, turns the link text into a coloured
 * clickable link. Tapping the link reports CREATE_GROUP to the listener passed to the second
 * constructor.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.klinker.android.link_builder.Link;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

public class ChatRowTipText extends ChatBaseRow {

    private TextView contentText;
    /**
     * Only the second constructor sets it; with the first it stays null and link taps do nothing.
     */
    private EaseChatRow.OnTipMsgClickListener tipMsgListener;

    public ChatRowTipText(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean toUserBean) {
        super(context, message, position, adapter, toUserBean);
    }

    public ChatRowTipText(Context context, EMMessage message, int position, BaseAdapter adapter,
                          EaseChatRow.OnTipMsgClickListener tipMsgListener) {
        // Passes null as the user bean and keeps the listener used by the group-name link.
        super(context, message, position, adapter, null);
        this.tipMsgListener = tipMsgListener;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.include_chat_extra, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        contentText = (TextView) findViewById(R.id.tv_chat_content);
    }

    @Override
    public void updateView(EMMessage message) {

    }

    @Override
    protected void onSetUpView() {

        // Same rule as the other rows: the first row or a gap of 360,000 ms or more shows the
        // time.
        if (position == 0) {
            chatTimeView.setText(TimeUtils.getTimeFriendlyForChat(message.getMsgTime()));
            chatTimeView.setVisibility(View.VISIBLE);
        } else {
            // show time stamp if interval with last message is at least 6 minutes
            EMMessage prevMessage = (EMMessage) adapter.getItem(position - 1);
            if (message.getMsgTime() - prevMessage.getMsgTime() >= 30 * 12 * 1000) {
                chatTimeView.setText(TimeUtils.getTimeFriendlyForChat(message.getMsgTime()));

                chatTimeView.setVisibility(View.VISIBLE);
            } else {
                chatTimeView.setVisibility(View.GONE);
            }
        }
        try {

            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
            // 设置内容
            contentText.setText(span, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the block above failed, matching links against whatever text the view
        // holds.
        ConvertUtils.stringLinkConvert(contentText, buildGroupLinks(contentText.getText().toString()), false);
    }

    private List<Link> buildGroupLinks(String news) {
        List<Link> links = new ArrayList<>();
        // The presence check uses super_edit_group_name while the link matches
        // chat_edit_group_name, so the link is added only when the first string appears.
        if (news.contains(context.getString(R.string.super_edit_group_name))) {
            links.add(new Link(context.getString(R.string.chat_edit_group_name))
                    .setTextColor(ContextCompat.getColor(context, R.color.themeColor))
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(context, R.color.general_for_hint))
                    .setHighlightAlpha(.8f)
                    .setOnClickListener((clickedText, metadata) -> {
                        // Guards the case where the first constructor left the listener null.
                        if (tipMsgListener != null) {
                            tipMsgListener.onTipMsgClick(EaseChatRow.TipMsgType.CREATE_GROUP);
                        }
                    })
                    .setOnLongClickListener((linkClicked, obj) -> {
                    })
                    .setUnderlined(false));
        }
        // An empty list is returned when the phrase is absent, leaving the text without links.
        return links;
    }
}
