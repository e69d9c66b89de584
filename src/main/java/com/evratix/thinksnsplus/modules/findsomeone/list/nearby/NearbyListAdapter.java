/*
 * Binds each NearbyBean row of the nearby list. convert passes to bindItem, which only fills the
 * user part: follow toggle, name, signature, like count and avatar. Taps on the follow box and on
 * the whole row each go through a one-second throttle and then reach the presenter. The adapter
 * only picks which presenter call to make, using the user's follow flags.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.youshi8app.youshi.R;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.ColorPhrase;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class NearbyListAdapter extends CommonAdapter<NearbyBean> {

    /**
     * The lambdas below read this field when a click arrives rather than at bind time, so
     * setPresenter also redirects clicks on rows already bound.
     */
    private FindSomeOneNearbyListContract.Presenter presenter;

    public NearbyListAdapter(Context context, int layoutId, List<NearbyBean> datas, FindSomeOneNearbyListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }

    @Override
    protected void convert(final ViewHolder holder, final NearbyBean nearbyBean, final int position) {
        bindItem(holder, nearbyBean, position);
    }

    /**
     * Overridable step between convert and the user binding.
     */
    protected void bindItem(final ViewHolder holder, final NearbyBean nearbyBean, final int position) {
        bindUserInfo(holder, nearbyBean, position);
    }

    /**
     * 用户信息与关注按钮
     *
     * @param holder
     * @param nearbyBean
     * @param position
     */
    private void bindUserInfo(final ViewHolder holder, final NearbyBean nearbyBean, final int position) {

        final UserInfoBean userinfo = nearbyBean.getUser();
        // A row whose bean has no user gets none of the updates below, including click handling.
        if (userinfo == null) {
            return;
        }
        final CheckBox follow = holder.getView(R.id.iv_user_follow);
        // The default padding is 10 on the sides and 5 top and bottom. The mutual-follow branch
        // replaces it with 5 all round, so resetting it here keeps a recycled row from holding on
        // to that narrower padding.
        follow.setPadding(mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_10dp),
                mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_5dp),
                mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_10dp),
                mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_5dp));
        // There are three states. Both flags true gives the mutual label, checked; isFollower
        // alone gives followed, checked; anything else gives add_follow, unchecked. For example,
        // isFollowing true with isFollower false falls through to add_follow.
        if (userinfo.isFollowing() && userinfo.isFollower()) {
            follow.setText(com.evratix.thinksnsplus.R.string.followed_eachother);
            follow.setChecked(true);
            follow.setPadding(mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_5dp),
                    mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_5dp),
                    mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_5dp),
                    mContext.getResources().getDimensionPixelOffset(com.evratix.thinksnsplus.R.dimen.button_follow_margin_5dp));
        } else if (userinfo.isFollower()) {
            follow.setText(com.evratix.thinksnsplus.R.string.followed);
            follow.setChecked(true);

        } else {
            follow.setText(com.evratix.thinksnsplus.R.string.add_follow);
            follow.setChecked(false);
        }

        // throttleFirst lets the first click through and drops further ones within one second, so
        // rapid taps issue one follow request.
        RxView
                .clicks(holder.getView(R.id.iv_user_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (presenter.handleTouristControl()) {
                        return;
                    }
                    // A tap on a deleted user does nothing.
                    if (userinfo.getHas_deleted()) {
                        return;
                    }
                    // The flags are read at click time from the same bean, so any change to the
                    // bean since binding decides the call. Both checked states lead to
                    // cancleFollowUser, and only the unchecked state calls followUser.
                    if (userinfo.isFollowing() && userinfo.isFollower()) {
                        // 取关
                        presenter.cancleFollowUser(position, userinfo);
                    } else if (userinfo.isFollower()) {
                        // 取关
                        presenter.cancleFollowUser(position, userinfo);
                    } else {
                        // 加关注
                        presenter.followUser(position, userinfo);
                    }

                });

        // The button is hidden on the signed-in user's own row, so nobody is offered a follow
        // button for themselves.
        holder.getView(R.id.iv_user_follow).setVisibility(userinfo.getUser_id() ==
                AppApplication.getMyUserId() ? View.GONE : View.VISIBLE);
        holder.setText(com.bigkoo.pickerview.R.id.tv_name, userinfo.getName());
        // Falls back to intro_default when the intro is null or empty.
        holder.setText(com.evratix.thinksnsplus.R.id.tv_user_signature, TextUtils.isEmpty(userinfo.getIntro()) ? getContext().getString(com.evratix.thinksnsplus.R.string.intro_default) : userinfo.getIntro());
        // String concatenation turns the count into text. ColorPhrase receives it between < and >,
        // the separator pair given to withSeparator, with themeColor as inner color and the
        // assist-text color as outer color. For a count of 12 the input is 点赞 <12>.
        String feep_count = userinfo.getExtra().getLikes_count() + "";
        CharSequence format = ColorPhrase.from("点赞 <" + (TextUtils.isEmpty(feep_count) ? "0" : feep_count) + ">")
                .withSeparator("<>")
                .innerColor(ContextCompat.getColor(getContext(), com.evratix.thinksnsplus.R.color.themeColor))
                .outerColor(ContextCompat.getColor(getContext(), com.evratix.thinksnsplus.R.color.normal_for_assist_text))
                .format();
        ((TextView) holder.getView(com.evratix.thinksnsplus.R.id.tv_dig_count)).setText(format);
        ImageUtils.loadCircleUserHeadPic(userinfo, ((UserAvatarView) holder.getView(com.evratix.thinksnsplus.R.id.iv_headpic)));// 用户头像

        // Row taps get the same one-second throttle and then go through openUserProfile.
        RxView
                .clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(avoid -> openUserProfile(getContext(), userinfo));
    }

    /**
     * 打开用户个人信息页
     *
     * @param context
     * @param userInfoBean
     */
    private void openUserProfile(Context context, UserInfoBean userInfoBean) {
        // Tourist control is checked first; when it reports true, the profile page is not opened.
        if (presenter.handleTouristControl()) {
            return;
        }
        PersonalCenterFragment.startPersonalCenter(context, userInfoBean);
    }

    public void setPresenter(FindSomeOneNearbyListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
