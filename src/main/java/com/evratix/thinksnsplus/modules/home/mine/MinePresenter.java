/*
 * Presenter for the first mine page. It takes the view and a BaseCircleRepository through its
 * injected constructor and keeps the repository in a protected field, adding no behaviour of its
 * own.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import javax.inject.Inject;

/**
 * The first mine page's presenter, built with its view and the circle repository.
 */
public class MinePresenter extends AppBasePresenter<MineContract.View> implements MineContract.Presenter {

    protected final BaseCircleRepository mCircleRepository;

    @Inject
    public MinePresenter(MineContract.View rootView, BaseCircleRepository circleRepository) {
        super(rootView);
        mCircleRepository = circleRepository;
    }
}
