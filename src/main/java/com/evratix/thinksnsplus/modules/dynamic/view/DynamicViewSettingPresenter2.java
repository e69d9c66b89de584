/*
 * Adds nothing to DynamicViewSettingPresenter but a constructor that passes the view on, so both
 * behave alike.
 */
package com.evratix.thinksnsplus.modules.dynamic.view;

/**
 * Another name that the generated injectors use for {@link DynamicViewSettingPresenter}.
 */
public class DynamicViewSettingPresenter2 extends DynamicViewSettingPresenter {

    public DynamicViewSettingPresenter2(DynamicViewSettingContract.View rootView) {
        super(rootView);
    }
}
