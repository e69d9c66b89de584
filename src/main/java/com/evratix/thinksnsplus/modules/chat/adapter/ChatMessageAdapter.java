/*
 * Feeds an adapter-backed list with the messages of one EMConversation. The list is empty until
 * refresh takes the conversation's messages. getView then picks a row class from the message's
 * type attribute or its body and fills it. Senders are looked up by the message's from field in a
 * map filled by putUser, while the mask request and tip rows get the listeners from setListeners
 * instead.
 */
package com.evratix.thinksnsplus.modules.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evratix.baseproject.em.manager.util.TSEMessageUtils;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowMaskRequest;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowMaskResult;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowPicture;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowText;
import com.evratix.thinksnsplus.modules.chat.item.ChatRowTipText;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of a conversation, oldest first, each in the row of its kind: a mask request, a
 * mask result, a tip, a picture or a text.
 */
public class ChatMessageAdapter extends BaseAdapter {

    private final Context mContext;
    private final EMConversation mConversation;
    /**
     * Keyed by the user id as a string, to match EMMessage.getFrom(); a later putUser with the
     * same id replaces the earlier user.
     */
    private final Map<String, ChatUserInfoBean> mUsers = new HashMap<>();
    /**
     * Starts empty, so getCount is 0 until the first refresh.
     */
    private List<EMMessage> mMessages = new ArrayList<>();
    /**
     * Null until setListeners runs; rows built before that receive null listeners.
     */
    private EaseChatRow.OnMaskRequestClickListener mMaskRequestListener;
    private EaseChatRow.OnTipMsgClickListener mTipMsgListener;

    public ChatMessageAdapter(Context context, EMConversation conversation) {
        mContext = context;
        mConversation = conversation;
    }

    /**
     * The listeners that the mask request and tip rows tell of a tap.
     */
    public void setListeners(EaseChatRow.OnMaskRequestClickListener maskRequestListener,
                             EaseChatRow.OnTipMsgClickListener tipMsgListener) {
        mMaskRequestListener = maskRequestListener;
        mTipMsgListener = tipMsgListener;
    }

    /**
     * The sender that the rows of the user's messages show.
     */
    public void putUser(ChatUserInfoBean user) {
        // Rows already drawn keep their old sender until the list redraws, e.g. after refresh.
        mUsers.put(String.valueOf(user.getUser_id()), user);
    }

    /**
     * Reads the conversation's messages again and redraws the rows.
     */
    public void refresh() {
        // Replaces the whole list rather than merging, so messages newly added to the conversation
        // show only after this runs.
        mMessages = mConversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        // Null when this sender was never passed to putUser; the rows that take a sender receive
        // it as is.
        ChatUserInfoBean sender = mUsers.get(message.getFrom());
        // The custom type attribute is checked before the body: a mask or tip message gets its own
        // row whatever its body holds, and only after those checks does an image body choose the
        // picture row.
        String type = message.getStringAttribute(TSEMessageUtils.ATTR_MESSAGE_TYPE, "");
        EaseChatRow row;
        if (TSEMessageUtils.TYPE_MASK_REQUEST.equals(type)) {
            row = new ChatRowMaskRequest(mContext, message, position, this, mMaskRequestListener);
        } else if (TSEMessageUtils.TYPE_MASK_RESULT.equals(type)) {
            row = new ChatRowMaskResult(mContext, message, position, this, sender);
        } else if (TSEMessageUtils.TYPE_TIP.equals(type)) {
            row = new ChatRowTipText(mContext, message, position, this, mTipMsgListener);
        } else if (message.getBody() instanceof EMImageMessageBody) {
            row = new ChatRowPicture(mContext, message, position, this, sender);
        } else {
            row = new ChatRowText(mContext, message, position, this, sender);
        }
        // A new row is built on every call and convertView is not used; setUpView then fills it
        // from the message and its position.
        row.setUpView(message, position);
        return row;
    }
}
