/*
 * Declares the Dagger component for the need-apply-detail screen. Its graph uses
 * NeedApplyDetailModule plus AppComponent, and its inject method comes from InjectComponent;
 * DaggerNeedApplyDetailComponent implements it.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
    modules={NeedApplyDetailModule.class},
    dependencies={AppComponent.class}
)
public interface NeedApplyDetailComponent extends InjectComponent<NeedApplyDetailActivity> {

    
}
