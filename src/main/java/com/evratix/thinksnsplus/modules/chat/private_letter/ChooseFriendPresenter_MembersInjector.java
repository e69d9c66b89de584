/*
 * Fills a ChooseFriendPresenter's fields by handing it to the injector built for
 * MessageConversationFragment. create builds that inner injector from the application, dynamic
 * repository, conversation repository and data source providers, and injectMembers simply
 * delegates, so the same four dependencies land on the fields inherited from the superclass.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AqDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ChooseFriendPresenter as the conversation list's presenter is filled.
 */
public final class ChooseFriendPresenter_MembersInjector implements MembersInjector<ChooseFriendPresenter> {
    /**
     * All injection goes through this inner injector, because ChooseFriendPresenter has no fields
     * of its own.
     */
    private final MembersInjector<MessageConversationFragment> conversationInjector;

    public ChooseFriendPresenter_MembersInjector(MembersInjector<MessageConversationFragment> conversationInjector) {
        // Unlike the other constructors here, there is no null check; a null injector fails only
        // when injectMembers runs.
        this.conversationInjector = conversationInjector;
    }

    public static MembersInjector<ChooseFriendPresenter> create(Provider<Application> applicationProvider,
                                                                Provider<BaseDynamicRepository> dynamicRepositoryProvider,
                                                                Provider<MessageConversationRepository> repositoryProvider,
                                                                Provider<AqDataSource> dataSourceProvider) {
        // The four providers are passed in the same order the conversation injector's create
        // expects them.
        return new ChooseFriendPresenter_MembersInjector(MessageConversationFragment_MembersInjector.create(
                applicationProvider, dynamicRepositoryProvider, repositoryProvider, dataSourceProvider));
    }

    @Override
    public void injectMembers(ChooseFriendPresenter instance) {
        // Passing the subclass instance works because it is a MessageConversationFragment.
        conversationInjector.injectMembers(instance);
    }
}
