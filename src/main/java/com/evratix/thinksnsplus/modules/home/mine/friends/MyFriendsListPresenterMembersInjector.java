/*
 * Fills an already constructed MyFriendsListPresenter's injected members from three providers.
 * Application goes in through PresenterInjector, the base dynamic repository through BaseInjector,
 * and the DynamicRepositoryHelper is written directly into the presenter's dynamicRepositoryHelper
 * field. The friends-list component creates one of these with its providers and uses it when
 * building presenters.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendsListPresenterMembersInjector implements MembersInjector<MyFriendsListPresenter> {
	private final Provider<Application> applicationProvider;

	private final Provider<BaseDynamicRepository> repositoryProvider;

	private final Provider<DynamicRepositoryHelper> dataSourceProvider;

	/**
	 * The null asserts only run with assertions enabled; otherwise a null provider fails only when
	 * injectPresenter calls it.
	 */
	public MyFriendsListPresenterMembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider, Provider<DynamicRepositoryHelper> dataSourceProvider) {
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert dataSourceProvider != null;
		this.dataSourceProvider = dataSourceProvider;
	}

	public static MembersInjector<MyFriendsListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> repositoryProvider, Provider<DynamicRepositoryHelper> dataSourceProvider) {
		return new MyFriendsListPresenterMembersInjector(applicationProvider, repositoryProvider, dataSourceProvider);
	}

	@Override
	public void injectMembers(MyFriendsListPresenter instance) {
		injectPresenter(instance);
	}
	public void injectPresenter(MyFriendsListPresenter instance) {
		// A null presenter is rejected before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Steps run in a fixed order: application, then PresenterInjector.injectMethods, then the
		// base repository, then the helper.
		PresenterInjector.injectApplication(instance, applicationProvider);
		PresenterInjector.injectMethods(instance);
		BaseInjector.injectBaseDynamicRepository(instance, repositoryProvider);
		// Each injection calls get() once, so whether presenters share a helper depends on the
		// provider the component passed in.
		instance.dynamicRepositoryHelper = dataSourceProvider.get();
	}

	/**
	 * Sets only the helper field, with no null check, so a null instance throws
	 * NullPointerException.
	 */
	public static void injectRepository(MyFriendsListPresenter instance, Provider<DynamicRepositoryHelper> dataSourceProvider) {
		instance.dynamicRepositoryHelper = dataSourceProvider.get();
	}
}
