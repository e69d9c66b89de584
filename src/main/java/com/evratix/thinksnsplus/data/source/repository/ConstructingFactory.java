/*
 * A Dagger Factory that holds a members injector, a service manager provider and a constructor
 * function. get() calls the function with the current service manager, injects the result's fields
 * and returns it, so every call yields a new, fully injected object.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.functions.Func1;

/**
 * Builds a new repository from the service manager on every get(), then runs its members
 * injector: the factory behind the repositories that the components name in several ways.
 */
final class ConstructingFactory<T> implements Factory<T> {
  /**
   * Typed as super T so that an injector written for a parent type can fill an instance of a
   * subclass.
   */
  private final MembersInjector<? super T> membersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Func1<ServiceManager, ? extends T> constructor;

  ConstructingFactory(
      MembersInjector<? super T> membersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Func1<ServiceManager, ? extends T> constructor) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    this.constructor = constructor;
  }

  @Override
  public T get() {
    T instance = constructor.call(serviceManagerProvider.get());
    // Injection comes after construction, so a constructor built through this factory must not
    // rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The factory for a type that a component names where the built class is a subclass of it: the
   * instance is handed out as that type.
   */
  @SuppressWarnings("unchecked")
  static <T> Factory<T> of(
      MembersInjector<T> membersInjector,
      Provider<ServiceManager> serviceManagerProvider,
      Func1<ServiceManager, ?> constructor) {
    // The cast is unchecked, so nothing here confirms that the built object really is a T.
    return new ConstructingFactory<T>(
        membersInjector, serviceManagerProvider, (Func1<ServiceManager, T>) constructor);
  }
}
