/*
 * A fragment-scoped Dagger component for the second topic list. It takes bindings from
 * QaTopicListModuleV2 and from the app component, and injects QaTopicListFragmentV2.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list.v2;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {QaTopicListModuleV2.class}, dependencies = AppComponent.class)
public interface QaTopicListComponentV2 extends InjectComponent<QaTopicListFragmentV2> {
}
