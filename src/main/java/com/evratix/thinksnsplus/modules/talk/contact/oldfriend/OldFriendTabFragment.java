/*
 * Tabbed page with two old-friend lists, school first and company second, under a toolbar titled
 * for old friends. Titles and fragments are built in matching order, so tab i shows the fragment
 * at index i. Each child list gets its type through a Bundle entry, "bundle_type". The fragment
 * list is created once and reused on later calls.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import java.util.ArrayList;
import java.util.List;

public class OldFriendTabFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The left toolbar text is hidden, then the first tab is selected once the base view setup
        // has run.
        mTsvToolbar.tvToolbarLeft.setVisibility(View.GONE);
        selectFirstTab();

    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_old_friend);
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns 2 to the base class, which matches the number of tabs built below.
     */
    @Override
    protected int getOffsetPage() {
        return 2;
    }

    @Override
    protected List<String> initTitles() {
        List<String> titles = new ArrayList<>();

        titles.add(getString(R.string.title_mine_school_friend));
        titles.add(getString(R.string.title_mine_colleage_friend));
        return titles;
    }

    @Override
    protected List<Fragment> initFragments() {
        // The list is built only while the field is null, so repeated calls return the same two
        // fragments instead of new ones.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();


            Bundle schoolBundle=new Bundle();
            // "old_school" is the one value the presenter checks for; any other type, such as
            // "old_company" below, makes it load the company list.
            schoolBundle.putString("bundle_type","old_school");
            mFragmentList.add(OldFriendListFragment.newInstance(schoolBundle));

            Bundle collegeBundle=new Bundle();
            collegeBundle.putString("bundle_type","old_company");
            mFragmentList.add( OldFriendListFragment.newInstance(collegeBundle));
        }
        return mFragmentList;
    }

    private void selectFirstTab() {
        mVpFragment.setCurrentItem(0);
    }

    public static OldFriendTabFragment newInstance(Bundle bundle) {
        OldFriendTabFragment fragment = new OldFriendTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
