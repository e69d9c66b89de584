/*
 * Adds nothing to DraftLocalSource; the subclass gives Dagger another type to construct and
 * inject.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DynamicDetailComponent, DynamicDetailPresenter_MembersInjector, DaggerGalleryComponent and others use.
 */
public class DraftSource extends DraftLocalSource {

    @Inject
    public DraftSource(Application application) {
        super(application);
    }
}
