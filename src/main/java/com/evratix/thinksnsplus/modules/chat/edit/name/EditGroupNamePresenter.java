package com.evratix.thinksnsplus.modules.chat.edit.name;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.source.a.AccountDataSource;
import com.evratix.thinksnsplus.data.source.a.DataSourceRef;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

/**
 * Renames a group chat on the server and keeps the renamed group on this device.
 */
public class EditGroupNamePresenter extends AppBasePresenter<EditGroupNameContract.View>
        implements EditGroupNameContract.Presenter {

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
        addSubscription(chatRepository.renameGroup(groupId, name).subscribe(new BaseSubscriber<ChatGroupBean>() {
            @Override
            protected void onSuccess(ChatGroupBean group) {
                dataSourceRef.saveSingleData(group);
                mRootView.groupRenamed(group);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
            }
        }));
    }
}
