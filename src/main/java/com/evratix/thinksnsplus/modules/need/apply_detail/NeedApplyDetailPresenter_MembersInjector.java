package com.evratix.thinksnsplus.modules.need.apply_detail;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CompositeRepositoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both the base presenter dependencies and this presenter's own injected fields.
 */
public final class NeedApplyDetailPresenter_MembersInjector
    implements MembersInjector<NeedApplyDetailPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private final Provider<ApiServiceFactoryY> dynamicCacheProvider;
  private final Provider<CompositeRepositoryProvider> groupRepositoryProvider;
  private final Provider<DataSourceRef> conversationCacheProvider;

  public NeedApplyDetailPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ApiServiceFactoryY> dynamicCacheProvider,
      Provider<CompositeRepositoryProvider> groupRepositoryProvider,
      Provider<DataSourceRef> conversationCacheProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseDynamicRepositoryProvider != null;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    assert dynamicCacheProvider != null;
    this.dynamicCacheProvider = dynamicCacheProvider;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
    assert conversationCacheProvider != null;
    this.conversationCacheProvider = conversationCacheProvider;
  }

  public static MembersInjector<NeedApplyDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ApiServiceFactoryY> dynamicCacheProvider,
      Provider<CompositeRepositoryProvider> groupRepositoryProvider,
      Provider<DataSourceRef> conversationCacheProvider) {
    return new NeedApplyDetailPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        dynamicCacheProvider,
        groupRepositoryProvider,
        conversationCacheProvider);
  }

  @Override
  public void injectMembers(NeedApplyDetailPresenter instance) {
    // Fails fast with a clear message rather than a later NullPointerException inside an inject
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: the context and setup from the base class are injected first, then the
    // repository, then this class's own fields. Base setup may rely on the context.
    com.evratix.common.mvp.PresenterInjector.injectContext(instance, applicationProvider);
    com.evratix.common.mvp.PresenterInjector.injectSetup(instance);
    com.evratix.thinksnsplus.base.BaseInjector.injectRepository(instance, baseDynamicRepositoryProvider);
    // Each provider is read once per injection, so every instance gets whatever the provider
    // returns at that moment.
    instance.dynamicCache = dynamicCacheProvider.get();
    instance.groupRepository = groupRepositoryProvider.get();
    instance.conversationCache = conversationCacheProvider.get();
  }

  /**
   * These static helpers set a single field for callers that inject members one at a time.
   */
  public static void injectDynamicCache(
      NeedApplyDetailPresenter instance, Provider<ApiServiceFactoryY> dynamicCacheProvider) {
    instance.dynamicCache = dynamicCacheProvider.get();
  }

  public static void injectGroupRepository(
      NeedApplyDetailPresenter instance,
      Provider<CompositeRepositoryProvider> groupRepositoryProvider) {
    instance.groupRepository = groupRepositoryProvider.get();
  }

  public static void injectConversationCache(
      NeedApplyDetailPresenter instance, Provider<DataSourceRef> conversationCacheProvider) {
    instance.conversationCache = conversationCacheProvider.get();
  }
}
