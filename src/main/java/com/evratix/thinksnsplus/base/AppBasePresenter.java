package com.evratix.thinksnsplus.base;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

/**
 * The app's presenter base: the repository that BaseInjector sets, and the application that
 * holds the logged-in account.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    protected BaseDynamicRepository systemRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    protected AppApplication getRepositoryHolder() {
        return AppApplication.getInstance();
    }
}
