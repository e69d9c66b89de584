package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations of one type ("bundle_chat_type": private or group chats) that the chat
 * service holds. So far each conversation by its id; the rows with names and last messages, and
 * opening a chat, come with the conversation list screen.
 */
public class ChatListFragment extends TSFragment {

    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";

    public static ChatListFragment newInstance(Bundle bundle) {
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        ListView listView = rootView.findViewById(R.id.lv_conversation);
        listView.setEmptyView(rootView.findViewById(R.id.empty_view));
    }

    @Override
    protected void initData() {
        EMConversation.EMConversationType type = (EMConversation.EMConversationType) getArguments().getSerializable(BUNDLE_CHAT_TYPE);
        List<String> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == type) {
                conversations.add(conversation.conversationId());
            }
        }
        ListView listView = mRootView.findViewById(R.id.lv_conversation);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, conversations));
    }
}
