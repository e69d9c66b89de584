/*
 * Fills the card from the fragment arguments. A circle card is filled straight from the parcelled
 * circle. A user card is filled only once the presenter calls setUserInfo back, or calls
 * showLoadError on failure. Both successful paths end in showCode, which draws the QR bitmap and
 * keeps it in mCode. The four share buttons pass the name on screen and that bitmap to the
 * presenter, each with its platform.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The QR card of a user (the logged-in one when none is given) or, of type 4, of a circle: the
 * code of its page, its picture, name and intro, and the buttons that share the card.
 */
public class MyCodeFragment extends TSFragment<MyCodeContract.Presenter> implements MyCodeContract.View {

    /**
     * Must equal the type given to MyCodeActivity.start for circles; any other value shows a user
     * card.
     */
    private static final int TYPE_CIRCLE = 4;
    private static final int CODE_SIZE = 400;

    AppCompatImageView mIvUserCode;
    UserAvatarView mUserAvatar;
    AppCompatTextView mTvUserName;
    AppCompatTextView mTvUserIntro;
    EmptyView mEmptyView;
    LinearLayout mLlShare;
    TextView mTvWechat;
    TextView mTvWechatCircle;
    TextView mTvQQ;
    TextView mTvWeibo;
    TextView mTvBottomDec;

    /**
     * Holds the last drawn code. It is null until showCode succeeds, and a share before then
     * passes null.
     */
    private Bitmap mCode;

    public static MyCodeFragment newInstance(Bundle bundle) {
        MyCodeFragment fragment = new MyCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_my_code;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.personal_my_code);
    }

    @Override
    protected void initView(View rootView) {
        mTvWechat.setOnClickListener(v -> share(Share.WEIXIN));
        mTvWechatCircle.setOnClickListener(v -> share(Share.WEIXIN_CIRCLE));
        mTvQQ.setOnClickListener(v -> share(Share.QQ));
        mTvWeibo.setOnClickListener(v -> share(Share.SINA));
    }

    @Override
    protected void initData() {
        // The arguments are the activity's extras. An absent type reads as 0, which picks the user
        // card.
        if (getArguments().getInt(MyCodeActivity.BUNDLE_TYPE) == TYPE_CIRCLE) {
            // The circle is used without a null check, so type 4 needs a circle extra.
            CircleListBean circle = getArguments().getParcelable(MyCodeActivity.BUNDLE_CIRCLE);
            mTvUserName.setText(circle.getName());
            mTvUserIntro.setText(circle.getDesc());
            Glide.with(getContext()).load(circle.getLogoUrl()).into(mUserAvatar.getIvAvatar());
            mTvBottomDec.setText(R.string.personal_code_circle_tip);
            // The circle's id goes into the path: id 7 encodes APP_DOMAIN + "groups/7", the form
            // ScanCodeActivity opens as a circle.
            showCode("groups/" + circle.getId());
        } else {
            UserInfoBean user = getArguments().getParcelable(MyCodeActivity.BUNDLE_USER);
            mTvBottomDec.setText(R.string.personal_code_user_tip);
            // Without a user extra, the logged-in user's id is loaded. The code is drawn only once
            // that user arrives.
            mPresenter.getUserInfo(user == null ? AppApplication.getMyUserId() : user.getUser_id());
        }
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        mEmptyView.setVisibility(View.GONE);
        mTvUserName.setText(user.getName());
        mTvUserIntro.setText(user.getIntro());
        ImageUtils.loadCircleUserHeadPicWithBorder(user, mUserAvatar);
        // For example, user id 42 encodes APP_DOMAIN + "users/42".
        showCode("users/" + user.getUser_id());
    }

    @Override
    public void showLoadError() {
        // Switches the empty view to its network-error state; on this path no code is ever drawn.
        mEmptyView.setErrorType(EmptyView.STATE_NETWORK_ERROR);
    }

    /**
     * Shows the QR code of the app's page at path.
     */
    private void showCode(String path) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(ApiConfig.APP_DOMAIN + path, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE);
            int[] pixels = new int[CODE_SIZE * CODE_SIZE];
            for (int y = 0; y < CODE_SIZE; y++) {
                for (int x = 0; x < CODE_SIZE; x++) {
                    // Fills the pixels row by row: pixel (x, y) goes to index y * CODE_SIZE + x,
                    // so (3, 2) lands at 2 * 400 + 3 = 803. Set modules are black and the rest are
                    // white.
                    pixels[y * CODE_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            mCode = Bitmap.createBitmap(pixels, CODE_SIZE, CODE_SIZE, Bitmap.Config.ARGB_8888);
            mIvUserCode.setImageBitmap(mCode);
        } catch (WriterException e) {
            // An encoding failure leaves the previous image and mCode as they were, and only shows
            // the message.
            showSnackErrorMessage(e.getMessage());
        }
    }

    private void share(Share share) {
        // The title is whatever the name view shows at the moment of the click.
        mPresenter.shareCard(mActivity, share, mTvUserName.getText().toString(), mCode);
    }
}
