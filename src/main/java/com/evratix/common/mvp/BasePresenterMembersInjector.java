/*
 * A final alias of BasePresenter_MembersInjector, used only through its inherited static methods.
 */
package com.evratix.common.mvp;

/**
 * Another name the generated injectors use for {@link BasePresenter_MembersInjector}.
 */
public final class BasePresenterMembersInjector extends BasePresenter_MembersInjector {

    private BasePresenterMembersInjector() {
    }
}
