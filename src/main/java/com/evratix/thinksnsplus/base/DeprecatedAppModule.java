package com.evratix.thinksnsplus.base;

import dagger.Module;

/**
 * Kept for AppComponentImpl.AppComponentBuilder.setDeprecatedModule, which only checks it for null.
 */
@Module
public class DeprecatedAppModule {
}
