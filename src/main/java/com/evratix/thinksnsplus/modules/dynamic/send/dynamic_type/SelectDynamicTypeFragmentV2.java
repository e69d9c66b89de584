/*
 * Shows a three-column grid of post types and routes each tap. The story, sos and help icons open
 * the post editor with a belong value. The create-circle and video icons open their own screens.
 * The find icon opens the home screen with a talk-friend message. Every route ends by closing the
 * host activity through finishSelf with a fade-out. Separately, a photo selector created in
 * initData takes picked photos, from an activity result or an event-bus intent, and reports them
 * to getPhotoSuccess. That method builds a type 0 post from the arguments' belong value and
 * optional group id.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindowWithSpace;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.JpushMessageBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.circle.create.v2.CreateCircleActivityV2;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.mine2.realname.RealNameActivity;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 发布动态的时候选择的类型
 */

public class SelectDynamicTypeFragmentV2 extends TSFragment<SelectDynamicTypeContract.Presenter>
        implements PhotoSelectorImpl.IPhotoBackListener, SelectDynamicTypeContract.View {

    public static final int DEFAULT_ITEM_WIDTH = 80;
    public static final int DEFAULT_ITEM_HEIGHT = 80;

    /**
     * Argument key read as a long in getPhotoSuccess; when the key is absent Bundle.getLong yields
     * 0.
     */
    public static final String KEY_GROUP_ID = "group_id";

    public static final String KEY_SEND_OPTION = "send_option";
    /**
     * Argument key for the belong value used for photo posts; it is read once in onCreate.
     */
    public static final String KEY_TYPE = "type";
    @BindView(R.id.im_close_dynamic)
    ImageView mImCloseDynamic;
    @BindView(R.id.select_dynamic_parent)
    RecyclerView mSelectDynamicParent;

    private PhotoSelectorImpl photoSelectorImpl;

    /**
     * Belong value for posts made from picked photos: feed unless the arguments override it. The
     * grid entries ignore this field and pass their own value.
     */
    private String dynamicBelong = "feed";
    private ActionPopupWindowWithSpace actionPopupWindow;
    /**
     * Backing list for the grid adapter. initSendTypes appends to it, so it must be filled only
     * once per fragment instance or entries appear twice.
     */
    private List<SendTypeItem> sendTypes = new ArrayList<>();

    /**
     * The bundle becomes the arguments as given and may be null when the activity had no extras;
     * every later read of the arguments checks for null.
     */
    public static SelectDynamicTypeFragmentV2 newInstance(Bundle bundle){
        SelectDynamicTypeFragmentV2 selectDynamicTypeFragment = new SelectDynamicTypeFragmentV2();
        selectDynamicTypeFragment.setArguments(bundle);
        return selectDynamicTypeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A type in the arguments replaces the default; arguments without a type keep feed.
        if (getArguments() != null) {
            dynamicBelong = getArguments().getString(KEY_TYPE, dynamicBelong);
        }
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.ppw_send_dynamic_title);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    protected String setLeftTitle() {
        return getString(R.string.cancel);
    }

    @Override
    protected void initView(View rootView) {
        setLeftTextColor(R.color.colorT1);

        // The list is filled before the adapter is created because the adapter is built over this
        // same list instance and no change notification is sent later.
        initSendTypes();
        mSelectDynamicParent.setAdapter(new CommonAdapter<SendTypeItem>(mActivity,
                R.layout.item_send_type,
                sendTypes){
            @Override
            protected void convert(ViewHolder holder, SendTypeItem sendTypeItem, int position) {
                convertItem(holder,sendTypeItem,position);
            }

            // The click handler keys on the icon resource id, so each item's icon must be unique
            // and match a case in handleSendType; an icon with no case does nothing on tap.
            protected void convertItem(ViewHolder holder, final SendTypeItem sendTypeItem,int position) {
                IconTextView iconTextView = (IconTextView) holder.getView(R.id.it_item);
                iconTextView.setText(sendTypeItem.text);
                iconTextView.setIconRes(sendTypeItem.icon);
                holder.itemView.setOnClickListener(view->{
                    handleSendType(sendTypeItem.icon);
                });
            }
        });
        // With three columns, the six entries lay out as two rows of three.
        mSelectDynamicParent.setLayoutManager(new GridLayoutManager(mActivity,3));
        mImCloseDynamic.setOnClickListener(view ->{
            finishSelf();
        });
    }

    @Override
    protected void initData() {
        // The selector only exists once initData has run; until then photoSelectorImpl is null,
        // which is why both result paths check it.
        photoSelectorImpl = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this,this,0))
                .build()
                .photoSelectorImpl();
        startEnterAnimation(mSelectDynamicParent);
    }

    private void startEnterAnimation(View view) {
        // The body is posted to the view so it runs after layout, when getTop and getBottom hold
        // real positions rather than zero.
        if (view != null){
            view.post(()->{
                if (mSelectDynamicParent !=null){
                    AnimatorSet enterAnimationSet = new AnimatorSet();
                    // 需要平移的距离
                    int needsTranslateY = view.getTop() - mImCloseDynamic.getBottom();
                    ViewCompat.setPivotX(view, view.getWidth() / 2f);
                    ViewCompat.setPivotY(view, view.getHeight() / 2f);
                    // Runs for 500 ms with overshoot tension 1, so the list moves slightly past
                    // its final place before settling back.
                    enterAnimationSet.setDuration(500);
                    enterAnimationSet.setInterpolator(new OvershootInterpolator(1f));
                    ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", needsTranslateY, 0);
                    ObjectAnimator.ofFloat(getActivity().getWindow().getDecorView(), "alpha", 0, 1).setDuration(700).setInterpolator(new OvershootInterpolator());
                    enterAnimationSet.play(translateY);
                    view.setVisibility(View.VISIBLE);
                    enterAnimationSet.start();
                }
            });

        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_typev2;
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // The belong value comes from the arguments, not from any grid entry, and type 0 marks a
        // photo post; the grid's own entries use type 1 in sendDynamicWithBelong.
        SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
        sendDynamicDataBean.setDynamicBelong(dynamicBelong);
        sendDynamicDataBean.setDynamicPrePhotos(photoList);
        if (getArguments() != null){
            // Without a group id in the arguments, getLong returns 0 and that value is sent.
            sendDynamicDataBean.setDynamicChannlId(getArguments().getLong(KEY_GROUP_ID));
        }
        sendDynamicDataBean.setDynamicType(0);
        SendDynamicActivity.startSendDynamicActivity(getContext(), sendDynamicDataBean);
        finishSelf();
    }

    @Override
    public void getPhotoFailure(String error) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after initData has created the selector; earlier results are
        // dropped.
        if (photoSelectorImpl != null) {
            photoSelectorImpl.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 通过事件传入的选图结果，交给图片选择器处理
     *
     * @param intent intent data
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    public void sendDynamicPhotFirstOpenSendDynamicPage(Intent intent) {
        if (photoSelectorImpl != null) {
            // The intent is treated as a successful album result, so it follows the same path as a
            // real gallery return and ends in getPhotoSuccess.
            photoSelectorImpl.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, intent);
        }
    }

    private void selectPhotos() {
        // Allows at most 9 photos per pick.
        photoSelectorImpl.getPhotoListFromSelector(9, null);
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    public void finishSelf(){
        // finish runs before overridePendingTransition so the fade-out applies to this closing
        // transition, and no enter animation is used.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.animate_noting,R.anim.send_type_colse_fade_out);
    }


    /**
     * 判断是否含有视频文件
     */
    private boolean hasVideoFile(SendDynamicDataBean sendDynamicDataBean) {
        // A null bean gives false without touching the file system; otherwise the result depends
        // on whether the video path exists on disk.
        return sendDynamicDataBean != null ? FileUtils.isFileExists(sendDynamicDataBean.getVideoInfo().getPath()) : false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initSendTypes(){
       // Insertion order fixes grid order: story, sos and help form the first row; add-group,
       // video and find form the second.
       sendTypes.add(new SendTypeItem(R.mipmap.ico_post_story,getString(R.string.send_story)));
       sendTypes.add(new SendTypeItem(R.mipmap.ico_post_sos,getString(R.string.send_sos)));
       sendTypes.add(new SendTypeItem(R.mipmap.ico_post_help,getString(R.string.send_help)));
       sendTypes.add(new SendTypeItem(R.mipmap.ico_post_addgroup,getString(R.string.send_create_circle)));
       sendTypes.add(new SendTypeItem(R.mipmap.ico_post_video,getString(R.string.send_mask)));
       sendTypes.add(new SendTypeItem(R.mipmap.ico_post_find,getString(R.string.send_find_friend)));
    }

    private void handleSendType(int  icon){
        // Switching on resource ids works because the app module's R.mipmap fields are
        // compile-time constants.
        switch (icon){
            // These three routes open another screen and then close the picker themselves; the
            // other three close it inside sendDynamicWithBelong.
            case R.mipmap.ico_post_addgroup:
                CreateCircleActivityV2.start(mActivity);
                finishSelf();
                break;
            case R.mipmap.ico_post_video:
                SendDynamicActivity.start(mActivity);
                finishSelf();
                break;
            case R.mipmap.ico_post_find:
                Intent intent = new Intent(mActivity, HomeActivity.class);
                Bundle bundle = new Bundle();
                JpushMessageBean jpushMessageBean = new JpushMessageBean();
                // The bean travels as a Parcelable under the jpush_message key with type
                // notification:talk_friend, and the home screen must read that key and type for
                // this entry to have an effect.
                jpushMessageBean.setType("notification:talk_friend");
                bundle.putParcelable("jpush_message", jpushMessageBean);
                intent.putExtras(bundle);
                startActivity(intent);
                finishSelf();
                break;
            case R.mipmap.ico_post_story:
                // The mapping does not follow the labels: the help icon posts with need and the
                // sos icon posts with help.
                sendDynamicWithBelong("feed");
                break;
            case R.mipmap.ico_post_help:
                sendDynamicWithBelong("need");
                break;
            case R.mipmap.ico_post_sos:
                sendDynamicWithBelong("help");
                break;
        }
    }

    /**
     * Text posts carry type 1 and set no photos or group id, unlike getPhotoSuccess, which sets
     * type 0, the photos and the group id.
     */
    private void sendDynamicWithBelong(String belong){
        SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
        sendDynamicDataBean.setDynamicBelong(belong);
        sendDynamicDataBean.setDynamicType(1);
        SendDynamicActivity.startSendDynamicActivity(getContext(), sendDynamicDataBean);
        finishSelf();
    }

    /**
     * Builds a popup asking for identity verification. Showing it hides the root view, and its
     * dismiss listener closes the picker. The verify button opens the real-name screen with the
     * current user's verification data, and each button then dismisses the popup.
     */
    private void initVerifyPopup() {
        ActionPopupWindowWithSpace.Builder builder = new ActionPopupWindowWithSpace.Builder();
        builder.with(mActivity)
                .isFocus(true)
                .parentView(mRootView).desStr(getString(R.string.ppw_create_circe_need_verify))
                .dismissListener(new ActionPopupWindow.ActionPopupWindowShowOrDismissListener() {
                    @Override
                    public void onDismiss() {
                        finishSelf();
                    }

                    @Override
                    public void onShow() {
                        mRootView.setVisibility(View.GONE);
                    }
                })
                .desClickListener(() -> actionPopupWindow.dismiss())
                .bottomStr(getString(R.string.ppw_go_verify))
                .bottom2Str(getString(R.string.cancel))
                .bottomClickListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bundle_data", AppApplication
                            .getCurrentAuth().getUser().getVerified());
                    RealNameActivity.start(getContext(),bundle);
                    actionPopupWindow.dismiss();
                })
                .bottom2ClickListener(() -> actionPopupWindow.dismiss());
        // The click lambdas read actionPopupWindow only when clicked, so they see the instance
        // assigned here.
        actionPopupWindow = builder.build();
    }


}
