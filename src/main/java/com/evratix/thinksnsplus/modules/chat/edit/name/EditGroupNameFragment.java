/*
 * Reads the group from its arguments and prefills its name. The toolbar's right button asks the
 * presenter to rename it, and groupRenamed returns the result and closes the screen.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

/**
 * The group's name, to change and save; the saved group goes back to the caller.
 */
public class EditGroupNameFragment extends TSFragment<EditGroupNameContract.Presenter>
        implements EditGroupNameContract.View {

    private ChatGroupBean mGroup;
    private EditText mEtGroupName;

    public static EditGroupNameFragment newInstance(Bundle args) {
        EditGroupNameFragment fragment = new EditGroupNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_edit_group_name;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.group_name);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.save);
    }

    @Override
    protected void initView(View rootView) {
        // Needs the group put in by EditGroupNameActivity.startForResult; it is used below without
        // a null check.
        mGroup = (ChatGroupBean) getArguments().getSerializable(EditGroupNameActivity.BUNDLE_GROUP_DATA);
        mEtGroupName = rootView.findViewById(R.id.et_group_name);
        mEtGroupName.setText(mGroup.getName());
    }

    @Override
    protected void setRightClick() {
        // Trimmed first, so a name of only spaces reaches the presenter as empty and is refused
        // there.
        mPresenter.renameGroup(mGroup.getId(), mEtGroupName.getText().toString().trim());
    }

    @Override
    public void groupRenamed(ChatGroupBean group) {
        // The renamed group, not the one passed in, goes back so the caller sees the new name,
        // e.g. a rename from "A" to "B" returns the bean named "B".
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(EditGroupNameActivity.BUNDLE_GROUP_DATA, group));
        getActivity().finish();
    }
}
