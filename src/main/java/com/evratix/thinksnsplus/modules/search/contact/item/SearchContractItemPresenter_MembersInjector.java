/*
 * Fills in a SearchContractItemPresenter's dependencies after construction. The component supplies
 * six providers through create. injectMembers hands the application provider and then the
 * presenter to PresenterInjector, and passes the BaseDynamicRepository provider to BaseInjector.
 * It then assigns the four remaining repository fields directly from their providers. Each
 * provider's get is called at injection time, so the presenter holds whatever instances they
 * return then.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContractItemPresenter_MembersInjector implements MembersInjector<SearchContractItemPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<UserInfoRepository> repositoryProvider;

  /**
   * Holds the BaseCircleRepository provider, which supplies mCircleRepository.
   * userRepositoryProvider2 supplies mBaseMessageRepository.
   */
  private final Provider<BaseCircleRepository> userRepositoryProvider;

  private final Provider<MessageConversationRepository> contactRepositoryProvider;

  private final Provider<BaseMessageRepository> userRepositoryProvider2;

  /**
   * The asserts check each provider only when assertions are enabled.
   */
  public SearchContractItemPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> repositoryProvider, Provider<BaseCircleRepository> userRepositoryProvider, Provider<MessageConversationRepository> contactRepositoryProvider, Provider<BaseMessageRepository> userRepositoryProvider2) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert userRepositoryProvider2 != null;
    this.userRepositoryProvider2 = userRepositoryProvider2;
  }

  public static MembersInjector<SearchContractItemPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider, Provider<UserInfoRepository> repositoryProvider, Provider<BaseCircleRepository> userRepositoryProvider, Provider<MessageConversationRepository> contactRepositoryProvider, Provider<BaseMessageRepository> userRepositoryProvider2) {  
      return new SearchContractItemPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, repositoryProvider, userRepositoryProvider, contactRepositoryProvider, userRepositoryProvider2);
  }

  @Override
  public void injectMembers(SearchContractItemPresenter instance) {  
    // A null presenter fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helpers run first, in this order, before the screen-specific repositories are
    // assigned.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectRepository(instance, dynamicRepositoryProvider);
    // These are direct field writes, so the four fields must not be private for this class to
    // compile.
    instance.mUserInfoRepository = repositoryProvider.get();
    instance.mCircleRepository = userRepositoryProvider.get();
    instance.mMessageRepository = contactRepositoryProvider.get();
    instance.mBaseMessageRepository = userRepositoryProvider2.get();
  }
}
