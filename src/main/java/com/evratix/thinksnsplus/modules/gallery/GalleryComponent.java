/*
 * Built by each GalleryPictureFragment in its onCreate, taking app-wide bindings from
 * AppComponent.
 */
package com.evratix.thinksnsplus.modules.gallery;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects a gallery page's presenter, with the page from GalleryModule as its view.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GalleryModule.class)
public interface GalleryComponent {

    void inject(GalleryPictureFragment fragment);
}
