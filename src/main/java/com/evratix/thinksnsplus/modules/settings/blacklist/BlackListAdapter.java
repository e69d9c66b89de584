/*
 * Renders each blocked user as a list row showing the name, intro and round avatar, and sets up
 * two tap handlers per row. convert passes through bindUserInfo to bindUserView. A tap on the
 * remove button calls the shared presenter's removeBlackList with the row position. A tap anywhere
 * else on the row opens that user's personal center.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.content.Context;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BlackListAdapter extends CommonAdapter<UserInfoBean> {
    /**
     * Shared by every row, so remove requests from all rows go to this one presenter.
     */
    private BlackListContract.Presenter presenter;

    BlackListAdapter(Context context, int layoutId, List<UserInfoBean> datas, BlackListContract.Presenter presenter) {
        super(context, layoutId, datas);
        this.presenter = presenter;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        bindUserInfo(holder, userInfoBean, position);
    }

    protected void bindUserInfo(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        bindUserView(holder, userInfoBean, position);
    }

    private void bindUserView(ViewHolder holder, final UserInfoBean userInfoBean, final int position) {
        // throttleFirst lets the first tap through and drops the rest for one second: taps at 0 ms
        // and 400 ms send one removal, and a tap at 1200 ms sends another. The position sent is
        // the one captured when this row was bound.
        RxView.clicks(holder.getView(R.id.tv_remove_black_list))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> presenter.removeBlackList(position));
        holder.setText(R.id.tv_name, userInfoBean.getName());
        // A null or empty intro falls back to the default intro string, so the signature line
        // never shows blank.
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(userInfoBean.getIntro()) ?
                getContext().getString(R.string.intro_default) : userInfoBean.getIntro());
        ImageUtils.loadCircleUserHeadPic(userInfoBean, holder.getView(R.id.iv_headpic));
        // 查看个人中心
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> openPersonalCenter(getContext(), userInfoBean));
    }

    private void openPersonalCenter(Context context, UserInfoBean userInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(context, userInfoBean);
    }
}
