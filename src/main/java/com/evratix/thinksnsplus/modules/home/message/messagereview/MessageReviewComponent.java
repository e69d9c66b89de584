/*
 * Dagger component for the received-comments screen, scoped per fragment. It draws on the app
 * component and MessageReviewModule to inject MessageReviewActivity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageReviewModule.class)
public interface MessageReviewComponent extends InjectComponent<MessageReviewActivity> {
}
