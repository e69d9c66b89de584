/*
 * Dagger members injector that fills a ContactListPresenter after it has been constructed. It
 * holds six providers; injectFields sets the context, runs PresenterInjector.injectMethods and
 * sets the dynamic repository through BaseInjector. It then assigns the four @Inject fields in
 * order. PresenterFactory calls it right after the constructor, so none of these fields can be
 * used inside the constructor. The static inject methods set a single field from a provider on
 * their own.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListPresenter_MembersInjector implements MembersInjector<ContactListPresenter> {

	private final Provider<Application> applicationProvider;
	private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
	private final Provider<CompositeRepositoryProvider> contactsRepositoryProvider;

	private final Provider<UserInfoRepository> userInfoRepositoryProvider;
	private final Provider<DynamicRepositoryHelper> friendsRepositoryProvider;
	private final Provider<AccountRemoteSource> userCacheProvider;

	public ContactListPresenter_MembersInjector(Provider<Application> applicationProvider,
												Provider<BaseDynamicRepository> dynamicRepositoryProvider,
												Provider<CompositeRepositoryProvider> contactsRepositoryProvider,
												Provider<UserInfoRepository> userInfoRepositoryProvider,
												Provider<DynamicRepositoryHelper> friendsRepositoryProvider,
												Provider<AccountRemoteSource> userCacheProvider) {
		// These checks run only when assertions are enabled; otherwise a null provider surfaces
		// later, as a NullPointerException at injection time.
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert dynamicRepositoryProvider != null;
		this.dynamicRepositoryProvider = dynamicRepositoryProvider;
		assert contactsRepositoryProvider != null;
		this.contactsRepositoryProvider = contactsRepositoryProvider;
		assert userInfoRepositoryProvider != null;
		this.userInfoRepositoryProvider = userInfoRepositoryProvider;
		assert friendsRepositoryProvider != null;
		this.friendsRepositoryProvider = friendsRepositoryProvider;
		assert userCacheProvider != null;
		this.userCacheProvider = userCacheProvider;
	}

	/**
	 * injectMembers is the MembersInjector entry point and does exactly what injectFields does.
	 */
	@Override
	public void injectMembers(ContactListPresenter instance) {
		injectFields(instance);
	}

	public static MembersInjector<ContactListPresenter> create(
			Provider<Application> applicationProvider,
			Provider<BaseDynamicRepository> dynamicRepositoryProvider,
			Provider<CompositeRepositoryProvider> contactsRepositoryProvider,
			Provider<UserInfoRepository> userInfoRepositoryProvider,
			Provider<DynamicRepositoryHelper> friendsRepositoryProvider,
			Provider<AccountRemoteSource> userCacheProvider) {
		// The arguments must be passed in the order of the constructor parameters, since several
		// share supertype Provider and only their generic types tell them apart.
		return new ContactListPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, contactsRepositoryProvider, userInfoRepositoryProvider, friendsRepositoryProvider, userCacheProvider);
	}

	public static void injectContactsRepository(ContactListPresenter instance,
												Provider<CompositeRepositoryProvider> contactsRepositoryProvider) {
		instance.contactsRepository = contactsRepositoryProvider.get();
	}

	public void injectFields(ContactListPresenter instance) {
		// Rejects a null presenter before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Context is injected first, then PresenterInjector.injectMethods runs, before the
		// repository fields are assigned. Each get() is called at this moment, so the presenter
		// holds whatever the provider returns now.
		PresenterInjector.injectContext(instance, applicationProvider);

		PresenterInjector.injectMethods(instance);

		BaseInjector.injectDynamicRepository(instance, dynamicRepositoryProvider);
		instance.contactsRepository = contactsRepositoryProvider.get();

		instance.userInfoRepository = userInfoRepositoryProvider.get();

		instance.friendsRepository = friendsRepositoryProvider.get();
		instance.userCache = userCacheProvider.get();
	}

	/**
	 * Sets only userInfoRepository, reading the provider once.
	 */
	public static void injectUserInfoRepository(ContactListPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider){
		instance.userInfoRepository = userInfoRepositoryProvider.get();
	}

	public static void injectFriendsRepository(ContactListPresenter instance, Provider<DynamicRepositoryHelper> friendsRepositoryProvider){
		instance.friendsRepository = friendsRepositoryProvider.get();
	}

	public static void injectUserCache(ContactListPresenter instance, Provider<AccountRemoteSource> userCacheProvider){
		instance.userCache = userCacheProvider.get();
	}
}
