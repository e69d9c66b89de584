package com.evratix.thinksnsplus.modules.kownledge.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge categories as tabs, injected from the app-wide graph. Its tabs come with the knowledge
 * step (README: what is in the build).
 */
public class KownledgeContainerViewPagerFragment extends TSViewPagerFragment {

    KownledgeRepository mKownledgeRepository;

    public static KownledgeContainerViewPagerFragment newInstance() {
        return new KownledgeContainerViewPagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    @Override
    protected List<String> initTitles() {
        return new ArrayList<>();
    }

    @Override
    protected List<Fragment> initFragments() {
        return new ArrayList<>();
    }
}
