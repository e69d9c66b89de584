/*
 * Builds a members injector for DataRepository types by packing the application provider and the
 * source providers into one array for ProvidedFieldsInjector.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector of DataRepository: the Application and the local sources that the component
 * lists, each set into the field of DataRepository (or of the subclass) whose type it has. The
 * components list the auth repository's sources in many ways, so they are matched by type.
 */
public final class DataRepository_MembersInjector {

  private DataRepository_MembersInjector() {
  }

  public static <T extends DataRepository> MembersInjector<T> create(
      Provider<Application> applicationProvider, Provider<?>... sourceProviders) {
    // The array is one slot longer than the sources so the application provider sits at index 0;
    // three sources give an array of four.
    Provider<?>[] providers = new Provider<?>[sourceProviders.length + 1];
    providers[0] = applicationProvider;
    System.arraycopy(sourceProviders, 0, providers, 1, sourceProviders.length);
    return ProvidedFieldsInjector.create(providers);
  }
}
