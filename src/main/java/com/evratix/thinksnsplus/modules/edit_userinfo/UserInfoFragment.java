/*
 * Edits the logged-in user's profile. initData asks the presenter for the user, and setUserInfo
 * fills every field and keeps the bean for the video and tag screens. Pickers and child screens
 * then update local state: sex in the sex field, city and birthday in mLocation and mBirthday, and
 * the intro straight into its TextView. A picked avatar is uploaded at once. setRightClick checks
 * that the name is not empty, gathers everything into one UpdateUserInfoTaskParams, and the
 * presenter reports back through saveSuccess.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.PoiItemBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailFragment;
import com.evratix.thinksnsplus.modules.chat.location.LocationActivity;
import com.evratix.thinksnsplus.modules.home.mine2.upvideo.UploadVideoActivity;
import com.evratix.thinksnsplus.modules.home.mine2.upvideo.UploadVideoFragment;
import com.evratix.thinksnsplus.modules.register.additional.AdditionalInfoFragment;
import com.evratix.thinksnsplus.modules.register.additional.edu.EduListActivity;
import com.evratix.thinksnsplus.modules.register.additional.edu.EduListFragment;
import com.evratix.thinksnsplus.modules.register.additional.intro.PersonIntroActivity;
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;
import com.evratix.thinksnsplus.modules.usertag.TagFrom;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.ZodiacUtil;
import com.wcy.overscroll.OverScrollLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The profile editor: shows the logged-in user's fields as the server holds them. A picked avatar
 * is uploaded and saved at once; the city comes from the place picker, the birthday from a date
 * picker, the intro from the intro editor; the tag row opens the tag editor, the video row the
 * profile video screen, the education and work rows the experiences, the certification row its
 * detail and the address row the shipping addresses. The toolbar's save sends the name, Chinese
 * name, sex, intro, city and birthday.
 */
public class UserInfoFragment extends TSFragment<UserInfoContract.Presenter> implements UserInfoContract.View,
        PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Request codes that let onActivityResult tell the place picker's result from the intro
     * editor's.
     */
    private static final int REQUEST_CITY = 1101;
    private static final int REQUEST_INTRO = 1102;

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
    /**
     * Kept from the last setUserInfo; null until the presenter has answered, which the tag row
     * allows for and the video row passes on unchanged.
     */
    private UserInfoBean mUser;
    /**
     * Created in initView and handed every activity result, so it must exist before any result
     * arrives.
     */
    private PhotoSelectorImpl mPhotoSelector;
    /**
     * The city and the birthday ("yyyy-MM-dd") chosen; null while unchanged.
     */
    private String mLocation;
    private String mBirthday;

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
    protected void initView(View rootView) {
        super.initView(rootView);
        // The fragment is both host and listener, so picked photos come back to getPhotoSuccess or
        // getPhotoFailure.
        mPhotoSelector = new PhotoSelectorImpl(this, this, PhotoSelectorImpl.SHAPE_SQUARE);
        mTvchooseBirth.setOnClickListener(v -> showBirthPicker());
        // The editor opens with the intro as currently shown, including an unsaved edit; its
        // result comes back under REQUEST_INTRO.
        mTvEditIntro.setOnClickListener(v -> PersonIntroActivity.start(mActivity, 0, mTvEditIntro.getText().toString(), REQUEST_INTRO));
        mTvVideoChoose.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes mUser, which is null if the profile has not loaded yet.
            bundle.putParcelable(UploadVideoFragment.BUNDLE_USER_KEY, mUser);
            UploadVideoActivity.start(mActivity, bundle);
        });
        // Both rows open the same list screen, told apart only by the type put in the bundle.
        mLlEdu.setOnClickListener(v -> startEduList(EduListFragment.TYPE_EDU_LIST));
        mLlWork.setOnClickListener(v -> startEduList(EduListFragment.TYPE_WORK_LIST));
        mTvGoCertification.setOnClickListener(v -> CertificationDetailActivity.start(mActivity));
        mBtManageAddress.setOnClickListener(v -> startActivity(new Intent(mActivity, GoodsAddressListActivity.class)));
    }

    /**
     * The education (TYPE_EDU_LIST) or work experiences.
     */
    private void startEduList(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EduListFragment.BUNDLE_TYPE, type);
        startActivity(new Intent(mActivity, EduListActivity.class).putExtras(bundle));
    }

    @Override
    protected void initData() {
        // The loaded user arrives later in setUserInfo; the fields stay empty until then.
        mPresenter.getCurrentUserInfo();
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        ImageUtils.loadUserHead(user, mIvHeadIcon, false);
        mEtUserName.setText(user.getName());
        mEtChinaName.setText(user.getCname());
        // Goes through setSex so the stored value and the label agree; the label array is indexed
        // by this value, so it must lie within the array.
        setSex(user.getSex());
        // mLocation stays null here because the loaded city is only displayed, so saving without
        // picking a new city sends a null location.
        mTvCity.setText(user.getLocation());
        mTvEditIntro.setText(user.getIntro());
        mUser = user;
        // The stored value goes through the same date2Constellation call as a newly picked
        // yyyy-MM-dd date; when it is empty, the row keeps its layout text.
        if (!TextUtils.isEmpty(user.getConstellation())) {
            mTvchooseBirth.setText(ZodiacUtil.date2Constellation(user.getConstellation()));
        }
        // A missing tag list is treated as empty, which shows the hint instead of an empty flow.
        List<UserTagBean> tags = user.getTags() == null ? new ArrayList<>() : user.getTags();
        mFlTags.setAdapter(new UserTagAdapter(tags, getContext()));
        mTvTagHint.setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
        // Only whether a video exists is shown, as a fixed label; no video leaves the row blank.
        mTvVideoChoose.setText(user.getVideo() == null ? "" : getString(R.string.userinfo_video_uploaded));
        mTvEditEdu.setText(titles(user.getEdus()));
        mTvEditWork.setText(titles(user.getWorks()));
        // The verification state is turned into text by the certification detail screen's helper.
        mTvGoCertification.setText(CertificationDetailFragment.statusText(user.getVerified()));
    }

    /**
     * The schools (an education's title is its school's) or companies, one after another.
     */
    private static String titles(List<ExperienceMine> experiences) {
        List<String> titles = new ArrayList<>();
        for (ExperienceMine experience : experiences) {
            // Type 1 is the education case; every other type reads the entry's own title. Example:
            // a type 1 entry with school A followed by a type 2 entry titled B joins to "A, B".
            titles.add(experience.getType() == 1 ? experience.getEducational().getTitle() : experience.getTitle());
        }
        // An empty list gives an empty string, which clears the row's text.
        return TextUtils.join(", ", titles);
    }

    private void setSex(int sex) {
        this.sex = sex;
        // The sex dialog in onClick lists the same array, so the picked position is both the label
        // index and the value sent.
        mTvSex.setText(getResources().getStringArray(R.array.userinfo_sex)[sex]);
    }

    @Override
    protected void setRightClick() {
        // The name is the only required field; an empty one stops the save before anything is
        // sent.
        if (TextUtils.isEmpty(mEtUserName.getText())) {
            showSnackErrorMessage(getString(R.string.userinfo_name_empty));
            return;
        }
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        params.setName(mEtUserName.getText().toString());
        params.setCname(mEtChinaName.getText().toString());
        params.setSex(sex);
        // Read back from the TextView, which holds either the loaded intro or the editor's result.
        params.setBio(mTvEditIntro.getText().toString());
        // City and birthday are set only when picked during this visit; untouched ones are sent as
        // null.
        params.setLocation(mLocation);
        params.setConstellation(mBirthday);
        mPresenter.changeUserInfo(params);
    }

    @Override
    public void saveSuccess() {
        showSnackSuccessMessage(getString(R.string.userinfo_saved));
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first photo is used, matching the request for a single photo in onClick; the
        // list must not be empty.
        String path = photoList.get(0).getImgUrl();
        // The picked image is shown at once, before the upload finishes.
        Glide.with(getContext()).load(path).into(mIvHeadIcon.getIvAvatar());
        mPresenter.uploadAvatar(path);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    private void showBirthPicker() {
        new TimePickerBuilder(getContext(), (date, v) -> {
            // Stored in the yyyy-MM-dd form that is sent on save; the row shows the constellation
            // computed from it.
            mBirthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            mTvchooseBirth.setText(ZodiacUtil.date2Constellation(mBirthday));
        }).build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo selector regardless of request code; the city and intro
        // checks below still run afterwards.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK, an intent and a place; a cancelled pick leaves the city and mLocation
        // as they were.
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK && data != null
                && data.getParcelableExtra(LocationActivity.BUNDLE_DATA) != null) {
            PoiItem place = ((PoiItemBean) data.getParcelableExtra(LocationActivity.BUNDLE_DATA)).getPoiItem();
            // Example: a place in province P and city C becomes "P C", which is both shown and
            // later sent as the location.
            mLocation = place.getProvinceName() + " " + place.getCityName();
            mTvCity.setText(mLocation);
        }
        if (requestCode == REQUEST_INTRO && resultCode == Activity.RESULT_OK && data != null) {
            // The intro is written only to the TextView; setRightClick reads it from there.
            mTvEditIntro.setText(data.getStringExtra(AdditionalInfoFragment.BUNDLE_INTRO_TEXT));
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_sex_container) {
            // which is the item's position, the same index setSex uses to pick the label and store
            // the value.
            new AlertDialog.Builder(getContext())
                    .setItems(R.array.userinfo_sex, (dialog, which) -> setSex(which))
                    .show();
        } else if (view.getId() == R.id.rl_change_head_container) {
            // Asks for a single photo; getPhotoSuccess reads index 0.
            mPhotoSelector.getPhotoListFromSelector(1, null);
        } else if (view.getId() == R.id.ll_city_container) {
            // The chosen place comes back to onActivityResult under REQUEST_CITY.
            LocationActivity.startLocationActivity(this, REQUEST_CITY, false);
        } else if (view.getId() == R.id.ll_tag_container) {
            // Passes a copy of the tags, or an empty list before the user has loaded, so the
            // editor always gets a list and changes to it never touch mUser's own list.
            EditUserTagActivity.startToEditTagActivity(mActivity, TagFrom.USER_EDIT,
                    mUser == null || mUser.getTags() == null ? new ArrayList<>() : new ArrayList<>(mUser.getTags()));
        }
    }

    /**
     * Leaves every key to the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
