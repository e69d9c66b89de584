/*
 * Lists every result of one search kind. start() puts the kind and keyword into the intent, the
 * activity passes them on as arguments, and initView fills the search box and result label from
 * them. The list loads on entry and again on each press of the keyboard's search key, and the
 * presenter reads the keyword and kind through getKeyWord and getSearchType. Each row is bound by
 * its runtime type (user, circle or group chat) and opens that item's page when tapped.
 */
package com.evratix.thinksnsplus.modules.search.contact.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.organize.dynamic.OrgDynamicListActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * All results of one kind of the search, with the keyword to refine them.
 */
public class SearchContractItemFragment extends TSListFragment<SearchContractItemContract.Presenter, BaseListBean>
        implements SearchContractItemContract.View {

    /**
     * start() writes these keys and getSearchType and initView read them back, so both sides must
     * use the same names.
     */
    public static final String BUNDLE_SEARCH_TYPE = "search_type";
    public static final String BUNDLE_KEYWORD = "keyword";

    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancle;
    TextView mTvResult;

    /**
     * Opens the results of the kind type ("user", "group", "org") for keyword.
     */
    public static void start(Context context, String type, String keyword) {
        // The extras reach the fragment as its arguments through
        // SearchContractItemActivity.getFragment.
        Intent intent = new Intent(context, SearchContractItemActivity.class);
        intent.putExtra(BUNDLE_SEARCH_TYPE, type);
        intent.putExtra(BUNDLE_KEYWORD, keyword);
        context.startActivity(intent);
    }

    public static SearchContractItemFragment newInstance(Bundle bundle) {
        SearchContractItemFragment fragment = new SearchContractItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_contract_item;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * The presenter asks with maxId as the offset: the last circle, as the circle list pages, else
     * the rows shown.
     */
    @Override
    protected Long getMaxId(List<BaseListBean> data) {
        // Only the last row decides the result. Example: rows [user, user, circle with id 57] give
        // 57, three user rows give 3, and an empty list gives 0, the first offset.
        BaseListBean last = data.isEmpty() ? null : data.get(data.size() - 1);
        return last instanceof CircleListBean ? ((CircleListBean) last).getId() : (long) data.size();
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // The list loads as soon as the screen opens, using the keyword passed in.
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // getString gives null if the extra was never set, and setText then shows an empty box.
        mFragmentInfoSearchEdittext.setText(getArguments().getString(BUNDLE_KEYWORD));
        // The label shows the raw kind string, for example "group".
        mTvResult.setText(getSearchType());
        mFragmentInfoSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Asks the base list to refresh, and the presenter then reads the current box text
                // through getKeyWord.
                autoRefresh(0);
                return true;
            }
            return false;
        });
        mFragmentInfoSearchCancle.setOnClickListener(v -> mActivity.finish());
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<BaseListBean>(getContext(), R.layout.item_search_orgization, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, BaseListBean row, int position) {
                // The rows are users, circles or group chats, whichever the kind holds.
                Object bean = row;
                // Set for every row, because recycled views would otherwise keep the tag from an
                // earlier circle row.
                holder.setVisible(R.id.tv_org_tag, bean instanceof CircleListBean ? View.VISIBLE : View.GONE);
                if (bean instanceof UserInfoBean) {
                    UserInfoBean user = (UserInfoBean) bean;
                    holder.setText(R.id.tv_name, user.getName());
                    // Cleared so a recycled view does not keep a circle's or group's count.
                    holder.setText(R.id.tv_count, "");
                    holder.getConvertView().setOnClickListener(v -> PersonalCenterFragment.startToPersonalCenter(mContext, user));
                } else if (bean instanceof CircleListBean) {
                    CircleListBean circle = (CircleListBean) bean;
                    holder.setText(R.id.tv_name, circle.getName());
                    // For example, a circle with 12 followers fills the member-count string with
                    // 12.
                    holder.setText(R.id.tv_count, getString(R.string.search_group_member_count, circle.getFollowers_count()));
                    holder.getConvertView().setOnClickListener(v -> OrgDynamicListActivity.launch(mContext, circle));
                } else if (bean instanceof MessageItemBeanV2) {
                    MessageItemBeanV2 group = (MessageItemBeanV2) bean;
                    // The name shown is the first element of the array returned by
                    // dealChatGroupNameFace.
                    holder.setText(R.id.tv_name, group.dealChatGroupNameFace()[0]);
                    holder.setText(R.id.tv_count, getString(R.string.search_group_member_count, group.getChatGroupBean().getAffiliations_count()));
                    // Opens ChatActivity with the value of getEmKey and the literal 2 as passed.
                    holder.getConvertView().setOnClickListener(v -> ChatActivity.startChatActivity(mContext, group.getEmKey(), 2));
                }
            }
        };
    }

    @Override
    public String getKeyWord() {
        // Trimmed on every call, so the presenter always sees the box as it is at that moment.
        return mFragmentInfoSearchEdittext.getText().toString().trim();
    }

    @Override
    public String getSearchType() {
        // Read from the arguments on each call, so it stays the kind the screen was opened with.
        return getArguments().getString(BUNDLE_SEARCH_TYPE);
    }
}
