/*
 * Shows the conversations of the type named in its arguments through MessageAdapterV2, which
 * routes swipe, long-click and user-info taps back to this fragment. It injects its own presenter
 * only when none was given. With a Letter argument, a tap skips the base class's chat opening,
 * starts a single chat that carries the letter, and closes the hosting activity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.widget.recycleview.BlankClickRecycleView;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2;
import com.hyphenate.chat.EMConversation;

/**
 * The conversations of one type ("bundle_chat_type": private or group chats): a tap opens the
 * chat. Given a letter ("letter"), it is the list that the letter is sent from: a tap opens the
 * private chat with the letter to send.
 */
public class ChatListFragment extends BaseMessageConversationFragment<MessageConversationContract.Presenter<MessageItemBeanV2>,
        MessageItemBeanV2> {

    /**
     * Argument key for an EMConversationType, which getChatType reads back.
     */
    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";
    /**
     * Argument key for a Parcelable Letter; openChat also uses it as the intent extra key when the
     * letter is sent.
     */
    public static final String BUNDLE_LETTER = "letter";

    /**
     * The bundle is used as given; without BUNDLE_CHAT_TYPE in it, getChatType returns null.
     */
    public static ChatListFragment newInstance(Bundle bundle) {
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a screen that holds the list may have given it its presenter already
        if (mPresenter == null) {
            DaggerMessageConversationComponent.builder()
                    .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                    .setModule(new MessageConversationModule(this))
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void initView(View rootView) {
        // The list view must be a BlankClickRecycleView, or this cast throws; taps on its blank
        // area go to this fragment.
        super.initView(rootView);
        ((BlankClickRecycleView) mRvList).setBlankListener(this);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MessageAdapterV2 adapter = new MessageAdapterV2(getContext(), mListDatas);
        adapter.setOnSwipeItemClickListener(this);
        adapter.setOnConversationItemLongClickListener(this);
        adapter.setOnUserInfoClickListener(this);
        return adapter;
    }

    @Override
    public EMConversation.EMConversationType getChatType() {
        // Returns null when the key is absent.
        return (EMConversation.EMConversationType) getArguments().getSerializable(BUNDLE_CHAT_TYPE);
    }

    @Override
    protected void openChat(MessageItemBeanV2 mData, int position) {
        Letter letter = getArguments().getParcelable(BUNDLE_LETTER);
        if (letter == null) {
            super.openChat(mData, position);
            return;
        }
        // The chat always opens as CHAT_TYPE_SINGLE with the row's conversation id, with
        // "message_type" set to "letter" and the letter itself as extras.
        startActivity(ChatActivity.newIntent(mActivity, mData.getConversation().conversationId(), ChatBaseFragment.CHAT_TYPE_SINGLE, null)
                .putExtra("message_type", "letter")
                .putExtra(BUNDLE_LETTER, (Parcelable) letter));
        // Finishing the hosting activity means that pressing back from the chat skips this list.
        mActivity.finish();
    }
}
