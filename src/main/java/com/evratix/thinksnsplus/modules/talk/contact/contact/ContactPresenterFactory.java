/*
 * Builds ContactPresenter instances. The view from the view provider goes to the constructor, and
 * the members injector then fills the injected fields. Each get() goes through createPresenter and
 * returns a fresh presenter.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactPresenterFactory implements Factory<ContactPresenter> {
  private final MembersInjector<ContactPresenter> membersInjector;
  private final Provider<ContactContract.View> viewProvider;

  @Override
  public ContactPresenter get() {
    return createPresenter();
  }

  public ContactPresenterFactory(
      MembersInjector<ContactPresenter> membersInjector, Provider<ContactContract.View> viewProvider) {

    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public ContactPresenter createPresenter() {
    // The constructor runs first and the fields are filled afterwards, so the presenter's
    // repositories are still null inside its constructor.
    return MembersInjectors.injectMembers(membersInjector, new ContactPresenter(viewProvider.get()));
  }

  public static Factory<ContactPresenter> create(
      MembersInjector<ContactPresenter> membersInjector, Provider<ContactContract.View> viewProvider) {
    return new ContactPresenterFactory(membersInjector, viewProvider);
  }
}
