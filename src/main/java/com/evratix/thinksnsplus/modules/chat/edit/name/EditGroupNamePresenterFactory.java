/*
 * Builds an EditGroupNamePresenter on demand: get() and createPresenter() construct it with a view
 * fetched from the view provider, then run the members injector over the new instance before
 * returning it, so each call yields a fresh, fully injected presenter.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditGroupNamePresenterFactory implements Factory<EditGroupNamePresenter> {
  private final MembersInjector<EditGroupNamePresenter> presenterMembersInjector;

  private final Provider<EditGroupNameContract.View> viewProvider;

  public EditGroupNamePresenterFactory(
      MembersInjector<EditGroupNamePresenter> presenterMembersInjector,
      Provider<EditGroupNameContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditGroupNamePresenter get() {
    return createPresenter();
  }

  public static Factory<EditGroupNamePresenter> create(
      MembersInjector<EditGroupNamePresenter> presenterMembersInjector,
      Provider<EditGroupNameContract.View> viewProvider) {
    return new EditGroupNamePresenterFactory(presenterMembersInjector, viewProvider);
  }

  /**
   * The constructor receives only the view and the other fields are filled afterwards, so the
   * presenter constructor cannot rely on any injected field.
   */
  public EditGroupNamePresenter createPresenter() {
    return MembersInjectors.injectMembers(
      presenterMembersInjector, new EditGroupNamePresenter(viewProvider.get()));
  }
}
