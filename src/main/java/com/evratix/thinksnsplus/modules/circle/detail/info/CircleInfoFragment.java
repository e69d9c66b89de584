/*
 * Shows a circle's details by reusing the parent create-circle form and lets only the circle's
 * creator edit it. updateViewsByOwner hides the form's creation-only views, turns the editable
 * fields on or off by the creator check, and rebuilds the member grid from the circle's user list
 * plus an add tile with id 0 and, for higher levels, a remove tile with id -1. The tile adapter
 * tells these tiles from real users by id and routes taps to adding, removing or viewing a
 * profile. The click handlers open the QR code, member list, exit confirmation and agreement page,
 * and a tagged event asks the presenter to load the circle detail again.
 */
package com.evratix.thinksnsplus.modules.circle.detail.info;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.GridDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.delmember.DelMemberActivity;
import com.evratix.thinksnsplus.modules.circle.addmember.DealMembersActivity;
import com.evratix.thinksnsplus.modules.circle.create.v2.CreateCircleFragmentV2;
import com.evratix.thinksnsplus.modules.circle.edit.members.MembersListActivity;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

public class CircleInfoFragment extends CreateCircleFragmentV2 {


    @BindView(R.id.ll_circle_qr)
    LinearLayout mLlCircleQr;

    @BindView(R.id.line_circle_qr_bottom)
    View mLineQrBottom;

    @BindView(R.id.ll_circle_member)
    LinearLayout mLlCircleMember;
    @BindView(R.id.tv_circle_count)
    TextView mTvCircleMemberCount;

    @BindView(R.id.rv_circle_member)
    RecyclerView mRvCircleMember;


    @BindView(R.id.iv_head_camera)
    ImageView mIvCameraIdentity;// 标示入口

    @BindView(R.id.btn_exit_circle)
    Button mBtnExitCircle;

    @BindView(R.id.tv_charge_unit)
    TextView mTvChargeUnit;

    @BindView(R.id.ll_rule)
    View mCircleAgreement;



    /**
     * Rebuilt from scratch on each updateViewsByOwner and handed to a new adapter, so the grid
     * always matches the latest circle data.
     */
    private List<UserInfoBean> memberList;
    /**
     * Tile ids: real users have ids above 0, and bind uses that to tell them apart from the add
     * tile (0) and the remove tile (-1).
     */
    private final int addMemberId = 0;
    private final int removeMemberId = -1;


    public static CircleInfoFragment newInstance (Bundle bundle) {
        CircleInfoFragment circleInfoFragment = new CircleInfoFragment();
        circleInfoFragment.setArguments(bundle);
        return circleInfoFragment;
    }


    @Override
    protected String setCenterTitle() {
        // The constant-first equals means a null type falls through to the plain circle title
        // rather than throwing.
        return getString("organize".equals(getType())? R.string.original_title_info : R.string.circle_info);

    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.save);
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Five members per row, with 15dp spacing converted to pixels for both directions.
        mRvCircleMember.setLayoutManager(new GridLayoutManager(mActivity, 5));
        int spanSize = ConvertUtils.dp2px(mActivity, 15);
        mRvCircleMember.addItemDecoration(new GridDecoration(spanSize, spanSize));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // throttleFirst over a 1 ms window drops only taps within 1 ms of an accepted one: taps at
        // 0 and 0.5 ms open one screen, taps at 0 and 2 ms open two.
        RxView.clicks(mLlCircleQr)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MyCodeActivity.start(getContext(), 4, null, mCircleInfo);
                    }
                });

        RxView.clicks(mLlCircleMember)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MembersListActivity.start(mActivity, mCircleInfo);
                    }
                });

        RxView.clicks(mBtnExitCircle)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The exit request runs only from the popup's confirm callback; on success
                        // exitCircleSuccess closes the host activity.
                        showDeleteTipPopupWindow(getString(R.string.exist_circle), () -> mPresenter.exitCircle(mBtnExitCircle, mCircleInfo), true);
                    }
                });

        RxView.clicks(mCircleAgreement)
                .throttleFirst(1, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        CustomWEBActivity.start(mActivity, ApiConfig.APP_PATH_CIRCLE_AGREEMENT, getString(R.string.circle_rule));
                    }
                });
    }

    @Override
    protected void checkInputEnabled() {
        // Save is enabled only when both name and introduction are non-blank after trimming; a
        // name of "  " keeps it disabled.
        mToolbarRight.setEnabled(
                !TextUtils.isEmpty(mEtCircleName.getEditableText().toString().trim())
                        && !TextUtils.isEmpty(mTvCircleIntroduce.getText().toString().trim()));
    }

    @Override
    protected void updateViewsByOwner() {
        super.updateViewsByOwner();
        // The charge unit label shows the currency name the presenter reports.
        mTvChargeUnit.setText(mPresenter.getGoldName());
        mTvChargeUnit.setVisibility(View.VISIBLE);
        mTvCircleHead.setVisibility(View.GONE);
        mTvUseAgreeMent.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.GONE);
        mCircleAgreement.setVisibility(View.VISIBLE);


        boolean isOwner = mCircleInfo.getUser_level() > 1;
        isOwner = mCircleInfo.getCreator_user_id() == AppApplication.getMyUserId();

        // Save and editing rights follow the creator check assigned just above, the current user's
        // id compared to the circle creator's id.
        mToolbarRight.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // 仅圈主可修改圈头像
        mLlHeadContainer.setEnabled(isOwner);
        mIvCameraIdentity.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // 仅圈主可修改圈名称、圈介绍、所在地、圈类型
        mEtCircleName.setEnabled(isOwner);
        mLlCircleIntro.setEnabled(isOwner);
        mLlTypeContainer.setEnabled(isOwner);
        mLlLocationContainer.setEnabled(isOwner);
        // Audit, member-follow and hand-over rows show for the creator only, while the block row
        // is always hidden on this screen.
        mRootView.findViewById(R.id.ll_audit).setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.ll_member_follow).setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.ll_block).setVisibility(View.GONE);
        mRootView.findViewById(R.id.ll_gone_to_org).setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the button's layout space for the creator, where GONE would shift the
        // views below it.
        mBtnExitCircle.setVisibility(isOwner ? View.INVISIBLE : View.VISIBLE);
        mLlCircleQr.setVisibility(View.VISIBLE);
        mLineQrBottom.setVisibility(View.VISIBLE);
        mLlCircleMember.setVisibility(View.VISIBLE);
        // ~n 成员 n 个
        mTvCircleMemberCount.setText(getString(R.string.circle_user_nums_format, mCircleInfo.getFollowers_count()));
        // A fresh list each time keeps repeated updates from stacking extra add or remove tiles.
        memberList = new ArrayList<>();
        // 获取圈子成员 userList
        memberList.addAll(mCircleInfo.getUserList());
        UserInfoBean addMember = new UserInfoBean(Long.valueOf(addMemberId), getString(R.string.chat_edit_group_add_member));
        memberList.add(addMember);
        // 等级大于 1 时显示移除成员入口
        if (mCircleInfo.getUser_level() > 1) {
            UserInfoBean removeMember = new UserInfoBean(Long.valueOf(removeMemberId), getString(R.string.chat_edit_group_remove_member_2));
            memberList.add(removeMember);
        }
        mRvCircleMember.setAdapter(createMemberAdapter());
    }

    @Override
    public void exitCircleSuccess(String msg) {
        super.exitCircleSuccess(msg);
        mActivity.finish();
    }

    private CommonAdapter<UserInfoBean> createMemberAdapter() {
        return new CommonAdapter<UserInfoBean>(mActivity, R.layout.item_circle_member_circle_info, memberList) {
            @Override
            protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
                bind(holder, userInfoBean, position);
            }

            // A positive id loads the real avatar; the id 0 add tile gets the plus icon, and any
            // other non-positive id, such as -1, gets the minus icon, with the verify badge hidden
            // for both.
            protected void bind(ViewHolder holder, UserInfoBean userInfoBean, int poition) {
                UserAvatarView userAvatarView = holder.getView(R.id.iv_head_icon);
                holder.setText(R.id.tv_name, userInfoBean.getName());
                if (userInfoBean.getUser_id() != null && userInfoBean.getUser_id() > 0) {
                    // 加载成员头像
                    ImageUtils.loadUserHead(userInfoBean, userAvatarView, false);
                } else {
                    // 加载加号或减号
                    userAvatarView.getIvAvatar().setImageResource(addMemberId == userInfoBean.getUser_id() ? R.mipmap.btn_chatdetail_add : R.mipmap.btn_chatdetail_reduce);
                    // 隐藏认证图标
                    userAvatarView.getIvVerify().setVisibility(View.GONE);
                }

                holder.getConvertView()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The Long id is unboxed for the int compare: 0 opens add-members,
                                // -1 opens remove-members with the flag set, and any other id
                                // opens a profile.
                                if (userInfoBean.getUser_id() == addMemberId) {// 添加成员
                                    DealMembersActivity.start(getContext(), mCircleInfo, false);
                                } else if (userInfoBean.getUser_id() == removeMemberId) {// 移除成员
                                    DelMemberActivity.start(getContext(), mCircleInfo, true);
                                } else {// 查看成员详情
                                    // 非圈主且未开启互加好友时不能查看主页
                                    if (mCircleInfo.getCreator_user_id() != AppApplication.getMyUserId() && mCircleInfo.getIs_mutual() != 1) {
                                        showSnackWarningMessage("未开启互加好友权限");
                                        return;
                                    }
                                    PersonalCenterFragment.start(mActivity, userInfoBean);

                                }
                            }
                        });
            }
        };
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Any post with this tag asks the presenter to reload the current circle; the string payload
     * is ignored.
     */
    @Subscriber(tag = "event_update_circle_info_when_operite")
    public void getCircleUpdated(String result) {
        mPresenter.getCircleDetail(mCircleInfo);
    }




}
