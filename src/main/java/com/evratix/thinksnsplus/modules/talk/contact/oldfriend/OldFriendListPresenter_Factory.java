/*
 * Factory for the old-friend presenter. It builds the presenter with the view from the view
 * provider, then passes the new instance through the members injector before returning it. Each
 * get() call builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OldFriendListPresenter_Factory implements Factory<OldFriendListPresenter> {
  private final MembersInjector<OldFriendListPresenter> membersInjector;
  private final Provider<OldFriendListContract.View> viewProvider;

  @Override
  public OldFriendListPresenter get() {  
    return newInstance();
  }

  public OldFriendListPresenter_Factory(MembersInjector<OldFriendListPresenter> membersInjector, Provider<OldFriendListContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public OldFriendListPresenter newInstance() {  
    // The constructor runs before field injection, so the repository field is still null inside
    // the presenter's constructor. It is set only once injectMembers returns.
    return MembersInjectors.injectMembers(membersInjector, new OldFriendListPresenter(viewProvider.get()));
  }

  public static Factory<OldFriendListPresenter> create(MembersInjector<OldFriendListPresenter> membersInjector, Provider<OldFriendListContract.View> viewProvider) {  
    return new OldFriendListPresenter_Factory(membersInjector, viewProvider);
  }
}
