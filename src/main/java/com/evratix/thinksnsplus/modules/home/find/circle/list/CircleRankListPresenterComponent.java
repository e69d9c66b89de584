package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Builds the presenter of the find page's circle rank and injects it into the rank fragment.
 */
@FragmentScoped
@Component(modules = CircleRankListModule.class, dependencies = AppComponent.class)
public interface CircleRankListPresenterComponent {

    /**
     * @param fragment the CircleRankListFragment
     */
    void inject(Object fragment);
}
