/*
 * Dagger component for the topic form, joining CreateQATopicModule with what AppComponent exposes
 * and injecting CreateQATopicActivity.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.create_topic;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@Component(modules = {CreateQATopicModule.class}, dependencies = AppComponent.class)
public interface CreateQATopicComponent extends InjectComponent<CreateQATopicActivity> {
}
