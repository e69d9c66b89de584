/*
 * An alias whose private constructor leaves only the inherited static methods usable.
 */
package com.evratix.common.base;

/**
 * Another name the generated injectors use for {@link BaseActivity_MembersInjector}.
 */
public final class BaseActivityInjector extends BaseActivity_MembersInjector {

    private BaseActivityInjector() {
    }
}
