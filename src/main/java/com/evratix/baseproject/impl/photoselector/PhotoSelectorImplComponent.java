/*
 * Dagger component whose one method hands out a PhotoSelectorImpl built by PhotoSeletorImplModule.
 */
package com.evratix.baseproject.impl.photoselector;

import dagger.Component;

/**
 * Gives a page its photo selector.
 */
@Component(modules = PhotoSeletorImplModule.class)
public interface PhotoSelectorImplComponent {

    PhotoSelectorImpl photoSelectorImpl();
}
