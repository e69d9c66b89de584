/*
 * Renders a text message: the message's direction picks the send or receive layout, the base class
 * fills the time and name, and the body's text is shown with its emoji codes turned into images.
 */
package com.evratix.thinksnsplus.modules.chat.item;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * A text message row, sent (on the right) or received (on the left, with the sender's name).
 */
public class ChatRowText extends ChatBaseRow {

    private TextView contentText;

    public ChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter, ChatUserInfoBean toUserBean) {
        super(context, message, position, adapter, toUserBean);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.SEND ?
                R.layout.item_chat_list_send_text : R.layout.item_chat_list_receive_text, this);
    }

    @Override
    protected void onFindViewById() {
        // The base lookup must run first, so the time and name views exist before onSetUpView uses
        // them.
        super.onFindViewById();
        contentText = (TextView) findViewById(R.id.tv_chat_content);
    }

    @Override
    protected void onSetUpView() {
        super.onSetUpView();
        // This row only works for text messages; any other body type fails this cast.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        contentText.setText(EaseSmileUtils.getSmiledText(context, txtBody.getMessage()), TextView.BufferType.SPANNABLE);
    }
}
