/*
 * Dagger factory that creates the presenter in two steps: it constructs it with the view from
 * viewProvider, then runs the members injector on it. Each get call produces a new presenter.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ContactListPresenter> {
	  private final MembersInjector<ContactListPresenter> membersInjector;

	  private final Provider<LocalContactContract.View> viewProvider;

	  public PresenterFactory(MembersInjector<ContactListPresenter> membersInjector,
	                          Provider<LocalContactContract.View> viewProvider) { assert membersInjector != null;
	    this.membersInjector = membersInjector; assert viewProvider != null;
	    this.viewProvider = viewProvider; }

	  @Override
	  public ContactListPresenter get() {
	    return createPresenter();
	  }

	  public ContactListPresenter createPresenter() {
	    // The constructor runs before injection, so the presenter's @Inject fields and base
	    // context are only set once injectMembers has returned.
	    return MembersInjectors.injectMembers(
	        membersInjector, new ContactListPresenter(viewProvider.get()));
	  }

	  public static Factory<ContactListPresenter> create(
	      MembersInjector<ContactListPresenter> membersInjector,
	      Provider<LocalContactContract.View> viewProvider) {
	    return new PresenterFactory(membersInjector, viewProvider);
	  }
}
