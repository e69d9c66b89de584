/*
 * Builds its own graph in onCreate, with a share module, then lays out a header, three entry rows
 * and a refreshable list of the user's dynamics fed by the presenter. The header is redrawn from
 * the presenter's locally kept user on each resume. The settings icon opens a popup of account
 * actions, or login for a tourist. Several callbacks exist only for the shared user-page contract
 * and stay empty here. The list pages by the id of the last dynamic shown.
 */
package com.evratix.thinksnsplus.modules.home.mine2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.collect.dynamic.CollectContainerActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.home.HomeFragment;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;
import com.evratix.thinksnsplus.modules.login.LoginActivity;
import com.evratix.thinksnsplus.modules.need.UserNeedContainerActivity;
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivity;
import com.evratix.thinksnsplus.modules.settings.bind.AccountBindActivity;
import com.evratix.thinksnsplus.modules.settings.blacklist.BlackListActivity;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordActivity;
import com.evratix.thinksnsplus.modules.settings.new_msg_tip.NewMsgTipSettingActivity;
import com.evratix.thinksnsplus.modules.wallet.WalletActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The mine tab: the logged-in user's header (avatar, name, QR code), the entries to the help
 * center, the influence and the wallet, and the user's own dynamics ("my diary") with a write
 * button. The header opens the profile editor; the entries, the write button and the diary's
 * actions open their screens.
 */
public class MineV2Fragment extends TSListFragment<MineV2Contract.Presenter, DynamicDetailBean>
        implements MineV2Contract.View {

    /**
     * The screen of the user's dynamics that the diary lists: the stories.
     */
    public static final String DYNAMIC_TYPE_DIARY = "feed";

    /**
     * Injected in onCreate, before any view callback uses it; every click handler and view hook
     * goes through this instance.
     */
    @Inject
    MineV2Presenter mPresenter;

    TextView mIvSetting;

    /**
     * The one settings popup; it is rebuilt on each opening, and the old one is dismissed before
     * being replaced.
     */
    private ActionPopupWindow mSettingPopupWindow;
    TextView mTvTitle;
    RelativeLayout mRlUserInfo;
    UserAvatarView mIvHeadpic;
    TextView mTvName;
    ImageView mIvQrCode;
    ImageView mIvArrow;
    LinearLayout mLlHelp;
    LinearLayout mLlInfluence;
    LinearLayout mLlWallet;
    TextView mTvMyDiary;
    TextView mTvWrite;
    ImageView mIvRefresh;
    View mRlToolbar;
    AppBarLayout mAppBarLayout;

    public static MineV2Fragment newInstance() {
        return new MineV2Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and, by the fragment lifecycle, before the view is created, so
        // mPresenter is set by the time initView wires the clicks.
        MineV2PresenterComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .mineV2Module(new MineV2Module(this))
                .shareModule(new ShareModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_mine_v2;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        // The only delegate registered; its share callback sends the tapped dynamic to the
        // presenter.
        adapter.addItemViewDelegate(new DynamicListBaseItem(getContext(), dynamic -> mPresenter.shareDynamic(dynamic)));
        return adapter;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The write button opens the dynamic editor with HomeFragment.newStory() as its argument.
        mTvWrite.setOnClickListener(v -> SendDynamicActivity.startToSendDynamicActivity(mActivity, HomeFragment.newStory()));
        mLlInfluence.setOnClickListener(v -> startActivity(new Intent(mActivity, CollectContainerActivity.class)));
        mLlHelp.setOnClickListener(v -> startActivity(new Intent(mActivity, UserNeedContainerActivity.class)));
        mLlWallet.setOnClickListener(v -> startActivity(new Intent(mActivity, WalletActivity.class)));
        mIvSetting.setOnClickListener(v -> showSettingPopupWindow());
        // Type 0 is not the circle type, so a user card opens. A null local user makes
        // MyCodeFragment load the logged-in user by id.
        mIvQrCode.setOnClickListener(v -> MyCodeActivity.start(mActivity, 0, mPresenter.getLocalUserInfo(), null));
        mRlUserInfo.setOnClickListener(v -> startActivity(new Intent(mActivity, UserInfoActivity.class)));
    }

    /**
     * The account's settings: binding a phone or an email, the password (a first one for an
     * account without one), the new-message alerts and the blacklist. A tourist logs in first.
     */
    private void showSettingPopupWindow() {
        // A null auth bean means no one is logged in, so login opens instead of the menu.
        if (AppApplication.getAuthBean() == null) {
            LoginActivity.start(mActivity);
            return;
        }
        // Read once per opening, so item 3's label and its click agree even if the flag changes
        // while the menu is up.
        boolean hasPassword = AppApplication.getAuthBean().getUser().getInitial_password();
        // Closes any earlier menu before the field is overwritten, so no window is left open
        // without a reference to it.
        dismissPop(mSettingPopupWindow);
        mSettingPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.account_bind_phone))
                .item2Str(getString(R.string.account_bind_email))
                .item3Str(getString(hasPassword ? R.string.account_change_password : R.string.account_init_password))
                .item4Str(getString(R.string.account_new_msg_tip))
                .item5Str(getString(R.string.black_list))
                .bottomStr(getString(R.string.widget_cancel))
                .item1ClickListener(() -> openSetting(() -> AccountBindActivity.start(mActivity, true)))
                .item2ClickListener(() -> openSetting(() -> AccountBindActivity.start(mActivity, false)))
                .item3ClickListener(() -> openSetting(() -> {
                    if (hasPassword) {
                        ChangePasswordActivity.start(mActivity);
                    } else {
                        InitPasswordActivity.start(mActivity);
                    }
                }))
                .item4ClickListener(() -> openSetting(() -> NewMsgTipSettingActivity.start(mActivity)))
                .item5ClickListener(() -> openSetting(() -> BlackListActivity.start(mActivity)))
                .bottomClickListener(() -> mSettingPopupWindow.dismiss())
                .build();
        mSettingPopupWindow.show();
    }

    /**
     * Shared by every item, so each choice closes the menu before its screen opens.
     */
    private void openSetting(Runnable open) {
        mSettingPopupWindow.dismiss();
        open.run();
    }

    /**
     * Back from the profile editor, the header shows the profile as kept after its save.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfoBean user = mPresenter.getLocalUserInfo();
        // With no user kept locally, the header is skipped and keeps its previous name and avatar.
        if (user != null) {
            setHeaderInfo(user);
        }
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Shows the refresh icon for the pull; hideRefreshState hides it again.
        mIvRefresh.setVisibility(View.VISIBLE);
        super.onRefresh(refreshLayout);
    }

    @Override
    public void hideRefreshState(boolean isLoadMore, boolean isNoMoreData) {
        super.hideRefreshState(isLoadMore, isNoMoreData);
        // The end of a load-more leaves the icon alone. The null check covers calls made before
        // the icon's view field is set.
        if (!isLoadMore && mIvRefresh != null) {
            mIvRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHeaderInfo(UserInfoBean user) {
        ImageUtils.loadCircleUserHeadPicWithBorder(user, mIvHeadpic);
        mTvName.setText(user.getName());
    }

    /**
     * The user's own page has no follow button.
     */
    @Override
    public void setFollowState(UserInfoBean user) {
    }

    @Override
    public void onUserFollowClick(View view, UserInfoBean data) {
        // Follows are handled by the presenter, even though setFollowState draws nothing here.
        mPresenter.handleFollow(data);
    }

    @Override
    public void allDataReady(boolean useCacheData, boolean isNeedRefresh) {
        // Cached data alone starts no refresh; only isNeedRefresh triggers an immediate auto
        // refresh.
        if (isNeedRefresh) {
            autoRefresh(0);
        }
    }

    @Override
    public void loadAllError() {
        // A full load failure is reported only as a snack message.
        showSnackErrorMessage(getString(R.string.err_net_not_work));
    }

    /**
     * The mine page shows no cover to change.
     */
    @Override
    public void setChangeUserCoverState(boolean enable) {
    }

    @Override
    public void setUpLoadCoverState(boolean show) {
        // The cover upload state reuses the refresh icon as its busy indicator.
        mIvRefresh.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDynamicCounts(int currentCounts) {
        // The count fills the label's format: 3 gives the diary label with 3 in it.
        mTvMyDiary.setText(getString(R.string.mine_my_diary_count, currentCounts));
    }

    @Override
    public String getDynamicType() {
        // Always the diary type, read through the view contract.
        return DYNAMIC_TYPE_DIARY;
    }

    /**
     * The server keeps no categories of dynamics: there is nothing to pick from.
     */
    @Override
    public void initPutCategoryPopWindwow(DynamicDetailBean data) {
    }

    @Override
    public void showDeleteTipPopupWindow(DynamicDetailBean data) {
        // The final true is passed through to the shared delete tip; confirming deletes this
        // dynamic through the presenter.
        showDeleteTipPopupWindow(getString(R.string.mine_dynamic_delete), () -> mPresenter.deleteDynamic(data), true);
    }

    @Override
    public Bitmap getUserHeadPic() {
        Drawable drawable = mIvHeadpic.getIvAvatar().getDrawable();
        // Returns null when the avatar has no bitmap drawable, for example before it loads or with
        // a non-bitmap placeholder.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * The header's menu of the user's own page: sharing the user's card.
     */
    @Override
    public void showTopBarMorePopWindow() {
        UserInfoBean user = mPresenter.getLocalUserInfo();
        // With no local user, nothing happens.
        if (user != null) {
            mPresenter.shareUserInfo(user);
        }
    }

    /**
     * A user can't blacklist themself.
     */
    @Override
    public void updateUserBlackStatus(boolean isBlack) {
    }

    /**
     * The next page of the diary follows the last dynamic shown.
     */
    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // For example, shown ids 30, 25 and 18 give 18; an empty list starts from
        // DEFAULT_PAGE_MAX_ID.
        return data.isEmpty() ? DEFAULT_PAGE_MAX_ID : data.get(data.size() - 1).getId();
    }
}
