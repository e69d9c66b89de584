package com.evratix.thinksnsplus.modules.home.message.talk;

import android.support.v4.app.Fragment;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The new friends tab of the message page. So far only the page, empty; the friend requests come
 * with the new friends screens.
 */
public class NewFriendFragment extends TSFragment {

    public static final FragmentFactory FACTORY = NewFriendFragment::new;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
    }

    /**
     * Makes the tab's page.
     */
    public interface FragmentFactory {
        Fragment createInstance();
    }
}
