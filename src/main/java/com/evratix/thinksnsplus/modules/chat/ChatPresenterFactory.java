/*
 * Dagger factory that builds a ChatPresenter from the view its provider supplies, then runs the
 * members injector on it so injected fields are filled before the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
	private final MembersInjector<ChatPresenter> membersInjector;

	private final Provider<ChatContract.View> viewProvider;

	public ChatPresenterFactory(
			MembersInjector<ChatPresenter> membersInjector, 
			Provider<ChatContract.View> viewProvider) {  
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	@Override 
	public ChatPresenter get() {  
		// Each get() makes a new presenter and asks the provider for a view again.
		return MembersInjectors.injectMembers(membersInjector, new ChatPresenter(viewProvider.get()));
	}


	/**
	 * Creates a factory for {@link ChatPresenter} instances.
	 */
	public static Factory<ChatPresenter> create(
			MembersInjector<ChatPresenter> membersInjector, Provider<ChatContract.View> viewProvider) {  
		return new ChatPresenterFactory(membersInjector, viewProvider);
	}
}
