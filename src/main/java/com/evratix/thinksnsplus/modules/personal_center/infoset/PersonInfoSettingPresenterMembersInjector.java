/*
 * Fills a PersonInfoSettingPresenter's injected state from three providers given at construction.
 * injectMembers rejects a null presenter, sets the application, runs the base setup, sets the
 * repository and finally assigns the account source, the same order the fragment injector uses.
 * PersonInfoSettingPresenterFactory calls it on each presenter right after construction.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoSettingPresenterMembersInjector implements MembersInjector<PersonInfoSettingPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> repositoryProvider;
  private final Provider<AccountRemoteSource> databaseProvider;

  public PersonInfoSettingPresenterMembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider, Provider<AccountRemoteSource> databaseProvider) {  
    // With assertions off a null provider is stored and the failure moves to injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<PersonInfoSettingPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider, Provider<AccountRemoteSource> databaseProvider) {
      return new PersonInfoSettingPresenterMembersInjector(applicationProvider, repositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(PersonInfoSettingPresenter instance) {
    if (instance == null) {
      // The null check runs before any provider is read, so nothing is fetched for a null
      // presenter.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // The application is set first, and injectBase, which takes no provider, runs after it.
     com.evratix.common.mvp.PresenterInjector.injectApplication(instance, applicationProvider);
     com.evratix.common.mvp.PresenterInjector.injectBase(instance);
     // The repository is fetched through the provider during this call, so each presenter gets
     // whatever that provider returns at injection time.
     com.evratix.thinksnsplus.base.BaseInjector.injectRepository(instance, repositoryProvider);
     // The account source is assigned last, after the base and repository setup, and comes from
     // its own get() call.
     instance.accountRemoteSource = databaseProvider.get();
  }
}
