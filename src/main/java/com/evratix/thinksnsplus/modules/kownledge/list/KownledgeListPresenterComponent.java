/*
 * Dagger component that injects the knowledge list fragment.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import com.evratix.thinksnsplus.base.InjectComponent;

public interface KownledgeListPresenterComponent extends InjectComponent<KownledgeListFragment> {
}
