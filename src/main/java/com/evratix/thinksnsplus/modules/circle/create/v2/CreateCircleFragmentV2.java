/*
 * Form fragment for a circle's picture, name, introduction, category and join switches. onCreate
 * reads an optional circle from the arguments. With one, initData asks the presenter for its
 * details, showCircleInfo fills the form and submit sends updateCircle; without one, submit sends
 * createCircle. The photo picker stores a local path and the category dialog stores an id, both
 * passed on by submit. checkInputEnabled keeps the submit button off until both name and
 * introduction hold text.
 */
package com.evratix.thinksnsplus.modules.circle.create.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCicleBean;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;

/**
 * The circle form: picture, name, introduction, category and the join rules. Without a circle in
 * its arguments it creates one; the circle info screen builds on it for a circle that exists
 * (given under {@link #BUNDLE_CIRCLE_INFO}), where the toolbar's right button saves.
 */
public class CreateCircleFragmentV2 extends TSFragment<CreateCircleContractV2.Presenter>
        implements CreateCircleContractV2.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Key of the Parcelable circle read in onCreate; an absent or null value means create mode.
     */
    public static final String BUNDLE_CIRCLE_INFO = "circleinfo";

    @BindView(R.id.ll_head_container)
    protected LinearLayout mLlHeadContainer;
    @BindView(R.id.iv_circle_head)
    protected ImageView mIvCircleHead;
    @BindView(R.id.tv_circle_head)
    protected TextView mTvCircleHead;
    @BindView(R.id.et_circle_name)
    protected EditText mEtCircleName;
    @BindView(R.id.ll_circle_intro)
    protected LinearLayout mLlCircleIntro;
    @BindView(R.id.tv_circle_introduce)
    protected TextView mTvCircleIntroduce;
    @BindView(R.id.ll_type_container)
    protected LinearLayout mLlTypeContainer;
    @BindView(R.id.tv_circle_type)
    protected TextView mTvCircleType;
    @BindView(R.id.ll_location_container)
    protected LinearLayout mLlLocationContainer;
    @BindView(R.id.tv_location)
    protected TextView mTvLocation;
    @BindView(R.id.tv_circle_charge)
    protected TextView mTvCircleCharge;
    @BindView(R.id.sc_audit)
    protected SwitchCompat mScAudit;
    @BindView(R.id.sc_member_follow)
    protected SwitchCompat mScMemberFollow;
    @BindView(R.id.sc_block)
    protected SwitchCompat mScBlock;
    @BindView(R.id.sc_gone_to_org)
    protected SwitchCompat mScGoneToOrg;
    @BindView(R.id.tv_use_agreement)
    protected TextView mTvUseAgreeMent;
    @BindView(R.id.bt_submit)
    protected Button mBtnSubmit;

    /**
     * The circle shown, as the server sent it last; null while creating one.
     */
    protected CircleListBean mCircleInfo;

    /**
     * The local path of the picture chosen, uploaded on submit; null keeps the circle's picture.
     */
    private String mHeadPath;
    /**
     * Set only when a category is picked in the dialog. updateViewsByOwner shows the circle's
     * first category without setting this, so an edit without a new pick submits null.
     */
    private Long mCategoryId;
    /**
     * Made in initView with a square shape; its results reach getPhotoSuccess and getPhotoFailure
     * once onActivityResult forwards them.
     */
    private PhotoSelectorImpl mPhotoSelector;

    public static CreateCircleFragmentV2 newInstance(Bundle bundle) {
        CreateCircleFragmentV2 fragment = new CreateCircleFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before the toolbar is made: its title depends on the circle's type.
        if (getArguments() != null) {
            mCircleInfo = getArguments().getParcelable(BUNDLE_CIRCLE_INFO);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_create_circle_v2;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.send_create_circle);
    }

    /**
     * The type of the circle shown ("organize" for an organization), null while creating one.
     */
    protected String getType() {
        return mCircleInfo == null ? null : mCircleInfo.getType();
    }

    @Override
    protected void initView(View rootView) {
        mPhotoSelector = new PhotoSelectorImpl(this, this, PhotoSelectorImpl.SHAPE_SQUARE);
        initListeners();
        // Runs once at start, so the button begins disabled while both fields are empty.
        checkInputEnabled();
    }

    @Override
    protected void initData() {
        if (mCircleInfo != null) {
            // Create mode skips this; in edit mode the form stays empty until showCircleInfo
            // arrives.
            mPresenter.getCircleDetail(mCircleInfo);
        }
    }

    protected void initListeners() {
        // Only the name field is watched; the introduction changes through the dialog, which
        // rechecks on its own.
        RxTextView.textChanges(mEtCircleName).subscribe(text -> checkInputEnabled());
        // throttleFirst keeps the first tap and drops the rest for one second, so a quick double
        // tap opens the picker once; the picker is asked for one photo.
        RxView.clicks(mLlHeadContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> mPhotoSelector.getPhotoListFromSelector(1, null));
        RxView.clicks(mLlCircleIntro)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> showIntroduceDialog());
        // Categories are fetched anew on each tap and shown by showCircleCategories.
        RxView.clicks(mLlTypeContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> mPresenter.getCircleCategories());
        RxView.clicks(mTvUseAgreeMent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> CustomWEBActivity.start(mActivity, ApiConfig.APP_PATH_CIRCLE_AGREEMENT, getString(R.string.circle_rule)));
        // The same throttle keeps a double tap from sending the form twice.
        RxView.clicks(mBtnSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> submit());
    }

    /**
     * Submitting needs a name and an introduction.
     */
    protected void checkInputEnabled() {
        // Both values are trimmed, so a name of only spaces counts as empty.
        mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtCircleName.getEditableText().toString().trim())
                && !TextUtils.isEmpty(mTvCircleIntroduce.getText().toString().trim()));
    }

    /**
     * Shows the circle in the form.
     */
    protected void updateViewsByOwner() {
        mEtCircleName.setText(mCircleInfo.getName());
        mTvCircleIntroduce.setText(mCircleInfo.getDesc());
        ImageUtils.loadImageDefault(mIvCircleHead, mCircleInfo.getLogoFormatUrl());
        List<CircleCategoryBean> categories = mCircleInfo.getCid();
        // Only the first category is shown; a null or empty list clears the text.
        mTvCircleType.setText(categories == null || categories.isEmpty() ? null : categories.get(0).getName());
        mTvLocation.setText(mCircleInfo.getLocation());
        mTvCircleCharge.setText(getString(R.string.circle_charge_format, mCircleInfo.getCharge()));
        // Only "afterAudit" turns the switch on. submit writes back "afterAudit" or "all", so any
        // other value is saved as "all".
        mScAudit.setChecked("afterAudit".equals(mCircleInfo.getJoin_permission()));
        // Only 1 counts as on for both numeric flags; submit sends 1 or 0.
        mScMemberFollow.setChecked(mCircleInfo.getIs_mutual() == 1);
        mScBlock.setChecked(mCircleInfo.getShield() == 1);
        // Likewise, the type becomes "organize" or "topic" on submit.
        mScGoneToOrg.setChecked("organize".equals(mCircleInfo.getType()));
        // Setting the name fires the text watcher but setting the introduction does not, so the
        // button state is rechecked here.
        checkInputEnabled();
    }

    @Override
    protected void setRightClick() {
        // In create mode the right button does nothing; the submit button is the only way to send.
        if (mCircleInfo != null) {
            submit();
        }
    }

    private void submit() {
        // Every field is read from the form on each submit, so an update sends all values, not
        // just the changed ones.
        CreateCicleBean circle = new CreateCicleBean();
        circle.setName(mEtCircleName.getText().toString().trim());
        circle.setDesc(mTvCircleIntroduce.getText().toString().trim());
        circle.setJoin_permission(mScAudit.isChecked() ? "afterAudit" : "all");
        circle.setIs_mutual(mScMemberFollow.isChecked() ? 1 : 0);
        circle.setShield(mScBlock.isChecked() ? 1 : 0);
        circle.setType(mScGoneToOrg.isChecked() ? "organize" : "topic");
        circle.setCid(mCategoryId);
        // mCircleInfo decides which request goes out; a null mHeadPath keeps the circle's picture.
        if (mCircleInfo == null) {
            mPresenter.createCircle(circle, mHeadPath);
        } else {
            mPresenter.updateCircle(mCircleInfo, circle, mHeadPath);
        }
    }

    private void showIntroduceDialog() {
        EditText input = new EditText(mActivity);
        // Starts from the current introduction; cancel closes without changing it.
        input.setText(mTvCircleIntroduce.getText());
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.circle_introduce)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimmed like the check, so spaces alone leave the button disabled.
                    mTvCircleIntroduce.setText(input.getText().toString().trim());
                    checkInputEnabled();
                })
                .show();
    }

    @Override
    public void showCircleCategories(List<CircleCategoryBean> categories) {
        // names runs parallel to categories, so the dialog's index picks the same entry in both;
        // an empty list shows a dialog with no items.
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).getName();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.circle_category)
                .setItems(names, (dialog, which) -> {
                    mCategoryId = categories.get(which).getId();
                    mTvCircleType.setText(names[which]);
                })
                .show();
    }

    @Override
    public void showCircleInfo(CircleListBean circle) {
        // Keeps the server's copy, so a later update starts from it.
        mCircleInfo = circle;
        updateViewsByOwner();
    }

    @Override
    public void createCircleSuccess(long circleId) {
        // Opens the new circle and finishes this screen, so back does not return to the form.
        CircleDetailActivityV2.startWithId(mActivity, circleId);
        mActivity.finish();
    }

    @Override
    public void updateCircleSuccess(String message) {
        showSnackSuccessMessage(message);
    }

    @Override
    public void exitCircleSuccess(String message) {
        showSnackSuccessMessage(message);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // The selector was asked for one photo; the first entry's path replaces any earlier choice
        // and is previewed at once.
        mHeadPath = photoList.get(0).getImgUrl();
        ImageUtils.loadImageDefault(mIvCircleHead, mHeadPath);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class handles it, so the selector receives the result of its
        // own request.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }
}
