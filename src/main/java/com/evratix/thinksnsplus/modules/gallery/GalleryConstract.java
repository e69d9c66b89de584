/*
 * Only types the gallery page and its presenter for the MVP base classes; neither adds a method.
 */
package com.evratix.thinksnsplus.modules.gallery;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * A page of the gallery: one picture shown full size.
 */
public interface GalleryConstract {

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }
}
