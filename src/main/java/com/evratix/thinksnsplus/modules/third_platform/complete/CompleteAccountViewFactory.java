/*
 * Adapts the module into a view Provider through a method reference, so each get() calls
 * provideView again.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import javax.inject.Provider;

/**
 * The module's view.
 */
final class CompleteAccountViewFactory {

    private CompleteAccountViewFactory() {
    }

    static Provider<CompleteAccountContract.View> create(CompleteAccountPresenterModule module) {
        return module::provideView;
    }
}
