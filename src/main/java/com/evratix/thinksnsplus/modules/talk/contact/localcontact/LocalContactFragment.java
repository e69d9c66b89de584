/*
 * Phone contacts page. initData asks for READ_CONTACTS and starts one full load only if it is
 * granted, with refresh and load-more both off. The adapter binds each ContactsBean in one of two
 * ways, chosen by getInvited: a row with a user sends a friend request, and any other row opens a
 * popup offering a text message or a share. Results come back from the presenter through
 * addFriendReuqstStatus. The presenter field is filled by the component built in onCreate, so
 * nothing may use it before then.
 */
package com.evratix.thinksnsplus.modules.talk.contact.localcontact;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.recycleviewdecoration.CustomLinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.ContactsBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * The phone's contacts, A to Z, once the user lets the app read them: a contact whose number has
 * an account shows it and can be asked to be a friend; any other can be invited by text message or
 * a share.
 */
public class LocalContactFragment extends TSListFragment<LocalContactContract.Presenter, ContactsBean>
        implements LocalContactContract.View {

    /**
     * Where a friend request from this page comes from, as the request list tells it.
     */
    private static final String FRIEND_REQUEST_TYPE = "mail";

    /**
     * Null until inject runs in onCreate; every action on this page goes through it.
     */
    @Inject
    public ContactListPresenter presenter;

    /**
     * Rebuilt on every invite tap and replacing any earlier popup; the click lambdas read this
     * field, so they always hide the popup that is current.
     */
    private ActionPopupWindow invitePopup;

    public static LocalContactFragment newInstance() {
        LocalContactFragment fragment = new LocalContactFragment();
        // An empty bundle, so getArguments is never null for a fragment made here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate; LocalContactModule gets this fragment as the
        // view, and presenter must be set before initData or the adapter uses it.
        LocalContactComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .localContactModule(new LocalContactModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.contacts_phone_contacts);
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    protected boolean isRefreshEnable() {
        // Refresh and load-more are both off, so the contacts arrive in the one load started from
        // initData.
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new CustomLinearDecoration(0, getResources().getDimensionPixelSize(R.dimen.divider_line), 0, 0,
                ContextCompat.getDrawable(getContext(), R.drawable.shape_recyclerview_grey_divider));
    }

    /**
     * The contacts are read once the user allows it.
     */
    @Override
    protected void initData() {
        super.initData();
        // The permission is asked again on every initData call; if it is refused, no load starts
        // and a snackbar explains why.
        mRxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        // A first load: DEFAULT_PAGE_MAX_ID with isLoadMore false.
                        presenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
                    } else {
                        showSnackErrorMessage(getString(R.string.contacts_permission_denied));
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Rows are bound from mListDatas, the base class's list, so the adapter shows whatever the
        // load put there.
        return new CommonAdapter<ContactsBean>(getContext(), R.layout.item_local_contact, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, ContactsBean contact, int position) {
                holder.setText(R.id.tv_name, contact.getContact().getDisplayName());
                TextView account = holder.getTextView(R.id.tv_user_name);
                UserAvatarView avatar = holder.getView(R.id.iv_headpic);
                TextView action = holder.getTextView(R.id.tv_action);
                // Only the value 1 takes the user branch, which reads getUser, so that user must
                // be set; 0 or any other value falls to the invite branch, which uses only the
                // phone number.
                if (contact.getInvited() == 1) {
                    ImageUtils.loadUserHead(contact.getUser(), avatar, false);
                    account.setText(contact.getUser().getName());
                    action.setText(R.string.contacts_add);
                    // An empty remark and the mail type go with the request; the result comes back
                    // through addFriendReuqstStatus.
                    action.setOnClickListener(v -> presenter.addFriendRequest("", contact.getUser().getUser_id(), FRIEND_REQUEST_TYPE));
                } else {
                    account.setText(contact.getPhone());
                    action.setText(R.string.contacts_invite);
                    // Each row's lambda captures its own number, so the popup invites that
                    // contact.
                    action.setOnClickListener(v -> showInvitePopup(contact.getPhone()));
                }
            }
        };
    }

    /**
     * Invites the contact by text message, or shares the app on WeChat, QQ or Moments.
     */
    private void showInvitePopup(String phone) {
        // The item order fixes the meaning: 1 text message, 2 WeChat, 3 QQ, 4 Moments, and the
        // bottom item cancels. Every item hides the popup before it acts.
        invitePopup = ActionPopupWindow.builder()
                .item1Str(getString(R.string.contacts_invite_by_sms))
                .item2Str(getString(R.string.contacts_invite_by_wechat))
                .item3Str(getString(R.string.contacts_invite_by_qq))
                .item4Str(getString(R.string.contacts_invite_by_moments))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .item1ClickListener(() -> {
                    invitePopup.hide();
                    // An smsto: link with the number opens a messaging app addressed to it, and
                    // sms_body fills in the presenter's invitation text.
                    Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                    sms.putExtra("sms_body", presenter.getInviteSMSTip());
                    startActivity(sms);
                })
                .item2ClickListener(() -> {
                    invitePopup.hide();
                    // The shares do not carry the phone number; only the text message is addressed
                    // to the contact.
                    presenter.shareThird(Share.WEIXIN);
                })
                .item3ClickListener(() -> {
                    invitePopup.hide();
                    presenter.shareThird(Share.QQ);
                })
                .item4ClickListener(() -> {
                    invitePopup.hide();
                    presenter.shareThird(Share.WEIXIN_CIRCLE);
                })
                .bottomClickListener(() -> invitePopup.hide())
                .build();
        invitePopup.show();
    }

    @Override
    public void addFriendReuqstStatus(boolean isSuccess) {
        if (isSuccess) {
            showSnackSuccessMessage(getString(R.string.contacts_request_sent));
        } else {
            showSnackErrorMessage(getString(R.string.contacts_request_failed));
        }
    }

    @Override
    public View getCurrentContentView() {
        // The base class's root view; the contract starts shares from its activity.
        return mRootView;
    }
}
