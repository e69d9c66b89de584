/*
 * Opens a chat and picks its fragment. Every static starter funnels into startChatActivity, which
 * packs the id, chat type and group type into the intent. getFragment reads those values back to
 * choose the fragment class and passes on all the extras. componentInject then injects the chosen
 * fragment through the chat component.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The chat screen of a conversation: chatType 1 a private chat with the user of the id, 2 a group
 * chat, whose kind (chatGroupType) is "other" for a mask chat, "organize" or "topic" for a
 * circle's group chat, or a plain "group". A private or mask chat shows in ChatFragment, the
 * others in ChatOrgFragment. Any extras given (e.g. a letter to send) go to the fragment.
 */
public class ChatActivity extends TSActivity<ChatContract.Presenter, ChatBaseFragment> {

    /**
     * Compared with the group-type extra so that a mask chat goes to ChatFragment, just like a
     * private chat.
     */
    public static final String GROUP_TYPE_MASK = "other";

    /**
     * The intent that opens the chat; add what the fragment reads from its arguments.
     */
    public static Intent newIntent(Context context, String id, int chatType, String chatGroupType) {
        return new Intent(context, ChatActivity.class)
                .putExtra(ChatBaseFragment.BUNDLE_CHAT_ID, id)
                .putExtra(ChatBaseFragment.BUNDLE_CHAT_TYPE, chatType)
                .putExtra(ChatBaseFragment.BUNDLE_CHAT_GROUP_TYPE, chatGroupType);
    }

    public static void startChatActivity(Context context, String id, int chatType, String chatGroupType) {
        Intent intent = newIntent(context, id, chatType, chatGroupType);
        // Starting an activity from a non-activity context, such as the application or a service,
        // needs a new task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startChatActivity(Context context, String id, int chatType) {
        // With a null group type, getFragment picks ChatFragment only when chatType is
        // CHAT_TYPE_SINGLE; a group chat started this way shows in ChatOrgFragment.
        startChatActivity(context, id, chatType, null);
    }

    /**
     * This and the starters below only delegate. They differ in name and in whether a group type
     * is passed.
     */
    public static void startGroupChatActivity(Context context, String id, int chatType, String chatGroupType) {
        startChatActivity(context, id, chatType, chatGroupType);
    }

    public static void startChatActivityWithExtraType(Context context, String id, int chatType, String chatGroupType) {
        startChatActivity(context, id, chatType, chatGroupType);
    }

    public static void start(Context context, String id, int chatType) {
        startChatActivity(context, id, chatType, null);
    }

    public static void startChat(Context context, String id, int chatType) {
        startChatActivity(context, id, chatType, null);
    }

    @Override
    protected Fragment getFragment() {
        // A missing chat type defaults to a private chat. For example, chatType 2 with group type
        // "other" goes to ChatFragment, while chatType 2 with "topic" or null goes to
        // ChatOrgFragment.
        int chatType = getIntent().getIntExtra(ChatBaseFragment.BUNDLE_CHAT_TYPE, ChatBaseFragment.CHAT_TYPE_SINGLE);
        String chatGroupType = getIntent().getStringExtra(ChatBaseFragment.BUNDLE_CHAT_GROUP_TYPE);
        if (chatType == ChatBaseFragment.CHAT_TYPE_SINGLE || GROUP_TYPE_MASK.equals(chatGroupType)) {
            // The whole extras bundle becomes the fragment's arguments, so
            // ChatBaseFragment.onCreate reads the same keys that newIntent wrote.
            return ChatFragment.newInstance(getIntent().getExtras());
        }
        return ChatOrgFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // This injects the fragment, not the activity: ChatComponent declares inject only for
        // ChatBaseFragment, so the presenter lands in the fragment's fields.
        ChatComponentImpl.builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .chatModule(new ChatModule(mContanierFragment))
                .build()
                .inject(mContanierFragment);
    }
}
