/*
 * Dagger component contract that injects QATopicDetailActivity using QATopicDetailModule plus
 * AppComponent's bindings, under the FragmentScoped scope.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {QATopicDetailModule.class}, dependencies = AppComponent.class)
public interface QATopicDetailConaterComponent extends InjectComponent<QATopicDetailActivity> {
}
