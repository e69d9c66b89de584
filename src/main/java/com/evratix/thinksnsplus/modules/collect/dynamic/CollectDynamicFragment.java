/*
 * Builds the collected-content page as a tabbed pager with its toolbar shown and centre title set.
 * initTitles and initFragments each return four entries, matched by index: feed, need and topic
 * collections, then videos. The topic and video tabs are scoped to the user id read from
 * AppApplication when the list is built.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic;

import android.support.v4.app.Fragment;
import android.view.View;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.collect.dynamic.circle.CollectCircleFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.video.collect.CollectDynamicVideoListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectDynamicFragment extends TSViewPagerFragment {
    @Override
    protected List<String> initTitles() {
        // Order here must match initFragments: the title at index i labels the fragment at index
        // i, so reordering one list without the other mislabels tabs.
        return new ArrayList<>(Arrays.asList(getString(R.string.the_dynamic),
                getString(R.string.the_dynamic_help),
                getString(R.string.tab_collect_circle),
                getString(R.string.vidoe)));
    }

    @Override
    protected List<Fragment> initFragments() {
        // Index 2 is the circle/topic tab and index 3 the video tab; both take the current user id
        // at creation time, so a later change of user is not picked up by these instances.
        return new ArrayList<>(Arrays.asList(CollectListFragment.newInstance("feed"),
                CollectListFragment.newInstance("need"),
                CollectCircleFragment.newInstance("topic", AppApplication.getCurrentUserId()),
                CollectDynamicVideoListFragment.Companion.newInstance(AppApplication.getCurrentUserId())));
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initViewPager(View rootView) {
        // The base setup runs first, so the toolbar exists before its left image is overwritten
        // with 0 here.
        super.initViewPager(rootView);
        mTsvToolbar.setLeftImg(0);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.my_influence);
    }
}
