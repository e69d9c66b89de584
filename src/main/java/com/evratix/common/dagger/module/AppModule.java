/*
 * A Dagger module that keeps the Application passed to its constructor and returns that same
 * object, as a singleton, whenever the graph asks for an Application.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the running application to the graph.
 */
@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return mApplication;
    }
}
