/*
 * Static helpers that a generated injector calls on a BasePresenter. The three Application methods
 * all end in one assignment to mContext, and every other method is a plain call to setupListeners.
 * Calling more than one setup alias on the same presenter runs setupListeners again each time.
 */
package com.evratix.common.mvp;

import android.app.Application;

import javax.inject.Provider;

/**
 * The two injection steps of every presenter: the application field, then the setupListeners
 * method that hands the presenter to its view. The generated injectors call the second step by
 * several names; all of them run setupListeners once.
 */
public class BasePresenter_MembersInjector {

    protected BasePresenter_MembersInjector() {
    }

    public static void injectApplication(BasePresenter instance, Provider<Application> applicationProvider) {
        // Takes one Application from the provider per call and stores it in mContext, which is
        // typed Application.
        instance.mContext = applicationProvider.get();
    }

    /**
     * injectContext and injectMApplication only forward here, so all three methods fill the same
     * field.
     */
    public static void injectContext(BasePresenter instance, Provider<Application> applicationProvider) {
        injectApplication(instance, applicationProvider);
    }

    public static void injectMApplication(BasePresenter instance, Provider<Application> applicationProvider) {
        injectApplication(instance, applicationProvider);
    }

    public static void initPresenter(BasePresenter instance) {
        // Each alias calls setupListeners directly, so only one of them should run per presenter.
        // With useEventBus true, a second call registers with the bus again and calls setPresenter
        // again.
        instance.setupListeners();
    }

    public static void injectSetupListeners(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectSetup(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectSetupMethod(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectMethods(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectPresenter(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectSelf(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectBase(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectBaseFields(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectPresenterFields(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectDependencies(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectEventBus(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectLifecycle(BasePresenter instance) {
        instance.setupListeners();
    }

    public static void injectMDataManager(BasePresenter instance) {
        instance.setupListeners();
    }
}
