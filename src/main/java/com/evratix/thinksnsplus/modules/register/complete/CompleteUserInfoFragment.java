/*
 * Collects avatar, nickname, sex, address and Chinese real name for a new account, prefilled from
 * third-party data and an auth bean in the arguments. onCreate reads the arguments, initView wires
 * the photo selector and Rx listeners, and initData prefills fields, saves a remote avatar locally
 * and asks the presenter for area data. That data returns through setAreaInfo and fills the
 * province and city lists behind the address picker. Submit validates fields in a fixed order,
 * shows the first failure in the error tip, and otherwise forwards the built update params and
 * auth bean to AddtionalInfoActivity.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.imageloader.glide.transformation.GlideCircleTransform;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindowWithSpace;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.register.additional.AddtionalInfoActivity;
import com.evratix.thinksnsplus.utils.DealPhotoUtils;
import com.evratix.thinksnsplus.widget.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Describe 完善账户页
 */

public class CompleteUserInfoFragment extends TSFragment<CompleteUserInfoContract.Presenter> implements PhotoSelectorImpl.IPhotoBackListener, CompleteUserInfoContract.View {

    /**
     * Argument key for the AuthBean, also used when forwarding to AddtionalInfoActivity.
     */
    public static final String BUNDLE_USER_AUTH = "bundle_user_auth";
    /**
     * Key under which the built UpdateUserInfoTaskParams are forwarded to AddtionalInfoActivity.
     */
    public static final String BUNDLE_COMPLETE_USER = "bundle_complete_user";
    /**
     * Shows the chosen sex. Its tag holds 1 for male or 2 for female, and the sex popup sets the
     * tag together with the text.
     */
    @BindView(R.id.tv_choose_sex)
    TextView mTvChooseSex;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.bt_login_login)
    LoadingButton mBtLoginLogin;
    @BindView(R.id.fl_placeholder)
    View mFlPlaceholder;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.et_user_name)
    DeleteEditText mEtUserName;
    @BindView(R.id.et_china_name)
    DeleteEditText mEtChinaName;
    @BindView(R.id.tv_choose_address)
    TextView mTvAddress;
    /**
     * Built on the first avatar tap and reused until onDestroyView.
     */
    private ActionPopupWindowWithSpace actionPopupWindow;
    private CommonPopupWindow sexPopupWindow;
    private PhotoSelectorImpl photoSelector;
    /**
     * Both beans are read from the arguments in onCreate, and registerSuccess replaces authBean.
     */
    private ThridInfoBean thridInfo;
    private AuthBean authBean;
    /**
     * Area tree from the presenter, replaced wholesale by setAreaInfo.
     */
    private List<BaseAddressBean> addressList = new ArrayList<>();
    /**
     * True only when the arguments carried third-party info.
     */
    private boolean hasThridInfo;
    /**
     * Set only by showAvatar, either to a picked image or to the locally saved copy of the remote
     * avatar. Submit is refused while it is empty.
     */
    private String avatarUrl;
    /**
     * Parallel lists: cityName.get(i) holds the city names of provinceName.get(i). Both are
     * rebuilt by buildAddressLists.
     */
    private List<String> provinceName = new ArrayList<>();
    private List<List<String>> cityName = new ArrayList<>();

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_person_ifo);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    /**
     * Returns a new fragment with the bundle as its arguments instead of configuring this
     * instance, so callers must use the returned fragment.
     */
    public CompleteUserInfoFragment withArguments(Bundle bundle) {
        CompleteUserInfoFragment fragment = new CompleteUserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both beans stay null and initData prefills nothing.
        if (getArguments() != null) {
            thridInfo = getArguments().getParcelable("bundle_third_info");
            authBean = getArguments().getParcelable(BUNDLE_USER_AUTH);

            if (thridInfo != null) {
                hasThridInfo = true;
            }
        }

    }

    @Override
    protected void initView(View rootView) {

        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 1)).build().photoSelectorImpl();

        setButtonEnabled(true);

        bindListeners();
    }

    private void bindListeners() {

        // RxTextView emits the current text on subscribe, so both sources fire at once. After
        // that, every change to the nickname or address clears the error tip, whatever the
        // combined value.
        Observable.combineLatest(RxTextView.textChanges(mEtUserName), RxTextView.textChanges(mTvAddress)
                , (userName, address) -> !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(address)).compose(this.bindToLifecycle())
                .subscribe(aBoolean -> {
                    showErrorTips("");
                });

        // throttleFirst passes a click and drops others arriving within 1 ms. The filter checks
        // avatar, nickname, sex, address, Chinese-only real name, nickname length, real-name
        // length, then the presenter; the first failure sets the tip and drops the click.
        RxView.clicks(mBtLoginLogin)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .filter(aVoid -> {
                    boolean isRegister = false;
                    if (TextUtils.isEmpty(avatarUrl)) {
                        showErrorTips(getString(R.string.complete_account_error_head));
                    } else if (TextUtils.isEmpty(mEtUserName.getText())) {
                        showErrorTips(getString(R.string.complete_account_error_name));
                    } else if (TextUtils.isEmpty(mTvChooseSex.getText())) {
                        showErrorTips(getString(R.string.tips_no_sex));
                    } else if (TextUtils.isEmpty(mTvAddress.getText())) {
                        showErrorTips(getString(R.string.complete_account_error_address));
                    } else if (!isChinese(mEtChinaName.getText().toString())) {
                        showErrorTips(getString(R.string.cname_just_input_chinese));
                    } else if (mEtUserName.getText().length() < 2 || mEtUserName.getText().length() > 12) {
                        showErrorTips(getString(R.string.nick_name_input_limit));
                    } else if (mEtChinaName.getText().length() < 2 || mEtChinaName.getText().length() > 12) {
                        showErrorTips(getString(R.string.china_name_input_limit));
                    } else {
                        // The click goes on only when checkUsername returns false.
                        isRegister = !mPresenter.checkUsername(mEtUserName.getText().toString());
                    }
                    return isRegister;
                })
                .subscribe(aVoid -> {
                    // The params are read from the fields at click time.
                    showErrorTips("");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BUNDLE_COMPLETE_USER, buildUpdateParams());
                    bundle.putParcelable(BUNDLE_USER_AUTH, authBean);
                    AddtionalInfoActivity.start(getContext(), bundle);
                });

        RxView.clicks(mTvAddress)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    showAddressPicker();
                });
        RxView.clicks(mTvChooseSex)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    DeviceUtils.hideSoftKeyboard(getContext(), mTvChooseSex);
                    showSexPopup(mRootView, getContext());
                });

        RxView.clicks(mIvAvatar)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    DeviceUtils.hideSoftKeyboard(getContext(), mTvChooseSex);
                    showAvatarPopup();
                });
    }

    private boolean checkAddressLength(String name, String input) {
        if (input.length() < 2 || input.length() > 12) {
            showErrorTips(name + "允许输入2-12个字符");
        }
        return false;
    }

    /**
     * 判断字符串是否全为中文
     */
    public static boolean isChinese(String str) {
        // Returns false at the first char below 0x4e00 or at or above 0x9fa5, so 0x9fa5 itself is
        // rejected. For example "ab" fails at 'a' (0x61), and an empty string returns true.
        boolean isChinese = false;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) < 0x4e00 || str.charAt(i) >= (0x9fa5)) {
                return isChinese;
            }
        }
        isChinese = true;
        return isChinese;
    }

    @Override
    protected void initData() {
        // Avatar source priority: the third-party icon first, then the auth bean's icon when the
        // first is null or empty.
        String thirdUrl = null;
        if (hasThridInfo) {
            // getName must be non-null whenever third info is present. setSelection puts the
            // cursor after the prefilled text.
            mEtUserName.setText(thridInfo.getName());
            mEtUserName.setSelection(thridInfo.getName().length());
            mTvAddress.setText(thridInfo.getLocation());
            thirdUrl = thridInfo.getIconurl();
        }

        if (authBean != null) {
            if (TextUtils.isEmpty(thirdUrl)) {
                thirdUrl = authBean.getIconurl();
            }
            // The auth user's name fills the field only when the third-party name is missing or
            // empty, some avatar URL was found, and the auth bean has a user.
            boolean isThirdNameEmpty = (thridInfo == null || TextUtils.isEmpty(thridInfo.getName()));
            if (isThirdNameEmpty && !TextUtils.isEmpty(thirdUrl) && authBean.getUser() != null) {
                mEtUserName.setText(authBean.getUser().getName());
                mEtUserName.setSelection(authBean.getUser().getName().length());
            }
        }
        // A null or empty url loads nothing, so avatarUrl stays empty until the user picks a
        // photo.
        loadAvatar(thirdUrl);
        mBtLoginLogin.setEnabled(true);
        // The area list arrives asynchronously through setAreaInfo, and until then the address
        // picker has empty lists.
        mPresenter.getLocalArea();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo selector first. Request code 1 is then also checked for a
        // LocationBean under "DATA", whose location string setAddressFromLocation reduces.
        photoSelector.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        LocationBean locationBean = bundle.getParcelable("DATA");
                        if (locationBean != null) {
                            setAddressFromLocation(LocationBean.getlocation(locationBean));
                        }
                    }

                }
                break;
            default:
        }
    }


    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_complete_userinfo;
    }


    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    public void showErrorTips(String tips) {
        // Empty or null tips hide the view with INVISIBLE, which keeps its space so the layout
        // does not shift.
        if (TextUtils.isEmpty(tips)) {
            mTvErrorTip.setVisibility(View.INVISIBLE);
        } else {
            mTvErrorTip.setVisibility(View.VISIBLE);
            mTvErrorTip.setText(tips);
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first image is used; an empty list leaves the current avatar.
        if (!photoList.isEmpty()) {
            showAvatar(photoList.get(0).getImgUrl());
        }
    }

    @Override
    public void getPhotoFailure(String erromsg) {

    }

    /**
     * Shows the image cropped to a circle, with the default head photo as placeholder and error
     * image. Records the path for the submit check and buildUpdateParams, then clears the tip.
     */
    private void showAvatar(String imageUrl) {
        Glide.with(mActivity)
                .load(imageUrl)
                .error(R.mipmap.pic_default_headphoto)
                .placeholder(R.mipmap.pic_default_headphoto)
                .transform(new GlideCircleTransform(mActivity))
                .into(mIvAvatar);
        avatarUrl = imageUrl;
        showErrorTips("");
    }

    @Override
    public void checkNameSuccess(ThridInfoBean bean, String name) {

    }

    @Override
    public void loginSuccess() {
        // Closes every other activity and opens HomeActivity with the "register_reward" flag. It
        // then finishes the host, so only HomeActivity remains.
        DeviceUtils.hideSoftKeyboard(getContext(), mEtUserName);
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("register_reward", true);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public AuthBean getCurrentUserAuthBean() {
        return authBean;
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess(AuthBean authBean) {
        // Keeps the new auth bean for later getCurrentUserAuthBean calls, then sends the current
        // form values to the presenter as a profile update.
        this.authBean = authBean;
        mPresenter.changUserInfo(buildUpdateParams());
    }

    /**
     * 设置正在请求
     */
    @Override
    public void setLogining() {
        // Pairs with abortLogining: the visible placeholder and the disabled, animating button
        // block input while a request runs, and abortLogining restores both.
        DeviceUtils.hideSoftKeyboard(getContext(), mRootView.findFocus());
        mFlPlaceholder.setVisibility(View.VISIBLE);
        mBtLoginLogin.handleAnimation(true);
        mBtLoginLogin.setEnabled(false);
    }

    /**
     * 取消注册请求,或者请求失败
     */
    @Override
    public void abortLogining() {
        mBtLoginLogin.handleAnimation(false);
        mFlPlaceholder.setVisibility(View.GONE);
        mBtLoginLogin.setEnabled(true);
    }

    /**
     * 为下拉列表设置地址数据
     *
     * @param addressList :地址列表数据
     */
    @Override
    public void setAreaInfo(List<BaseAddressBean> addressList) {
        // A null list keeps the previous province and city lists, since buildAddressLists skips
        // null.
        this.addressList = addressList;
        buildAddressLists();
    }

    private void setButtonEnabled(boolean enabled) {
        mBtLoginLogin.setEnabled(enabled);
    }

    private void showSexPopup(View anchorView, final Context context) {
        // The popup is built once and reused, and its handlers write into mTvChooseSex on every
        // later show.
        if (sexPopupWindow == null) {
            sexPopupWindow = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.pop_choose_sex)
                    .setViewOnclickListener((view, layoutResId) -> {
                                TextView mTvMan = (TextView) view.findViewById(R.id.tv_man);
                                TextView mTvWoman = (TextView) view.findViewById(R.id.tv_woman);
                                mTvMan.setOnClickListener(v -> {
                                    mTvChooseSex.setText(getString(R.string.male));
                                    // buildUpdateParams reads this tag back as an Integer.
                                    mTvChooseSex.setTag(1);
                                    sexPopupWindow.dismiss();
                                });
                                mTvWoman.setOnClickListener(v -> {
                                    mTvChooseSex.setText(getString(R.string.female));
                                    mTvChooseSex.setTag(2);
                                    sexPopupWindow.dismiss();
                                });
                            }
                    )
                    .setWidthAndHeight(DeviceUtils.getScreenWidth(getContext()) - ConvertUtils.dp2px(getContext(), 20),
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
        sexPopupWindow.setBackGroundLevel(0.85f);
        // Shown at the bottom of the activity's decor view, 10dp above the edge, over a background
        // dimmed to 0.85.
        sexPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(),
                Gravity.BOTTOM,
                0, ConvertUtils.dp2px(getContext(), 10));
    }

    private void showAvatarPopup() {
        DeviceUtils.hideSoftKeyboard(getContext(), mRootView.findFocus());
        // Reuses the popup built on the first call.
        if (actionPopupWindow != null) {
            actionPopupWindow.show();
            return;
        }
        ActionPopupWindowWithSpace.Builder builder = new ActionPopupWindowWithSpace.Builder();
        builder.with(mActivity)
                .isFocus(true)
                .parentView(mRootView)
                .item1Str(mActivity.getString(R.string.choose_from_photo))
                .item1ClickListener(() -> {
                    photoSelector.getPhotoListFromSelector(1, null);
                    // hide keeps the popup for the next tap, while cancel below dismisses it.
                    actionPopupWindow.hide();
                })
                .item2Str(mActivity.getString(R.string.choose_from_camera))
                .item2ClickListener(() -> {
                    photoSelector.getPhotoFromCamera(null);
                    actionPopupWindow.hide();
                })
                .bottomStr(mActivity.getString(R.string.cancel))
                .bottomClickListener(() -> {
                    actionPopupWindow.dismiss();
                });
        actionPopupWindow = builder.build();
        actionPopupWindow.show();
    }

    /**
     * 设置选择的地址
     *
     * @param selectlocation 活动地址信息
     */
    private void setAddressFromLocation(String selectlocation) {
        String aMapLocation = "";
        try {
            // Splits on the full-width comma. With more than two parts, parts 1 and 2 are joined
            // by a space; otherwise every part is appended with a trailing space. For example
            // "A，B，C，D" gives "B C" and "A，B" gives "A B ".
            String[] splitAddress = selectlocation.split("，");
            if (splitAddress.length > 2) {
                aMapLocation = splitAddress[1] + " " + splitAddress[2];
            } else {
                for (int i = 0; i < splitAddress.length; i++) {
                    aMapLocation += splitAddress[i] + " ";
                }
            }
        } catch (Exception e) {
        }

        try {
            // Keeps only the last space-separated token when there are several. "B C" becomes "C",
            // and "A B " becomes "B" because split drops trailing empty strings. A single part
            // such as "A " stays as is, and a null input leaves an empty address.
            String[] splitAddress = aMapLocation.split(" ");
            if (splitAddress.length > 1) {

                aMapLocation = splitAddress[splitAddress.length - 1];
            }
        } catch (Exception e) {
        }

        mTvAddress.setText(aMapLocation);

    }

    /**
     * The sex tag is null when no sex was chosen. The submit filter requires sex text, and that
     * text is only ever set together with its tag.
     */
    private UpdateUserInfoTaskParams buildUpdateParams() {
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        params.setName(mEtUserName.getText().toString());
        // 上传头像
        params.setAvatar(avatarUrl);
        // 上传性别（int）
        params.setSex((Integer) mTvChooseSex.getTag());
        // 设置地址信息
        params.setLocation(mTvAddress.getText().toString());
        // 设置真实姓名
        params.setCname(mEtChinaName.getText().toString());

        return params;
    }

    /**
     * 加载三方传入的头像
     */
    private void loadAvatar(String url) {
        if (!TextUtils.isEmpty(url)) {
            // On the io scheduler, downloads the image through Glide at original size. It saves
            // the file under an MD5-of-URL name with a .gif or .jpg extension, then adds it to the
            // photo album.
            Observable.just(url).observeOn(Schedulers.io()).map(s -> {
                // Stays "-1" if the download or save throws; otherwise it holds whatever
                // saveFileByFileData returned.
                String imagePath = "-1";
                try {
                    File file = Glide.with(getContext().getApplicationContext())
                            .load(s)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

                    String fileName = ConvertUtils.getStringMD5(s) + (DealPhotoUtils.checkPhotoIsGif(file.getAbsolutePath()) ? ".gif" : ".jpg");
                    imagePath = FileUtils.saveFileByFileData(
                            file,
                            fileName,
                            "/DOMOPhotoView/");
                    if (!"-1".equals(imagePath) && !"-2".equals(imagePath)) {
                        // 保存头像至相册
                        FileUtils.insertPhotoToAlbumAndRefresh(mActivity, new File(imagePath));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return imagePath;
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                // On the main thread, skips the result once the fragment is detached. It treats
                // any value but "-1" or "-2" as a local path to show.
                if (getActivity() != null) {
                    switch (s) {
                        case "-1":
                        case "-2":
                            break;
                        default:
                            showAvatar(s);
                            break;
                    }

                }
            }, Throwable::printStackTrace);
        }
    }

    /**
     * 创建地址下拉列表所需要的数据List
     */
    private void buildAddressLists() {
        //遍历省份
        if (addressList != null) {
            // Each province adds its name to provinceName and its city list to cityName at the
            // same index.
            cityName.clear();
            // Both lists are cleared first, so a repeated call replaces rather than appends.
            provinceName.clear();
            for (int i = 0; i < addressList.size(); i++) {
                //获取省份名称
                provinceName.add(addressList.get(i).getName());
                List<String> cities = new ArrayList<>();
                //遍历城市数据
                for (int j = 0; j < addressList.get(i).getChildren().size(); j++) {
                    //添加至城市集合
                    cities.add(addressList.get(i).getChildren().get(j).getName());
                }
                //添加进城市lsit
                cityName.add(cities);
            }
        }
    }

    private void showAddressPicker() {
        // A new picker is built on every tap from the current lists: options1 indexes provinceName
        // and option2 the matching city list. When the chosen city equals the literal "市辖区", the
        // province name is shown instead.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String address = cityName.get(options1).get(option2).equals("市辖区") ?
                        provinceName.get(options1) : cityName.get(options1).get(option2);
                mTvAddress.setText(address);
            }
        }).build();
        pvOptions.setPicker(provinceName, cityName);
        pvOptions.show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the avatar popup before the view is torn down.
        dismissPop(actionPopupWindow);
        super.onDestroyView();
    }
}
