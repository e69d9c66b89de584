/*
 * Dagger component of the certification detail screen, scoped per fragment. It joins
 * CertificationDetailModule's view with what AppComponent exposes, and it injects the activity
 * through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = CertificationDetailModule.class, dependencies = AppComponent.class)
public interface CertificationDetailComponent extends InjectComponent<CertificationDetailActivity> {
}
