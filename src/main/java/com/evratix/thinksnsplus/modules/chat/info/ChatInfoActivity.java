/*
 * Opens the chat-details screen and wires it by hand. The start methods pack the chat id, chatType
 * and chatGroupType into the intent, and getFragment forwards those extras as the fragment's
 * arguments. componentInject then builds the presenter around that fragment, so the fragment must
 * exist before componentInject runs, since it becomes the presenter's view.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;

/**
 * The details of a chat (its id, chatType and chatGroupType as the chat screen has them).
 */
public class ChatInfoActivity extends TSActivity<ChatInfoContract.Presenter, ChatInfoFragment> {

    public static void startChatInfoActivity(Context context, String chatId, int chatType, String chatGroupType) {
        Intent intent = new Intent(context, ChatInfoActivity.class)
                .putExtra(ChatBaseFragment.BUNDLE_CHAT_ID, chatId)
                .putExtra(ChatBaseFragment.BUNDLE_CHAT_TYPE, chatType)
                .putExtra(ChatBaseFragment.BUNDLE_CHAT_GROUP_TYPE, chatGroupType);
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String chatId, int chatType, String chatGroupType) {
        startChatInfoActivity(context, chatId, chatType, chatGroupType);
    }

    @Override
    protected Fragment getFragment() {
        return ChatInfoFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        AppComponent appComponent = AppApplication.AppComponentHolder.getAppComponent();
        // The repository is built from the app component's service manager rather than injected.
        ChatInfoPresenter presenter = new ChatInfoPresenter(mContanierFragment, new GroupRepository(appComponent.serviceManager()));
        // The presenter receives the application through a method reference rather than a value,
        // then has its remaining members set by injectMethods.
        PresenterInjector.injectApplication(presenter, appComponent::Application);
        PresenterInjector.injectMethods(presenter);
        mPresenter = presenter;
    }
}
