/*
 * Checks the new name, sends it through ChatRepository, then stores the returned group and tells
 * the view.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.a.AccountDataSource;
import com.evratix.thinksnsplus.data.source.a.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

/**
 * Renames a group chat on the server and keeps the renamed group on this device.
 */
public class EditGroupNamePresenter extends AppBasePresenter<EditGroupNameContract.View>
        implements EditGroupNameContract.Presenter {

    /**
     * Not set by annotation; EditGroupNameActivity's members injector fills these, and renameGroup
     * needs chatRepository and dataSourceRef to be set.
     */
    ChatRepository chatRepository;
    AccountDataSource accountDataSource;
    DataSourceRef dataSourceRef;

    public EditGroupNamePresenter(EditGroupNameContract.View rootView) {
        super(rootView);
    }

    @Override
    public void renameGroup(String groupId, String name) {
        if (TextUtils.isEmpty(name)) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.group_name_empty));
            return;
        }
        subscribeShowingError(chatRepository.renameGroup(groupId, name), group -> {
            // Saved before the view hears of it, so the kept group already has the new name when
            // the caller reads it after the result.
            dataSourceRef.saveSingleData(group);
            mRootView.groupRenamed(group);
        });
    }
}
