/*
 * Dagger component that injects the knowledge order screen.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import com.evratix.thinksnsplus.base.InjectComponent;

public interface KownledgeOrderComponent extends InjectComponent<KownledgeOrderActivity> {
}
