/*
 * Declares nothing beyond an injectable constructor, which passes the Application on to
 * LocalUserSource, so every read and write it offers is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerUserNeedDynamicListComponent,
 * DaggerGalleryComponent and DaggerMessageGroupComponent use.
 */
public class ProfileSource extends LocalUserSource {

    @Inject
    public ProfileSource(Application application) {
        super(application);
    }
}
