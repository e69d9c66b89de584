package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.wcy.overscroll.OverScrollLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The profile editor: shows the logged-in user's fields as the server holds them; the toolbar's
 * save sends the name, Chinese name, sex and intro.
 */
public class UserInfoFragment extends TSFragment<UserInfoContract.Presenter> implements UserInfoContract.View {

    UserAvatarView mIvHeadIcon;
    EditText mEtUserName;
    EditText mEtChinaName;
    TextView mTvRnameVerify;
    LinearLayout mLlSex;
    TextView mTvSex;
    TextView mTvCity;
    LinearLayout mLlCityContainer;
    TextView mTvVideoChoose;
    TextView mTvchooseBirth;
    TextView mTvEditIntro;
    LinearLayout mLlEdu;
    LinearLayout mLlFlowEdu;
    TextView mTvEditEdu;
    LinearLayout mLlWork;
    LinearLayout mLlFlowWork;
    TextView mTvEditWork;
    OverScrollLayout mDvViewGroup;
    TagFlowLayout mFlTags;
    TextView mTvTagHint;
    TextView mTvGoCertification;
    CombinationButton mBtManageAddress;

    /**
     * 0 secret, 1 male, 2 female, as the server keeps it.
     */
    private int sex;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.userinfo_title);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.save);
    }

    @Override
    protected void initData() {
        mPresenter.getCurrentUserInfo();
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        ImageUtils.loadUserHead(user, mIvHeadIcon, false);
        mEtUserName.setText(user.getName());
        mEtChinaName.setText(user.getCname());
        setSex(user.getSex());
        mTvCity.setText(user.getLocation());
        mTvEditIntro.setText(user.getIntro());
    }

    private void setSex(int sex) {
        this.sex = sex;
        mTvSex.setText(getResources().getStringArray(R.array.userinfo_sex)[sex]);
    }

    @Override
    protected void setRightClick() {
        if (TextUtils.isEmpty(mEtUserName.getText())) {
            showSnackErrorMessage(getString(R.string.userinfo_name_empty));
            return;
        }
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        params.setName(mEtUserName.getText().toString());
        params.setCname(mEtChinaName.getText().toString());
        params.setSex(sex);
        params.setBio(mTvEditIntro.getText().toString());
        mPresenter.changeUserInfo(params);
    }

    @Override
    public void saveSuccess() {
        showSnackSuccessMessage(getString(R.string.userinfo_saved));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_sex_container) {
            new AlertDialog.Builder(getContext())
                    .setItems(R.array.userinfo_sex, (dialog, which) -> setSex(which))
                    .show();
        }
    }

    /**
     * Leaves every key to the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
