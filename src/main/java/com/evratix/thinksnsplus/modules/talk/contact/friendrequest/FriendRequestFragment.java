package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindowWithSpace;
import com.evratix.common.utils.recycleviewdecoration.CustomLinearDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.modules.home.mine2.realname.RealNameActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *
 * @desc 申请通知
 */
public class FriendRequestFragment extends TSListFragment<FriendRequestContract.Presenter, FriendRequestBean>
        implements FriendRequestContract.View {
    @Inject
    public FriendRequestPresenter presenter;
    private ActionPopupWindowWithSpace actionPopup;

    /*************************
     * init
     ****************************/

    public static FriendRequestFragment newInstance() {
        FriendRequestFragment fragment = new FriendRequestFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                FriendRequestComponentImpl
                        .builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .friendRequestModule(new FriendRequestModule(FriendRequestFragment.this))
                        .build()
                        .inject(FriendRequestFragment.this);
                subscriber.onCompleted();
            }
        }).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.requestNetData(mMaxId, false);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.apply_notify);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new CustomLinearDecoration(0,
                getResources().getDimensionPixelSize(R.dimen.divider_line),
                0,
                0,
                ContextCompat.getDrawable(getContext(), R.drawable.shape_recyclerview_grey_divider));
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is asked for once, in onResume, which follows at once: a second answer, taken
        // before an agree, could land after it and show the row pending again.
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<FriendRequestBean>(getContext(), R.layout.item_friend_request, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, FriendRequestBean friendRequestBean, int position) {
                convertBean(holder, friendRequestBean, position);
            }

            protected void convertBean(ViewHolder holder, final FriendRequestBean friendRequestBean, final int position) {

                ImageUtils.loadUserHead(friendRequestBean.getUser(), holder.<UserAvatarView>getView(R.id.iv_headpic), false);
                holder.getTextView(R.id.tv_name).setText(friendRequestBean.getUser().getName());
                TextView tvDes = holder.getTextView(R.id.tv_des);
                TextView tvRemark = holder.getTextView(R.id.tv_remark);
                tvDes.setText(getRequestDescription(friendRequestBean));
                String remark = getRemarkText(friendRequestBean);
                tvRemark.setText(remark);
                tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
                final TextView tvRefuse = holder.getTextView(R.id.tv_refuse);
                final TextView tvAgree = holder.getTextView(R.id.tv_agree);
                TextView tvState = holder.getTextView(R.id.tv_state);
                if (friendRequestBean.getStatus() == 0) {
                    tvAgree.setVisibility(View.VISIBLE);
                    tvRefuse.setVisibility(View.VISIBLE);
                    tvState.setVisibility(View.GONE);
                } else {
                    tvAgree.setVisibility(View.GONE);
                    tvRefuse.setVisibility(View.GONE);
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText(friendRequestBean.getStatus() == 1 ? getString(R.string.agreed) : getString(R.string.refused));
                }
                RxView.clicks(holder.getView(R.id.iv_headpic))
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                PersonalCenterFragment.startToPersonalCenter(mContext, friendRequestBean.getUser());
                            }
                        });

                RxView.clicks(tvRefuse)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                presenter.refuseRequest(friendRequestBean.getId(), position);
                            }
                        });
                RxView.clicks(tvAgree)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (friendRequestBean.getCircleListBean() == null) {
                                    presenter.agreeRequest(friendRequestBean.getId(), position, 0);
                                    return;
                                }
                                if (!TextUtils.isEmpty(friendRequestBean.getRemark()) && friendRequestBean.getRemark().startsWith("申请加入")) {// 是申请加入圈子的添加申请，而不是加好友的通知
                                    presenter.agreeRequest(friendRequestBean.getId(), position, 0);
                                } else if (!friendRequestBean.getCircleListBean().getHas_followed() && friendRequestBean.getCircleListBean().getIs_realname() == 1
                                        && AppApplication.getLoginAuth()
                                        .getUser()
                                        .getVerified()
                                        .getStatus() != 1) {// 没有认证
                                    String typeName = friendRequestBean.getCircleListBean().getType().equals("topic") ? "圈子" : "组织";
                                    showApplyPopup(getString(R.string.join_circle_apply_des, typeName), false, friendRequestBean, position);
                                    actionPopup.show();
                                } else
                                    /* 没有付费 */
                                    if (!friendRequestBean.getCircleListBean().getHas_followed() && friendRequestBean.getCircleListBean().getIs_charge() == 1) {
                                        String typeName = friendRequestBean.getCircleListBean().getType().equals("topic") ? "圈子" : "组织";
                                        showApplyPopup(getString(R.string.join_circle_apply_pay_des,
                                                typeName,
                                                friendRequestBean.getCircleListBean().getCharge(),
                                                presenter.getGoldName()), true, friendRequestBean, position);
                                        actionPopup.show();
                                    } else {
                                        presenter.agreeRequest(friendRequestBean.getId(), position, 0);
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
    /*************************
     * other
     ****************************/

    /**
     * 拒绝好友的请求
     */
    @Override
    public void refuseStatus(boolean isSuccess, int position) {
        if (isSuccess) {
            mListDatas.get(position).setStatus(2);
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            String type = mListDatas.get(position).getType();
            boolean isGroup = "group".equals(type) || "topic".equals(type) || "organize".equals(type);
            showSnackSuccessMessage(!isGroup ? getString(R.string.refused_friend_request)
                    : getString(R.string.refused_group_request));
        } else {
            showSnackErrorMessage(getString(R.string.request_fail));
        }
    }

    /**
     * @param isSuccess 同意结果
     * @param position  同意的第几个请求
     */
    @Override
    public void agreeStatus(boolean isSuccess, int position) {
        if (isSuccess) {
            mListDatas.get(position).setStatus(1);
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            showSnackSuccessMessage(getString(R.string.agreed_friend_request));
        } else {
            showSnackErrorMessage(getString(R.string.request_fail));
        }
    }

    /**
     * 申请弹窗
     */
    private void showApplyPopup(String description, final boolean isPay, final FriendRequestBean bean, final int position) {
        ActionPopupWindowWithSpace.Builder builder = new ActionPopupWindowWithSpace.Builder();
        builder.with(mActivity)
                .isFocus(true)
                .parentView(mRootView)
                .desStr(description)
                .desClickListener(() -> actionPopup.dismiss())
                .bottomStr(getString(!isPay ? R.string.ppw_go_verify : R.string.ppw_go_pay))
                .bottom2Str(getString(R.string.cancel))
                .bottomClickListener(() -> {
                    if (!isPay) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bundle_data", AppApplication.getLoginAuth().getUser().getVerified());
                        RealNameActivity.start(getContext(), bundle);
                    } else {
                        if (AppApplication.getLoginAuth().getUser().getCurrency().getSum() >= bean.getCircleListBean().getCharge()) {
                            presenter.agreeRequest(bean.getId(), position, bean.getCircleListBean().getCharge());
                        } else {
                            showSnackWarningMessage(getString(R.string.join_circle_charge_not_enough, presenter.getGoldName()));
                        }
                    }
                    actionPopup.dismiss();
                })
                .bottom2ClickListener(() -> actionPopup.dismiss());

        actionPopup = builder.build();
    }

    private String getRequestDescription(FriendRequestBean friendRequestBean) {
        String tvDesc;
        switch (friendRequestBean.getType()) {
            case "group":// 群组
                tvDesc = friendRequestBean.getRemark();
                break;
            case "local": // 同城
                tvDesc = getString(R.string.des_add_friend_by_what, getString(R.string.same_city));
                break;
            case "new":// 萌新
                tvDesc = getString(R.string.des_add_friend_by_what, getString(R.string.mengxin_friend));

                break;
            case "old":
                tvDesc = getString(R.string.des_add_friend_by_what, getString(R.string.old_friend));

                break;
            case "nearby":// 附近
                tvDesc = friendRequestBean.getAmount() > 0 ? getString(R.string.des_add_friend_by_what_and_flower, getString(R.string.nearby_friend), friendRequestBean.getAmount()) : getString(R.string.des_add_friend_by_what, getString(R.string.nearby_friend));
                break;

            case "mail": // 通讯录
                tvDesc = getString(R.string.des_add_friend_by_what, getString(R.string.contact_friend));
                break;
            case "half":
                tvDesc = getString(R.string.des_add_friend_by_what, getString(R.string.half_friend));
                break;
            case "other":
                tvDesc = getString(R.string.des_add_friend_by_what, getString(R.string.other_friend));
                break;
            case "organize"://组织邀请
                tvDesc = friendRequestBean.getRemark().contains("邀请") ? friendRequestBean.getRemark() : friendRequestBean.getRemark();
                break;
            case "topic"://话题邀请
                tvDesc = friendRequestBean.getRemark().contains("邀请") ? friendRequestBean.getRemark() : friendRequestBean.getRemark();
                break;
            default:
                tvDesc = getString(R.string.des_add_friend_by_what, getString(R.string.other_friend));
                break;

        }
        return tvDesc;
    }

    private String getRemarkText(FriendRequestBean friendRequestBean) {
        String remark = "";
        switch (friendRequestBean.getType()) {
            case "group":// 群组
            case "topic":// 邀请
            case "organize":// 邀请
                remark = "";
                break;
            default:
                remark = TextUtils.isEmpty(friendRequestBean.getRemark()) ? "" :
                        "申请理由：" + friendRequestBean.getRemark();
                break;
        }
        return remark;
    }
}
