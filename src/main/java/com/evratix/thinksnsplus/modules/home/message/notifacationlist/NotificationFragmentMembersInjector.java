/*
 * Fills a NotificationFragment's dependencies from four providers supplied at construction.
 * injectMembers rejects a null fragment, then passes the Application and the base dynamic
 * repository through shared helper methods. After that it assigns messageRepository and
 * notificationRepository directly from their providers. The two static methods each set one of
 * those fields alone and skip the null check.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageRepository;
import com.evratix.thinksnsplus.data.source.repository.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragmentMembersInjector implements MembersInjector<NotificationFragment> {
    /**
     * All four provider fields are final and are set once, in the constructor.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<BaseDynamicRepository> repositoryProvider;

    private final Provider<MessageRepository> messageRepositoryProvider;

    private final Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * The asserts run only with assertions enabled. Without them, a null provider is stored and
     * fails later with NullPointerException, when injectMembers calls get on it.
     */
    public NotificationFragmentMembersInjector(Provider<Application> applicationProvider,
                                               Provider<BaseDynamicRepository> repositoryProvider,
                                               Provider<MessageRepository> messageRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert messageRepositoryProvider != null;
        this.messageRepositoryProvider = messageRepositoryProvider;
        assert notificationRepositoryProvider != null;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    /**
     * Static factory with the same arguments as the constructor. It returns the MembersInjector
     * interface type.
     */
    public static MembersInjector<NotificationFragment> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<NotificationRepository> notificationRepositoryProvider) {
        return new NotificationFragmentMembersInjector(
                applicationProvider, repositoryProvider, messageRepositoryProvider, notificationRepositoryProvider);
    }

    /**
     * The null check runs before any provider is touched, so a null instance leaves all providers
     * unused.
     */
    @Override
    public void injectMembers(NotificationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectApplication(instance, applicationProvider);
        PresenterInjector.injectMethods(instance);
        BaseInjector.injectBaseDynamicRepository(instance, repositoryProvider);

        // get is called once per injectMembers call, so whether two fragments share a repository
        // depends on the providers passed in. These direct writes require the fields to be
        // accessible from this package.
        instance.messageRepository = messageRepositoryProvider.get();
        instance.notificationRepository = notificationRepositoryProvider.get();
    }

    /**
     * Sets only field messageRepository. The other members are left untouched.
     */
    public static void injectMessageRepository(
            NotificationFragment instance, Provider<MessageRepository> messageRepositoryProvider) {
        // There is no null check on instance here, so a null instance fails with
        // NullPointerException on the field write.
        instance.messageRepository = messageRepositoryProvider.get();
    }

    /**
     * Sets only field notificationRepository. The other members are left untouched.
     */
    public static void injectNotificationRepository(
            NotificationFragment instance, Provider<NotificationRepository> notificationRepositoryProvider) {
        // Each call asks the provider again, so repeated calls may replace the field with a
        // different object if the provider does not cache.
        instance.notificationRepository = notificationRepositoryProvider.get();
    }
}
