/*
 * Lets the injection graph build the presenter of a gallery page. The injected constructor only
 * binds the page as AppBasePresenter's root view, and the class adds no state or methods beyond
 * what that base class gives.
 */
package com.evratix.thinksnsplus.modules.gallery;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.PresenterDependency;
import com.evratix.thinksnsplus.data.source.repository.ReportRepositoryProvider;

import javax.inject.Inject;

/**
 * The presenter of a gallery page. A page only shows its picture, so no call of the page reaches
 * the local user source or the report repository that the component hands in.
 */
public class GalleryPresenter extends AppBasePresenter<GalleryConstract.View> implements GalleryConstract.Presenter {

    /**
     * Dagger builds it from the component's bindings for all three parameter types.
     */
    @Inject
    public GalleryPresenter(GalleryConstract.View rootView, PresenterDependency userSource,
                            ReportRepositoryProvider reportRepository) {
        super(rootView);
    }
}
