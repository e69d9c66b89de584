package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.thinksnsplus.base.InjectComponent;

/**
 * Injects the complete-account screen's presenter.
 */
public interface CompleteAccountComponent extends InjectComponent<CompleteAccountActivity> {
}
