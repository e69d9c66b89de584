package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects the comment toll screen's presenter; the app component gives the Application and the
 * ServiceManager.
 */
@FragmentScoped
@Component(modules = DynamicCommentTollModule.class, dependencies = AppComponent.class)
public interface DynamicCommentTollComponent extends InjectComponent<DynamicCommentTollActivity> {
}
