/*
 * Presenter for the picker. It passes the view to its base class and adds no behaviour of its own;
 * its application and repository are set by injection after construction.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;

import javax.inject.Inject;

@FragmentScoped
public class SelectDynamicTypePresenter extends AppBasePresenter<SelectDynamicTypeContract.View>
        implements SelectDynamicTypeContract.Presenter {

    @Inject
    public SelectDynamicTypePresenter(SelectDynamicTypeContract.View rootView) {
        super(rootView);
    }
}
