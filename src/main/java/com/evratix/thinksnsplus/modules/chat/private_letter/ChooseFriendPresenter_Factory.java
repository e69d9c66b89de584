/*
 * Produces ChooseFriendPresenter instances for the conversation component. get() constructs a
 * presenter around the view from viewProvider, then lets membersInjector fill the inherited
 * fields, with a new presenter on every call.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ChooseFriendPresenter for the view on every get(), then runs its members injector.
 */
public final class ChooseFriendPresenter_Factory implements Factory<ChooseFriendPresenter> {
    private final MembersInjector<ChooseFriendPresenter> membersInjector;
    private final Provider<MessageConversationContract.View> viewProvider;

    public ChooseFriendPresenter_Factory(MembersInjector<ChooseFriendPresenter> membersInjector,
                                         Provider<MessageConversationContract.View> viewProvider) {
        // Assertions check only when enabled; a null collaborator otherwise fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChooseFriendPresenter get() {
        // Construction comes first, so injected fields are still unset while the superclass
        // constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new ChooseFriendPresenter(viewProvider.get()));
    }

    public static Factory<ChooseFriendPresenter> create(MembersInjector<ChooseFriendPresenter> membersInjector,
                                                        Provider<MessageConversationContract.View> viewProvider) {
        return new ChooseFriendPresenter_Factory(membersInjector, viewProvider);
    }
}
