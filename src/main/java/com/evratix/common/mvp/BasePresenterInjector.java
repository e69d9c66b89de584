/*
 * An alias with a private constructor; only its inherited static methods are usable.
 */
package com.evratix.common.mvp;

/**
 * Another name the generated injectors use for {@link BasePresenter_MembersInjector}.
 */
public final class BasePresenterInjector extends BasePresenter_MembersInjector {

    private BasePresenterInjector() {
    }
}
