/*
 * Adds no members to DraftLocalSource; the @Inject constructor only hands the Application up so
 * Dagger can create it directly.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerCertificationDetailComponent,
 * DaggerUserNeedDynamicListComponent and DaggerGalleryComponent use.
 */
public class SettingSource extends DraftLocalSource {

    @Inject
    public SettingSource(Application application) {
        super(application);
    }
}
