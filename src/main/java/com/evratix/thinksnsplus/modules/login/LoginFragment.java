/*
 * Runs the login form: initView wires every click, and the visibility of the code row decides
 * which login the button sends. The presenter answers through setLogining, setLoginState,
 * showErrorTips and setVerifyCodeLoading. A successful login either sends a user with no name to
 * complete the account or opens home in a new task. The third-party buttons ask the sign-in
 * platform for the user's info, all through one listener.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Intent;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.password.findpassword.FindPasswordActivity;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity;
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The login form: an account with its password, or a phone with the code sent to it; QQ, WeChat
 * and Weibo sign-in; finding a forgotten password; the app's rules (from the site's configuration);
 * and looking around as a tourist.
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View {

    TextView mTvTitle;
    TextView mTvRight;
    EditText mEtLoginPassword;
    LoadingButton mBtLoginLogin;
    TextView mTvErrorTip;
    RelativeLayout mRlLoginWay;
    TextView mTvLoginWay;
    TextView mTvFindPwd;
    TextView mTvLoginByWechat;
    ImageView mIvClear;
    AppCompatAutoCompleteTextView mEtCompleteInput;
    TextView mTvLoginByQq;
    TextView mAppRule;
    TextView mTvLoginByWeibo;
    TextView mTvVerifyLogin;
    View mFlPlaceholder;
    RelativeLayout mRlLoginByVertify;
    EditText mEtLoginVertifyCode;
    TextView mBtLoginSendVertifyCode;
    UserAvatarView mIvHeader;
    LinearLayout mLlLoginWelcome;
    ImageView mIvVertifyLoading;
    RelativeLayout mRlTouristorContainer;
    LinearLayout mLlPsdContainer;
    TextView mTvcontact;
    TextView mTitleBack;

    /**
     * Whichever platform or action it is called with, it shows the cancelled-sign-in tip.
     */
    private final UMAuthListener mAuthListener = (platform, action) -> showErrorTips(getString(R.string.account_third_login_cancel));

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTitleBack.setOnClickListener(v -> mActivity.finish());
        mIvClear.setOnClickListener(v -> mEtCompleteInput.setText(""));
        mTvVerifyLogin.setOnClickListener(v -> {
            // A hidden code row means the tap switches to code login: from password mode, the code
            // row shows, the password block hides and the label now offers password login.
            boolean byCode = mRlLoginByVertify.getVisibility() != View.VISIBLE;
            mRlLoginByVertify.setVisibility(byCode ? View.VISIBLE : View.GONE);
            mLlPsdContainer.setVisibility(byCode ? View.GONE : View.VISIBLE);
            mTvVerifyLogin.setText(byCode ? R.string.account_login_by_password : R.string.account_login_by_code);
        });
        // The code is sent to the trimmed text of the account field, which also serves as the
        // phone field.
        mBtLoginSendVertifyCode.setOnClickListener(v -> mPresenter.getVerifyCode(mEtCompleteInput.getText().toString().trim()));
        mBtLoginLogin.setOnClickListener(v -> {
            String account = mEtCompleteInput.getText().toString().trim();
            // The mode is read from the code row's visibility at tap time; the code is trimmed,
            // but the password is sent exactly as typed, spaces kept.
            if (mRlLoginByVertify.getVisibility() == View.VISIBLE) {
                mPresenter.loginByVerifyCode(account, mEtLoginVertifyCode.getText().toString().trim());
            } else {
                mPresenter.login(account, mEtLoginPassword.getText().toString());
            }
        });
        mTvFindPwd.setOnClickListener(v -> FindPasswordActivity.start(mActivity));
        // Reads the site's app_rule from the presenter's system config when tapped; the config and
        // its site are dereferenced without checks.
        mAppRule.setOnClickListener(v -> UserRuleActivity.startUserRuleActivity(mActivity,
                mPresenter.getSystemConfigBean().getSite().getApp_rule(), getString(R.string.account_app_rule)));
        // QQ, WEIXIN and SINA each ask UMShareAPI for platform info, and all report to
        // mAuthListener.
        mTvLoginByQq.setOnClickListener(v -> UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.QQ, mAuthListener));
        mTvLoginByWechat.setOnClickListener(v -> UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, mAuthListener));
        mTvLoginByWeibo.setOnClickListener(v -> UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.SINA, mAuthListener));
    }

    /**
     * "Look around": the home shell, as a tourist.
     */
    public void onClick(View view) {
        goHome();
    }

    private void goHome() {
        // Clearing the task leaves home as the only screen, so back from home does not return to
        // login; finish also ends this screen.
        startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        mActivity.finish();
    }

    @Override
    public void setLogining() {
        // INVISIBLE hides the tip but keeps its space in the layout.
        mTvErrorTip.setVisibility(View.INVISIBLE);
        mBtLoginLogin.handleAnimation(true);
        // Stays disabled until setLoginState, so a second tap cannot send another login.
        mBtLoginLogin.setEnabled(false);
    }

    @Override
    public void setLoginState(boolean success) {
        mBtLoginLogin.handleAnimation(false);
        // Re-enabled on both outcomes; on failure nothing else changes here, so any message comes
        // through showErrorTips.
        mBtLoginLogin.setEnabled(true);
        // getLoginAuth and its user must be set whenever success is true, since both are read
        // here.
        if (success && TextUtils.isEmpty(AppApplication.getLoginAuth().getUser().getName())) {
            // a phone that the code has just registered: its account is completed first
            CompleteUserInfoActivity.startWithAuth(mActivity, AppApplication.getLoginAuth(), null);
            mActivity.finish();
        } else if (success) {
            goHome();
        }
    }

    @Override
    public void showErrorTips(String message) {
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVerifyCodeLoading(boolean loading) {
        // The spinner replaces the send button while loading, so no second code can be asked for
        // until the request returns.
        mIvVertifyLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        mBtLoginSendVertifyCode.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
