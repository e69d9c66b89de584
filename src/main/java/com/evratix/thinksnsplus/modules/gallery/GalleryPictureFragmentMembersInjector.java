/*
 * Sets a GalleryPictureFragment's galleryPresenter field from a presenter provider, either through
 * an injector instance or through the static helper.
 */
package com.evratix.thinksnsplus.modules.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPictureFragmentMembersInjector
    implements MembersInjector<GalleryPictureFragment> {
  private final Provider<GalleryPresenter> presenterProvider;

  public GalleryPictureFragmentMembersInjector(Provider<GalleryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryPictureFragment> create(
      Provider<GalleryPresenter> presenterProvider) {
    return new GalleryPictureFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryPictureFragment instance) {
    // Rejects null before touching the provider, so no presenter is built for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.galleryPresenter = presenterProvider.get();
  }

  /**
   * With a null instance, the provider is still called first; the NullPointerException comes
   * afterwards, from the field write.
   */
  public static void injectGalleryPresenter(
      GalleryPictureFragment instance, Provider<GalleryPresenter> presenterProvider) {
    instance.galleryPresenter = presenterProvider.get();
  }
}
