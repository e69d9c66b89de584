/*
 * Fills the injectable members of an old-friend presenter after it is constructed. It sets the
 * application, runs the presenter's method injection, sets the base dynamic repository and finally
 * sets the user-info repository, each from its own provider. The static injectRepository sets only
 * the user-info repository.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldFriendListPresenter_MembersInjector implements MembersInjector<OldFriendListPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseRepositoryProvider;
  private final Provider<UserInfoRepository> repositoryProvider;

  public OldFriendListPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseRepositoryProvider, Provider<UserInfoRepository> repositoryProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OldFriendListPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseRepositoryProvider, Provider<UserInfoRepository> repositoryProvider) {  
    return new OldFriendListPresenter_MembersInjector(applicationProvider, baseRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OldFriendListPresenter instance) {  
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injections run first and the presenter's own repository field is set last, so
    // nothing run by these earlier steps can rely on that field.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseRepositoryProvider);
    instance.repository = repositoryProvider.get();
  }

  /**
   * Sets only the repository field and calls get() on the provider each time it is used.
   */
  public static void injectRepository(OldFriendListPresenter instance, Provider<UserInfoRepository> repositoryProvider) {  
    instance.repository = repositoryProvider.get();
  }
}
