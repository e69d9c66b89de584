/*
 * Fills in an EditGoodsDetailPresenter from four providers: the application and base dynamic
 * repository through shared helper injectors, then the goods repository and chat data source
 * written straight into its fields. A new injector is created with all four providers and is
 * reused for every presenter it injects.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGoodsDetailPresenter_MembersInjector
    implements MembersInjector<EditGoodsDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<GoodsRepository> remoteDataRepositoryProvider;

  private final Provider<ChatDataSource> cacheDataRepositoryProvider;

  public EditGoodsDetailPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<GoodsRepository> remoteDataRepositoryProvider,
      Provider<ChatDataSource> cacheDataRepositoryProvider) {
    // These asserts run only with JVM assertions enabled; without them a null provider surfaces as
    // a NullPointerException inside injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert remoteDataRepositoryProvider != null;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    assert cacheDataRepositoryProvider != null;
    this.cacheDataRepositoryProvider = cacheDataRepositoryProvider;
  }

  public static MembersInjector<EditGoodsDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<GoodsRepository> remoteDataRepositoryProvider,
      Provider<ChatDataSource> cacheDataRepositoryProvider) {
    return new EditGoodsDetailPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        remoteDataRepositoryProvider,
        cacheDataRepositoryProvider);
  }

  @Override
  public void injectMembers(EditGoodsDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters for anything injectMethods does: by then the application has been set, but the
    // dynamic repository, goods repository and chat data source have not yet been assigned by this
    // call.
    PresenterInjector.injectApplication(instance, applicationProvider);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectDynamicRepository(instance, baseDynamicRepositoryProvider);
    // get() is called once per injection, so whether repeated injections share a repository
    // depends on the provider passed in.
    instance.mGoodsRepository = remoteDataRepositoryProvider.get();
    instance.mChatDataSource = cacheDataRepositoryProvider.get();
  }
}
