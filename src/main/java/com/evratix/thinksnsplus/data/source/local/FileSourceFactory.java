/*
 * Cannot be instantiated; its static create() simply returns FileSource_Factory.create with the
 * same arguments.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory of FileSource under the name that LocalContactComponentImpl uses; it is FileSource_Factory.
 */
public final class FileSourceFactory {

  private FileSourceFactory() {
  }

  /**
   * So get() here behaves exactly as FileSource_Factory.get().
   */
  public static Factory<FileSource> create(
      MembersInjector<FileSource> membersInjector, Provider<Application> applicationProvider) {
    return FileSource_Factory.create(membersInjector, applicationProvider);
  }
}
