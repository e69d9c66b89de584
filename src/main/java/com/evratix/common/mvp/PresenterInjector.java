/*
 * A final alias whose private constructor leaves only its inherited static methods usable.
 */
package com.evratix.common.mvp;

/**
 * Another name the generated injectors use for {@link BasePresenter_MembersInjector}.
 */
public final class PresenterInjector extends BasePresenter_MembersInjector {

    private PresenterInjector() {
    }
}
