package com.evratix.thinksnsplus.modules.home.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The find page, injected from the app-wide graph. Its circle ranking and tabs come with the home
 * step (README: what is in the build).
 */
public class FindFragment extends TSViewPagerFragment {

    BaseCircleRepository mBaseCircleRepository;

    public static FindFragment newInstance() {
        return new FindFragment();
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
