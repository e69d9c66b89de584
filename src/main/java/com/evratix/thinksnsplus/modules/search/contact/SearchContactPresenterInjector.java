/*
 * Dagger members injector for SearchContactPresenter. It stores six providers and, on each
 * injectMembers call, applies base presenter injection and then fills four repository fields by
 * calling get() on the matching providers.
 */
package com.evratix.thinksnsplus.modules.search.contact;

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

public final class SearchContactPresenterInjector implements MembersInjector<SearchContactPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Holds the UserInfoRepository provider, which injectMembers writes into mUserInfoRepository.
   */
  private final Provider<UserInfoRepository> repositoryProvider;

  /**
   * Holds the BaseCircleRepository provider, which injectMembers writes into mCircleRepository.
   */
  private final Provider<BaseCircleRepository> userRepositoryProvider;

  /**
   * Holds the MessageConversationRepository provider, which injectMembers writes into
   * mMessageRepository.
   */
  private final Provider<MessageConversationRepository> commonRepositoryProvider;

  /**
   * Holds the BaseMessageRepository provider, which injectMembers writes into
   * mBaseMessageRepository.
   */
  private final Provider<BaseMessageRepository> userInfoRepositoryProvider;

  public SearchContactPresenterInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserInfoRepository> repositoryProvider, Provider<BaseCircleRepository> userRepositoryProvider, Provider<MessageConversationRepository> commonRepositoryProvider1, Provider<BaseMessageRepository> userInfoRepositoryProvider1) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert commonRepositoryProvider1 != null;
    this.commonRepositoryProvider = commonRepositoryProvider1;
    assert userInfoRepositoryProvider1 != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider1;
  }

  /**
   * Parameters are positional. The component passes user info, circle, message conversation and
   * base message repositories in that order, which is also the order the fields are filled.
   */
  public static MembersInjector<SearchContactPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserInfoRepository> repositoryProvider, Provider<BaseCircleRepository> userRepositoryProvider, Provider<MessageConversationRepository> commonRepositoryProvider1, Provider<BaseMessageRepository> userInfoRepositoryProvider1) {
      return new SearchContactPresenterInjector(applicationProvider, baseDynamicRepositoryProvider, repositoryProvider, userRepositoryProvider, commonRepositoryProvider1, userInfoRepositoryProvider1);
  }

  @Override
  public void injectMembers(SearchContactPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application and the base dynamic repository are set through shared helpers before this
    // class's own repository fields are assigned.
    com.evratix.common.mvp.PresenterInjector.injectApplication(instance,this.applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance,this.baseDynamicRepositoryProvider);
    instance.mUserInfoRepository = repositoryProvider.get();
    instance.mCircleRepository = userRepositoryProvider.get();
    instance.mMessageRepository = commonRepositoryProvider.get();
    instance.mBaseMessageRepository = userInfoRepositoryProvider.get();
  }
}
