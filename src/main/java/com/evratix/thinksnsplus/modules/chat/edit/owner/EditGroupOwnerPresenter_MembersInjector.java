/*
 * Fills the injectable fields of an EditGroupOwnerPresenter from three providers. injectMembers
 * applies the shared presenter setup for the application and methods, then the base repository,
 * and then assigns groupOwnerRepository directly. injectGroupOwnerRepository sets only that one
 * field. DaggerEditGroupOwnerComponent builds this injector from its application, repository and
 * group-owner repository providers.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import android.app.Application;

import com.evratix.common.mvp.PresenterInjector;
import com.evratix.thinksnsplus.base.BaseInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupOwnerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditGroupOwnerPresenter_MembersInjector
    implements MembersInjector<EditGroupOwnerPresenter> {
  private final Provider<Application> application;

  private final Provider<BaseDynamicRepository> baseDynamicRepository;

  private final Provider<GroupOwnerRepository> groupOwnerRepositoryProvider;

  public EditGroupOwnerPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<GroupOwnerRepository> groupOwnerRepositoryProvider) {
    // A null provider is rejected here only when assertions are enabled; otherwise it fails later,
    // at injection.
    assert application != null;
    this.application = application;
    assert baseDynamicRepository != null;
    this.baseDynamicRepository = baseDynamicRepository;
    assert groupOwnerRepositoryProvider != null;
    this.groupOwnerRepositoryProvider = groupOwnerRepositoryProvider;
  }

  public static MembersInjector<EditGroupOwnerPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<GroupOwnerRepository> groupOwnerRepositoryProvider) {
    return new EditGroupOwnerPresenter_MembersInjector(
        application, baseDynamicRepository, groupOwnerRepositoryProvider);
  }

  @Override
  public void injectMembers(EditGroupOwnerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // groupOwnerRepository is assigned last, so the application setup and method injection run
    // while this call has not yet set it.
    PresenterInjector.injectApplication(instance, application);
    PresenterInjector.injectMethods(instance);
    BaseInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    instance.groupOwnerRepository = groupOwnerRepositoryProvider.get();
  }

  /**
   * Reads the provider once and overwrites only groupOwnerRepository; a null instance fails on the
   * field write without the descriptive message that injectMembers gives.
   */
  public static void injectGroupOwnerRepository(
      EditGroupOwnerPresenter instance, Provider<GroupOwnerRepository> groupOwnerRepositoryProvider) {
    instance.groupOwnerRepository = groupOwnerRepositoryProvider.get();
  }
}
