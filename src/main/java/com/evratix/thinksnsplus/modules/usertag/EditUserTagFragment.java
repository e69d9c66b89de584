/*
 * Draws two areas: a flow layout of the chosen tags and, below it, a name and a flow layout for
 * each category. Taps go to the presenter as add or delete requests with positions. Only the
 * success callbacks change mMineTags and each tag's mine_has, and both success paths report the
 * changed tag back through handleCategoryTagsClick.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.TagCategoryBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserTagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chosen tags above the tags of each category: a tap on a category's tag adds it, a tap
 * on a chosen one removes it.
 */
public class EditUserTagFragment extends TSFragment<EditUserTagContract.Presenter> implements EditUserTagContract.View {

    public static final String BUNDLE_FROM = "tag_from";
    public static final String BUNDLE_CHOOSED_TAGS = "choosed_tags";

    private TagFlowLayout mFlMineTags;
    private LinearLayout mLlCategories;
    /**
     * Final and refilled in place, because it is the list handed to the chosen-tags adapter in
     * initView; notifyDataChanged then redraws it.
     */
    private final List<UserTagBean> mMineTags = new ArrayList<>();
    /**
     * Replaced by each updateTagsFromNet call; the positions used in addTagSuccess index this
     * list.
     */
    private List<TagCategoryBean> mCategories = new ArrayList<>();

    public static EditUserTagFragment newInstance(Bundle bundle) {
        EditUserTagFragment fragment = new EditUserTagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_edit_user_tag;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.personal_user_tags);
    }

    @Override
    protected void initView(View rootView) {
        mFlMineTags = rootView.findViewById(R.id.fl_mine_tags);
        mLlCategories = rootView.findViewById(R.id.ll_categories);
        mFlMineTags.setAdapter(new UserTagAdapter(mMineTags, getContext()));
        mFlMineTags.setOnTagClickListener((view, position, parent) -> {
            // A tap on a chosen tag sends its id and its position in mMineTags, the index that
            // deleteTagSuccess removes.
            mPresenter.deleteTag(mMineTags.get(position).getId(), position);
            return true;
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAllTags();
    }

    @Override
    public TagFrom getCurrentFrom() {
        return (TagFrom) getArguments().getSerializable(BUNDLE_FROM);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<UserTagBean> getChoosedTags() {
        List<UserTagBean> tags = (List<UserTagBean>) getArguments().getSerializable(BUNDLE_CHOOSED_TAGS);
        // A missing extra gives an empty list, so callers never get null.
        return tags == null ? new ArrayList<>() : tags;
    }

    @Override
    public void updateMineTagsFromNet(List<UserTagBean> mineTags) {
        mMineTags.clear();
        mMineTags.addAll(mineTags);
        mFlMineTags.getAdapter().notifyDataChanged();
    }

    @Override
    public void updateTagsFromNet(List<TagCategoryBean> categories) {
        mCategories = categories;
        // Old category views are dropped first, so a second call redraws the list rather than
        // appending to it.
        mLlCategories.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            TagCategoryBean category = categories.get(i);
            TextView name = new TextView(getContext());
            name.setText(category.getName());
            mLlCategories.addView(name);
            // A category without tags gets an empty list, so its layout has nothing to tap and can
            // never reach addTagSuccess with its position.
            List<UserTagBean> tags = category.getTags() == null ? new ArrayList<>() : category.getTags();
            TagFlowLayout flowLayout = new TagFlowLayout(getContext());
            flowLayout.setAdapter(new UserTagAdapter(tags, getContext()));
            // A copy of i, which the lambda needs as an effectively final value; it is the
            // category's index in mCategories.
            int categoryPosition = i;
            flowLayout.setOnTagClickListener((view, position, parent) -> {
                UserTagBean tag = tags.get(position);
                if (tag.getMine_has()) {
                    // A tag already chosen is deleted instead, at its index in mMineTags found by
                    // equals.
                    mPresenter.deleteTag(tag.getId(), mMineTags.indexOf(tag));
                } else {
                    mPresenter.addTags(tag.getId(), categoryPosition, position);
                }
                return true;
            });
            mLlCategories.addView(flowLayout);
        }
    }

    @Override
    public void addTagSuccess(int categoryPosition, int tagPosition) {
        // The positions come from the tapped layout. For example, the third tag of the second
        // category arrives as (1, 2) and is read again from mCategories here.
        UserTagBean tag = mCategories.get(categoryPosition).getTags().get(tagPosition);
        tag.setMine_has(true);
        mPresenter.handleCategoryTagsClick(tag);
        mMineTags.add(tag);
        mFlMineTags.getAdapter().notifyDataChanged();
    }

    @Override
    public void deleteTagSuccess(int position) {
        // Every category holding an equal tag has it unmarked, so a tag listed under two
        // categories is cleared in both.
        UserTagBean removed = mMineTags.remove(position);
        for (TagCategoryBean category : mCategories) {
            if (category.getTags() != null && category.getTags().contains(removed)) {
                UserTagBean tag = category.getTags().get(category.getTags().indexOf(removed));
                tag.setMine_has(false);
                mPresenter.handleCategoryTagsClick(tag);
            }
        }
        mFlMineTags.getAdapter().notifyDataChanged();
    }
}
