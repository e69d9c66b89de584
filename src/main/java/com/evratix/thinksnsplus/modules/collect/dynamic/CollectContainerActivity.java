/*
 * Hosts the collected-content screen: getFragment supplies a new CollectDynamicFragment as its
 * content, and componentInject injects nothing.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class CollectContainerActivity extends TSActivity {
    @Override
    protected Fragment getFragment() {
        return new CollectDynamicFragment();
    }

    @Override
    protected void componentInject() {

    }
}
