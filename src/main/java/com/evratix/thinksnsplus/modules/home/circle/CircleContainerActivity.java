/*
 * Supplies a new FindFragment as this screen's fragment and leaves component injection empty, so
 * nothing is injected into this activity.
 */
package com.evratix.thinksnsplus.modules.home.circle;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;

public class CircleContainerActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return FindFragment.newInstance();
    }

    @Override
    protected void componentInject() {

    }


}
