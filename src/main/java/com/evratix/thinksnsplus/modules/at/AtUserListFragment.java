/*
 * Shows the searchable list of users to mention. Every edit in the search box triggers a refresh,
 * and the presenter then reads getKeyWord to filter the results. Each row shows a name and a round
 * avatar. Tapping a row puts that user in the result intent under AtUserActivity.RESULT_DATA_KEY,
 * sets RESULT_OK and finishes the activity. The back icon only calls onBackPressed, leaving no
 * user in the result.
 */
package com.evratix.thinksnsplus.modules.at;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The users to mention, under a search box that narrows them by name; a tap on one returns it to
 * the page that opened the picker.
 */
public class AtUserListFragment extends TSListFragment<AtUserContract.Presenter, UserInfoBean>
        implements AtUserContract.View {

    /* set by AtUserListFragment_ViewBinding; the list's views are TSListFragment's too */
    ImageView mFragmentSearchBack;
    DeleteEditText mFragmentInfoSearchEdittext;
    RelativeLayout mFragmentSearchContainer;
    ViewStub mStubToptip;
    RecyclerView mSwipeTarget;
    SmartRefreshLayout mRefreshlayout;
    ViewStub mStubEmptyView;
    LinearLayout mLlContainer;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_at_user_list;
    }

    @Override
    protected boolean showToolbar() {
        // The layout carries its own search bar with a back icon, so the base toolbar is hidden.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Calls super first, and the search views used below must already be bound by then.
        super.initView(rootView);
        mFragmentSearchBack.setOnClickListener(v -> onBackPressed());
        mFragmentInfoSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change starts a fresh load from the first page, whether it is typing one
                // letter or clearing the box. An emptied box lists all candidates again, since the
                // presenter then sends a null keyword.
                autoRefresh(0);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Rows are bound from mListDatas, the base list that the presenter's results fill.
        return new CommonAdapter<UserInfoBean>(mActivity, R.layout.item_at_user, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean user, int position) {
                holder.setText(R.id.tv_name, user.getName());
                ImageUtils.loadCircleUserHeadPic(user, holder.getImageViwe(R.id.iv_headpic));
                // A new listener on each bind captures this row's user, so a recycled view always
                // picks the user it now shows.
                holder.getConvertView().setOnClickListener(v -> selectUser(user));
            }
        };
    }

    @Override
    public String getKeyWord() {
        // The text is trimmed, so " ann " becomes "ann", and a box holding only spaces becomes "",
        // which the presenter sends as null.
        return mFragmentInfoSearchEdittext.getText().toString().trim();
    }

    private void selectUser(UserInfoBean user) {
        Intent intent = new Intent();
        // The Parcelable cast selects the putExtra overload that the caller reads back under the
        // same key.
        intent.putExtra(AtUserActivity.RESULT_DATA_KEY, (Parcelable) user);
        // The result is set before finish so it reaches the page that started the picker with
        // startActivityForResult.
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }
}
