/*
 * Fills a PersonInfoFragment2's injected state from three providers given at construction.
 * injectMembers rejects a null fragment, then sets the application, runs the base setup, sets the
 * repository and finally assigns the account source, in that order. injectDatabase sets only the
 * account source.
 */
package com.evratix.thinksnsplus.modules.personal_center.info;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoMembersInjector implements MembersInjector<PersonInfoFragment2> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> repositoryProvider;
  private final Provider<AccountRemoteSource> databaseProvider;

  public PersonInfoMembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider, Provider<AccountRemoteSource> databaseProvider) {  
    // Java assertions run only when enabled on the JVM, so with them off a null provider is stored
    // and fails later at its first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<PersonInfoFragment2> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider, Provider<AccountRemoteSource> databaseProvider) {
      return new PersonInfoMembersInjector(applicationProvider, repositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(PersonInfoFragment2 instance) {
    // The null check comes before any provider is read, so a null fragment never triggers provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // The application is injected before injectBase, which takes no provider.
     com.evratix.common.mvp.PresenterInjector.injectApplication(instance, applicationProvider);
     com.evratix.common.mvp.PresenterInjector.injectBase(instance);
     com.evratix.thinksnsplus.base.BaseInjector.injectRepository(instance, repositoryProvider);
     // Each call takes its own get(), so whether fragments share one account source depends on the
     // provider passed in.
     instance.accountRemoteSource = databaseProvider.get();
  }

  /**
   * No null check here, unlike injectMembers, so a null instance fails with a NullPointerException
   * on the field write.
   */
  public static void injectDatabase(PersonInfoFragment2 instance, Provider<AccountRemoteSource> databaseProvider) {
    instance.accountRemoteSource =  databaseProvider.get();
  }
}
