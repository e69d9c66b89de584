/*
 * Starts the friend picker for sending a letter. start puts the Parcelable letter into the intent,
 * getFragment opens ChatListFragment limited to one-to-one conversations with the letter passed
 * along, and componentInject wires that fragment into the message conversation component as its
 * view.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.modules.home.message.messagelist.ChatListFragment;
import com.evratix.thinksnsplus.modules.home.message.messagelist.DaggerMessageConversationComponent;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationModule;
import com.hyphenate.chat.EMConversation;

/**
 * The page that picks the friend a letter (e.g. a dynamic) is sent to: the logged-in user's
 * private chats; a tap opens the chat with the friend, which sends the letter.
 */
public class ChooseFriendActivity extends TSActivity<ChooseFriendPresenter, ChatListFragment> {

    /**
     * The intent key for the letter; ChatListFragment gets it again under its own BUNDLE_LETTER
     * key.
     */
    public static final String BUNDLE_LETTER = "letter";

    public static void start(Activity activity, Letter letter) {
        // The cast selects the Parcelable putExtra overload, so Letter must implement Parcelable
        // or this throws a ClassCastException.
        activity.startActivity(new Intent(activity, ChooseFriendActivity.class).putExtra(BUNDLE_LETTER, (Parcelable) letter));
    }

    @Override
    protected Fragment getFragment() {
        Bundle bundle = new Bundle();
        // Hyphenate's Chat type limits the list to one-to-one conversations and leaves group chats
        // out.
        bundle.putSerializable(ChatListFragment.BUNDLE_CHAT_TYPE, EMConversation.EMConversationType.Chat);
        // A null letter is passed through unchanged when the intent carries none.
        bundle.putParcelable(ChatListFragment.BUNDLE_LETTER, getIntent().getParcelableExtra(BUNDLE_LETTER));
        return ChatListFragment.newInstance(bundle);
    }

    @Override
    protected void componentInject() {
        // The container fragment becomes the conversation view inside MessageConversationModule.
        DaggerMessageConversationComponent.builder()
                .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .setModule(new MessageConversationModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
