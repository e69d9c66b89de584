/*
 * Dagger component that injects the bought-knowledge screen.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import com.evratix.thinksnsplus.base.InjectComponent;

public interface KownledgeBuyedPresenterComponent extends InjectComponent<KownledgeBuyedActivity> {
}
