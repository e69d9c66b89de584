/*
 * A name search over users. Every change to the box's text, including the first value emitted on
 * subscribe, asks for the first page again, and the presenter reads the trimmed text back through
 * getSearchKeyWord. Each row shows sex, avatar, name and intro. Its add button, hidden on the
 * user's own row, sends a friend request through the presenter, and its avatar opens the user's
 * personal center. Back and cancel both just leave the page.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A search box over the users whose name holds what is typed; a row's add button asks the user
 * to be a friend, its picture opens the user's personal center.
 */
public class SearchSomeOneFragment extends TSListFragment<SearchSomeOneContract.Presenter, UserInfoBean>
        implements SearchSomeOneContract.View {

    private DeleteEditText mSearchEditText;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_friends;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mSearchEditText = rootView.findViewById(R.id.fragment_info_search_edittext);
        mSearchEditText.setHint(R.string.search_someone_hint);
        rootView.findViewById(R.id.fragment_search_back).setOnClickListener(v -> onBackPressed());
        rootView.findViewById(R.id.fragment_search_cancle).setOnClickListener(v -> onBackPressed());
        // bindToLifecycle ties the text subscription to the fragment's lifecycle, so typing stops
        // sending requests once that lifecycle ends.
        RxTextView.textChanges(mSearchEditText)
                .compose(bindToLifecycle())
                .subscribe(text -> requestNetData(DEFAULT_PAGE_MAX_ID, false));
    }

    @Override
    public String getSearchKeyWord() {
        // Called by the presenter on every request; text made only of spaces trims to empty, and
        // then no search is sent.
        return mSearchEditText.getText().toString().trim();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<UserInfoBean>(getContext(), R.layout.item_to_add_friend, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                // Sex 1 shows the male icon; every other value shows the female one.
                holder.getImageViwe(R.id.iv_sex).setImageResource(user.getSex() == 1 ? R.mipmap.gender_male : R.mipmap.gender_female);
                ImageUtils.loadUserHead(user, holder.getView(R.id.iv_headpic), false);
                holder.setText(R.id.tv_name, user.getName());
                holder.setText(R.id.tv_des, user.getIntro());
                View add = holder.getView(R.id.tv_agree);
                // The row is compared by user id against the logged-in user, so a user gets no add
                // button on their own row.
                add.setVisibility(user.getUser_id() == AppApplication.getMyUserId() ? View.GONE : View.VISIBLE);
                add.setOnClickListener(v -> mPresenter.addFriendRequest(user.getUser_id()));
                holder.getView(R.id.iv_headpic).setOnClickListener(v -> PersonalCenterFragment.start(getContext(), user));
            }
        };
    }
}
