/*
 * A final alias of BaseActivity_MembersInjector, used only through its inherited static methods.
 */
package com.evratix.common.base;

/**
 * Another name the generated injectors use for {@link BaseActivity_MembersInjector}.
 */
public final class BaseActivityMembersInjector extends BaseActivity_MembersInjector {

    private BaseActivityMembersInjector() {
    }
}
