/*
 * Fills a MessageGroupPresenter's dependencies in one pass. The application and base dynamic
 * repository are handed over as providers to the shared PresenterInjector and BaseInjector
 * helpers, and PresenterInjector.injectMethods runs between them. The two presenter-specific
 * fields are then set from their providers. The static create method builds the injector, and the
 * two static inject helpers each set one of those fields on their own.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.local.MessageGroupLocalSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MessageGroupPresenter fields from four providers; each injectMembers call asks the
 * providers again, so scoping decides whether instances are shared.
 */
public final class MessageGroupFragmentMembersInjector implements MembersInjector<MessageGroupPresenter> {
  private final Provider<Application> application;
  private final Provider<BaseDynamicRepository> baseDynamicRepository;
  private final Provider<MessageGroupLocalSource> dataSource;
  private final Provider<BaseMessageRepository> repository;

  public MessageGroupFragmentMembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<MessageGroupLocalSource> dataSource,
      Provider<BaseMessageRepository> repository) {
    // Asserts only run when the JVM enables them; otherwise a null provider is stored and fails
    // later with a NullPointerException when injectMembers calls get() on it.
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<MessageGroupPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<MessageGroupLocalSource> dataSource,
      Provider<BaseMessageRepository> repository) {
    return new MessageGroupFragmentMembersInjector(
        application, baseDynamicRepository, dataSource, repository);
  }

  @Override
  public void injectMembers(MessageGroupPresenter instance) {
    // A null presenter is rejected before any provider is touched, so none of the four providers
    // is invoked for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The two helpers receive the providers themselves, not resolved values, so how often get()
    // runs for those two fields is decided inside the helpers.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    instance.dataSource = this.dataSource.get(); // 直接赋值
    instance.repository = this.repository.get(); // 直接赋值
  }

  /**
   * Sets only dataSource and leaves the other three fields alone; each call invokes provider.get()
   * exactly once.
   */
  public static void injectDataSource(
      MessageGroupPresenter instance, Provider<MessageGroupLocalSource> provider) {
    instance.dataSource = provider.get();
  }

  /**
   * Same as injectDataSource but for repository; a null instance fails with a NullPointerException
   * on the field write.
   */
  public static void injectRepository(
      MessageGroupPresenter instance, Provider<BaseMessageRepository> provider) {
    instance.repository = provider.get();
  }
}
