/*
 * Fills a MessageReviewPresenter after construction. The inherited application, lifecycle and
 * BaseDynamicRepository go through the shared PresenterInjector and BaseInjector helpers; then two
 * static helpers assign messageRepository and commentListRepository from their providers. The
 * static helpers can also be called alone to set one field on an existing presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentListRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReviewPresenter_MembersInjector implements MembersInjector<MessageReviewPresenter> {
    /**
     * All four providers are kept, not their values, so each injectMembers call consults them
     * again.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private final Provider<MessageRepository> messageRepositoryProvider;
    private final Provider<CommentListRepository> commentListRepositoryProvider;

    public MessageReviewPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                  Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                  Provider<MessageRepository> messageRepositoryProvider,
                                                  Provider<CommentListRepository> commentListRepositoryProvider) {
        // Each provider is required; these checks run only when Java assertions are enabled,
        // otherwise a null is stored unchecked.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert baseDynamicRepositoryProvider != null;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        assert messageRepositoryProvider != null;
        this.messageRepositoryProvider = messageRepositoryProvider;
        assert commentListRepositoryProvider != null;
        this.commentListRepositoryProvider = commentListRepositoryProvider;
    }

    public static MembersInjector<MessageReviewPresenter> create(Provider<Application> applicationProvider,
                                                   Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                   Provider<MessageRepository> messageRepositoryProvider,
                                                   Provider<CommentListRepository> commentListRepositoryProvider) {
        return new MessageReviewPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, messageRepositoryProvider, commentListRepositoryProvider);
    }

    @Override
    public void injectMembers(MessageReviewPresenter instance) {
        // A null presenter fails before any helper runs, so this call sets no field on a null
        // reference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Base members come first, in the same order MessageMaskPresenter's injector uses:
        // application, then lifecycle, then base repository.
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectLifecycle(instance);
        BaseInjector.inject(instance, baseDynamicRepositoryProvider);

        // The two review fields come last; each helper calls get on its provider once, so one
        // injection takes one repository of each kind.
        MessageReviewPresenter_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider);
        MessageReviewPresenter_MembersInjector.injectCommentListRepository(instance, commentListRepositoryProvider);
    }

   /**
    * Assigns the field directly, so messageRepository must not be private; nothing here checks the
    * value the provider returns.
    */
   public final static void injectMessageRepository(MessageReviewPresenter instance, Provider<MessageRepository> messageRepositoryProvider) {
        instance.messageRepository = messageRepositoryProvider.get();
   }

    /**
     * Same pattern as injectMessageRepository, for commentListRepository; a null provider throws
     * NullPointerException at the get call.
     */
    public final static void injectCommentListRepository(MessageReviewPresenter instance, Provider<CommentListRepository> commentListRepositoryProvider) {
        instance.commentListRepository = commentListRepositoryProvider.get();
    }
}
