/*
 * Fills a contact fragment's presenter field from the provider it was built with. The untyped
 * injectMembers casts its argument and hands it to injectContactFragment, so passing anything
 * other than a ContactFragment fails with a ClassCastException before any field is set.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragmentMembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object ins) {
    injectContactFragment((ContactFragment) ins);
  }

  private final Provider<ContactPresenter> contactPresenterProvider;

  public ContactFragmentMembersInjector(Provider<ContactPresenter> contactPresenterProvider) {
    // The assert only runs when JVM assertions are enabled, so a null provider would otherwise
    // surface later as a NullPointerException in injectContactFragment.
    assert contactPresenterProvider != null;
    this.contactPresenterProvider = contactPresenterProvider;
  }

  public static MembersInjector<ContactFragment> create(Provider<ContactPresenter> contactPresenterProvider) {
      return new ContactFragmentMembersInjector(contactPresenterProvider);
  }

  public void injectContactFragment(ContactFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Each injection calls get() once; whether two fragments share a presenter depends only on
      // the provider passed in.
      instance.presenter = contactPresenterProvider.get();
  }

}
