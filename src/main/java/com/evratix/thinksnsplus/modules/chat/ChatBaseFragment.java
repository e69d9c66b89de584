/*
 * Base class of the chat fragments. It binds a chat-kit conversation to a list through
 * ChatMessageAdapter, sends text, image and forwarded messages, and keeps the list scrolled to the
 * newest message. The arguments read in onCreate decide between private and group mode. initData
 * opens the conversation and must run before onResume or sendMessage use it. Subclasses hook in
 * through initChatData, loadChatMembers, refreshGroupUi, registerListeners and the View callbacks,
 * most of which do nothing here. The details button and tip rows both go through chatHelper, which
 * defaults to this fragment.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatExtraBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupAndCircleBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.adapter.ChatMessageAdapter;
import com.evratix.thinksnsplus.modules.chat.call.video.VideoCallActivity;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * The chat screen: the messages of a private chat (chatType 1, with the user of the chat id) or of
 * a group chat (chatType 2, the group's id), and the box to write the next one. The title bar
 * opens the chat's details; a private chat can also be called.
 */
public class ChatBaseFragment extends TSFragment<ChatContract.Presenter> implements ChatContract.View,
        EaseChatRow.OnTipMsgClickListener, ChatContract.ChatHelper {

    /**
     * These argument keys are shared with ChatActivity.newIntent. BUNDLE_CHAT_ID holds a user id
     * for a private chat and a group id for a group chat.
     */
    public static final String BUNDLE_CHAT_ID = "userId";
    public static final String BUNDLE_CHAT_TYPE = "chatType";
    public static final String BUNDLE_CHAT_GROUP_TYPE = "chatGroupType";
    public static final int CHAT_TYPE_SINGLE = 1;
    public static final int CHAT_TYPE_GROUP = 2;

    /** Set by injection; the same presenter as mPresenter. */
    ChatPresenter chatPresenter;

    protected int chatType;
    protected String chatGroupType;
    /**
     * conversationId and chatId both start as the id from the arguments; the conversation, the
     * video call and the details screen all use conversationId.
     */
    protected String conversationId;
    protected String chatId;
    protected String userName;
    protected Bundle extras;
    protected NotifationConfigBean notificationConfig;
    protected ChatGroupBean chatGroupBean;
    protected ChatMessageAdapter chatAdapter;
    protected EMConversation conversation;
    /** True while the screen is shown. */
    protected boolean isActive;

    /**
     * Defaults to this fragment, so the details button opens ChatInfoActivity unless setChatHelper
     * or registerListeners replaces the helper.
     */
    private ChatContract.ChatHelper chatHelper = this;
    /**
     * True by default: every return to the screen scrolls to the end unless
     * setNeedRefreshToLast(false) was called before leaving.
     */
    private boolean needRefreshToLast = true;
    private ListView messageList;
    private EditText inputText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required. Without them extras is null and the next line throws a
        // NullPointerException.
        extras = getArguments();
        // A missing type falls back to a private chat, the same default ChatActivity.getFragment
        // uses.
        chatType = extras.getInt(BUNDLE_CHAT_TYPE, CHAT_TYPE_SINGLE);
        conversationId = extras.getString(BUNDLE_CHAT_ID);
        chatId = conversationId;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected int setLeftImg() {
        return R.mipmap.ico_title_back_pink;
    }

    @Override
    protected int setRightImg() {
        return chatType == CHAT_TYPE_GROUP ? R.mipmap.ico_chat_group_info : R.mipmap.ico_chat_user_info;
    }

    @Override
    protected void setRightClick() {
        // Goes through chatHelper instead of straight to ChatInfoActivity, so a helper can replace
        // what the details button opens.
        chatHelper.onEnterToChatDetails();
    }

    @Override
    protected void initView(View rootView) {
        messageList = rootView.findViewById(R.id.lv_chat);
        inputText = rootView.findViewById(R.id.et_chat_input);
        View send = rootView.findViewById(R.id.tv_chat_send);
        // The button stays disabled until the watcher sees non-blank text, so an empty or
        // all-space message cannot be sent from it.
        send.setEnabled(false);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // as in the chat kit's input menu, there is nothing to send before something is written
                send.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        send.setOnClickListener(v -> {
            // The text is sent untrimmed; only the enable check trims it. Clearing the box fires
            // the watcher, which disables the button again.
            sendTextMessage(inputText.getText().toString());
            inputText.setText("");
        });
        View videoCall = rootView.findViewById(R.id.iv_chat_video_call);
        // The call button shows only in a private chat, where conversationId is the other user's
        // id.
        videoCall.setVisibility(chatType == CHAT_TYPE_SINGLE ? View.VISIBLE : View.GONE);
        videoCall.setOnClickListener(v -> VideoCallActivity.startVideoCall(getContext(), conversationId));
    }

    @Override
    protected void initData() {
        // Passing true makes the chat kit create the conversation if it does not exist yet, so
        // conversation is non-null from here on.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, chatType == CHAT_TYPE_GROUP
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        chatAdapter = new ChatMessageAdapter(getContext(), conversation);
        messageList.setAdapter(chatAdapter);
        // Subclass setup in initChatData runs before the first scroll and before the loading view
        // is closed.
        initChatData();
        refreshToLast();
        if (chatType != CHAT_TYPE_GROUP) {
            // a group chat's screen shows once the group has loaded
            closeLoadingView();
        }
    }

    /**
     * Sets up what the chat shows at first: its title.
     */
    protected void initChatData() {
        // The base only sets the title here; overrides run at the same point in initData.
        setCenterText(getDefaultTitle());
    }

    /**
     * The chat's title: the user's name, or the group's.
     */
    protected String getDefaultTitle() {
        // The presenter may return the bare id here and set the real title later through setTitle.
        return chatType == CHAT_TYPE_GROUP ? mPresenter.getGroupName(conversationId) : mPresenter.getUserName(conversationId);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // chatAdapter stays null until initData has run, so a resume before that does nothing.
        if (chatAdapter != null) {
            // reading the conversation fetches the messages that came meanwhile
            EMClient.getInstance().chatManager().getConversation(conversationId, conversation.getType(), true);
            if (needRefreshToLast) {
                refreshToLast();
            } else {
                chatAdapter.refresh();
            }
            // The flag is used once: a false set before leaving keeps the list's place for this
            // one return, and later returns scroll to the end again.
            needRefreshToLast = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    private void refreshToLast() {
        // Marking everything read before the redraw clears the unread count whenever the list
        // jumps to the end. For example, with 20 messages the selection goes to index 19; with
        // none it is -1.
        conversation.markAllMessagesAsRead();
        chatAdapter.refresh();
        messageList.setSelection(chatAdapter.getCount() - 1);
    }

    /**
     * Whether coming back to the screen scrolls to the last message; false keeps the place once
     * (e.g. after looking at a picture).
     */
    public void setNeedRefreshToLast(boolean needRefreshToLast) {
        this.needRefreshToLast = needRefreshToLast;
    }

    protected void setChatHelper(ChatContract.ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
    }

    /**
     * The listeners of the mask request and tip rows, and of the details button.
     */
    protected void registerListeners(EaseChatRow.OnMaskRequestClickListener maskRequestListener,
                                     EaseChatRow.OnTipMsgClickListener tipMsgListener, ChatContract.ChatHelper chatHelper) {
        // The list is redrawn after the listeners are installed so that rows already on screen
        // pick them up.
        chatAdapter.setListeners(maskRequestListener, tipMsgListener);
        this.chatHelper = chatHelper;
        chatAdapter.refresh();
    }

    /**
     * Shows the group's members as the senders of their messages: in a mask chat, a member still
     * masked by the name of the mask.
     */
    protected void loadChatMembers() {
        // Does nothing until setChatGroupInfo has stored a group that has members.
        if (chatGroupBean == null || chatGroupBean.getAffiliations() == null) {
            return;
        }
        ChatExtraBean extra = chatGroupBean.getChatExtraBean();
        for (UserInfoBean member : chatGroupBean.getAffiliations()) {
            String maskName = null;
            if (extra != null && extra.getUser() != null) {
                for (ChatExtraBean.UserBean masked : extra.getUser()) {
                    // If several mask entries match a member, the last one wins. A member whose
                    // state is ChatFragment.MASK_TAKEN shows under the real name; any other state
                    // keeps the mask name.
                    if (masked.getUid() == member.getUser_id() && masked.getState() != ChatFragment.MASK_TAKEN) {
                        maskName = masked.getM_name();
                    }
                }
            }
            // Each member goes into the adapter, so that member's messages show with this name and
            // avatar.
            chatAdapter.putUser(chatUser(member, maskName));
        }
    }

    private static ChatUserInfoBean chatUser(UserInfoBean user, String maskName) {
        ChatUserInfoBean chatUser = new ChatUserInfoBean();
        chatUser.setUser_id(user.getUser_id());
        chatUser.setName(maskName != null ? maskName : user.getName());
        // A masked member gets no avatar URL, and so does a member whose avatar is null.
        chatUser.setAvatar(maskName != null || user.getAvatar() == null ? null : user.getAvatar().getUrl());
        return chatUser;
    }

    /**
     * Redraws the messages as the group now is.
     */
    protected void refreshGroupUi() {
        // In the base, a group change only redraws the list and scrolls to the end, as a new
        // message does.
        refreshToLast();
    }

    /**
     * Sends again, into this chat, the message with that id.
     */
    protected void handleForwardMessage(String forwardMsgId) {
        // Looks the message up by id in the chat kit's store; an unknown id sends nothing.
        EMMessage forward = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        if (forward == null) {
            return;
        }
        // Only image and text bodies are forwarded; any other body is skipped without notice. An
        // image is resent from its local file, and false means the original image is not sent.
        if (forward.getBody() instanceof EMImageMessageBody) {
            sendMessage(EMMessage.createImageSendMessage(((EMImageMessageBody) forward.getBody()).getLocalUrl(), false, conversationId));
        } else if (forward.getBody() instanceof EMTextMessageBody) {
            sendTextMessage(((EMTextMessageBody) forward.getBody()).getMessage());
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    /**
     * Sends the message into this chat; the messages that came meanwhile show with it.
     */
    protected void sendMessage(EMMessage message) {
        // The create methods make a single-chat message, so a group message must be given the
        // group chat type before it is sent.
        if (chatType == CHAT_TYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Reloads the conversation so the sent message, and any that arrived meanwhile, are in it
        // before the list scrolls.
        EMClient.getInstance().chatManager().getConversation(conversationId, conversation.getType(), true);
        refreshToLast();
    }

    @Override
    public void setTitle(String title) {
        setCenterText(title);
    }

    @Override
    public void setChatGroupInfo(ChatGroupBean groupBean) {
        // Kept so that loadChatMembers can read the group and its members.
        chatGroupBean = groupBean;
        // the mask request rows read the group from here
        SharePreferenceUtils.saveObject(getContext(), ChatFragment.FACE_GROUP_INFO_KEY, groupBean);
    }

    @Override
    public void setChatGroupAndCircle(ChatGroupAndCircleBean groupAndCircleBean) {
    }

    @Override
    public boolean isMaskChatCreator() {
        // The base fragment never counts as the creator of a mask chat.
        return false;
    }

    @Override
    public void takeMaskResult(int type, int result, String reason) {
    }

    @Override
    public void sendRequestIdMessage(long requestId, int type, int goldNum) {
    }

    @Override
    public void onEnterToChatDetails() {
        // Opens the details screen with the id, chat type and group type this fragment holds.
        ChatInfoActivity.startChatInfoActivity(getContext(), conversationId, chatType, chatGroupType);
    }

    /**
     * A tip's link leads to the chat's details, where the group is renamed.
     */
    @Override
    public void onTipMsgClick(EaseChatRow.TipMsgType type) {
        // Goes through chatHelper, so a helper set by registerListeners or setChatHelper handles
        // tip links as well as the title bar button.
        chatHelper.onEnterToChatDetails();
    }
}
