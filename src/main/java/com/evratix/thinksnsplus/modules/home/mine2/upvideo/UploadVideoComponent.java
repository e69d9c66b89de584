/*
 * Declares the component that injects UploadVideoActivity from UploadVideoModule plus the bindings
 * AppComponent exposes; FragmentScoped lets scoped bindings such as the presenter be cached per
 * component.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = UploadVideoModule.class, dependencies = AppComponent.class)
public interface UploadVideoComponent extends InjectComponent<UploadVideoActivity> {
}
