/*
 * Produces a new PersonInfoSettingPresenter on every get: it constructs one with the view from the
 * view provider, then runs the members injector on that instance before returning it, so the
 * caller receives a fully injected presenter.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonInfoSettingPresenterFactory implements Factory<PersonInfoSettingPresenter> {
  private final MembersInjector<PersonInfoSettingPresenter> membersInjector;

  private final Provider<PersonInfoSettingContract.View> viewProvider;

  public PersonInfoSettingPresenterFactory(
      MembersInjector<PersonInfoSettingPresenter> membersInjector,
      Provider<PersonInfoSettingContract.View> viewProvider) {  
    // These asserts only act when JVM assertions are enabled, otherwise null providers are stored
    // silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonInfoSettingPresenter get() {  
    // Construction happens before member injection, so the application, repository and account
    // source are not yet set while the constructor runs and the constructor can only rely on the
    // view.
    return MembersInjectors.injectMembers(
        membersInjector, new PersonInfoSettingPresenter(viewProvider.get()));
  }

  public static Factory<PersonInfoSettingPresenter> create(
      MembersInjector<PersonInfoSettingPresenter> membersInjector,
      Provider<PersonInfoSettingContract.View> viewProvider) {  
    return new PersonInfoSettingPresenterFactory(membersInjector, viewProvider);
  }
}
