/*
 * Shows the friends as a single list that refreshes each time the screen opens and has no
 * load-more. MyFriendsListAdapter draws the rows over mListDatas with the presenter. The toolbar's
 * left button goes back and its right button opens the friend search.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsActivity;

/**
 * The logged-in user's friends: a row opens the friend's personal center, its chat button the
 * chat with the friend; the title bar's right button searches them.
 */
public class MyFriendsListFragment extends TSListFragment<MyFriendsListContract.Presenter, UserInfoBean>
        implements MyFriendsListContract.View {

    TextView mTextView;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.my_friends);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.search);
    }

    /**
     * True makes the list fetch from the network every time the screen is entered.
     */
    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    /**
     * Load-more is off because the presenter returns every friend in one request.
     */
    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new MyFriendsListAdapter(getContext(), mListDatas, mPresenter);
    }

    /**
     * Ids other than the two toolbar buttons are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                SearchFriendsActivity.start(getContext());
                break;
            default:
        }
    }
}
