/*
 * Fills a ContactPresenter's injected fields after construction. injectPresenter sets the
 * application and the base repository through shared helpers, then sets the contact repository and
 * the group data source from their providers. The untyped injectMembers casts its argument and
 * delegates, and two static helpers each set a single field for callers that need only one.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPresenterMembersInjector implements MembersInjector {
  /**
   * Each of these providers is asked for a value once per injectPresenter call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  private final Provider<UserInfoRepository> contactRepositoryProvider;

  private final Provider<AccountRemoteSource> groupDataSourceProvider;

  @Override
  public void injectMembers(Object ins) {
    injectPresenter((ContactPresenter) ins);
  }

  public ContactPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UserInfoRepository> contactRepositoryProvider,
      Provider<AccountRemoteSource> groupDataSourceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert groupDataSourceProvider != null;
    this.groupDataSourceProvider = groupDataSourceProvider;
  }

  public static MembersInjector<ContactPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseRepositoryProvider,
      Provider<UserInfoRepository> contactRepositoryProvider,
      Provider<AccountRemoteSource> groupDataSourceProvider) {
    return new ContactPresenterMembersInjector(
        applicationProvider, baseRepositoryProvider, contactRepositoryProvider, groupDataSourceProvider);
  }

  public void injectPresenter(ContactPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application and the base repository are injected first through the shared injector
    // helpers, and only then are the fields specific to this class set.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseRepository(instance, baseRepositoryProvider);
    instance.contactRepository = contactRepositoryProvider.get();
    instance.groupDataSource = groupDataSourceProvider.get();
  }

  /**
   * Unlike injectPresenter, these two helpers do not check the instance for null, so a null
   * presenter throws a NullPointerException on assignment.
   */
  public static void injectContactRepository(
      ContactPresenter instance, Provider<UserInfoRepository> contactRepositoryProvider) {
    instance.contactRepository = contactRepositoryProvider.get();
  }

  public static void injectGroupDataSource(
      ContactPresenter instance, Provider<AccountRemoteSource> groupDataSourceProvider) {
    instance.groupDataSource = groupDataSourceProvider.get();
  }
}
