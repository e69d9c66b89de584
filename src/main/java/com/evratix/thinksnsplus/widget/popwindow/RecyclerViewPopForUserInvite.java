/*
 * Invite-summary popup on top of RecyclerViewPopupWindow: the superclass constructor builds
 * mContentView from the builder and the layout given by getLayoutResId. This constructor then
 * wires the close icon to dismiss, sets the background, and fills in the description, the
 * gold-name tip, the gold income and the invite count from TBuilder. TBuilder re-declares the
 * inherited setters to return TBuilder, so a single chain can mix list settings with the
 * invite-specific values before build.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.widget.popwindow.RecyclerViewPopupWindow;
import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class RecyclerViewPopForUserInvite extends RecyclerViewPopupWindow {


    /**
     * @param builder 构建
     */
    public RecyclerViewPopForUserInvite(TBuilder builder) {
        // mContentView is used right after this call, so the superclass constructor must already
        // have inflated it.
        super(builder);
        mContentView.findViewById(R.id.iv_cancle).setOnClickListener(view -> dismiss());
        mContentView.setBackgroundResource(R.drawable.video_list_comment_bg);
        TextView tvDes = (TextView) mContentView.findViewById(com.youshi8app.youshi.R.id.tv_des);
        TextView tvGoldIncome = (TextView) mContentView.findViewById(R.id.tv_gold_income);
        TextView tvInviteNum = (TextView) mContentView.findViewById(R.id.tv_invite);
        TextView tvGoldNameTip = (TextView) mContentView.findViewById(R.id.tv_gold_income_tip2);

        // A null or empty description or gold name keeps the layout's text. Gold and invite count
        // are always written and show "0" when never set; for example, gold(150) displays "150".
        if (!TextUtils.isEmpty(builder.des)) {
            tvDes.setText(builder.des);
        }
        if (!TextUtils.isEmpty(builder.goldName)) {
            tvGoldNameTip.setText(builder.goldName);
        }
        tvGoldIncome.setText(String.valueOf(builder.gold));
        tvInviteNum.setText(String.valueOf(builder.inviteNum));

    }

    public static TBuilder builder() {
        return new TBuilder();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_recyclerview_pop_user_invite;
    }

    /**
     * The overrides only narrow the return type to TBuilder, so des, gold, goldName and inviteNum
     * can still be chained after any inherited setter.
     */
    public static class TBuilder extends RecyclerViewPopupWindow.Builder {
        public String des;
        private int gold;
        private String goldName;
        private int inviteNum;

        @Override
        public TBuilder with(Activity activity) {
            super.with(activity);
            return this;
        }

        public TBuilder des(String des) {
            this.des = des;
            return this;
        }

        public TBuilder gold(int gold) {
            this.gold = gold;
            return this;
        }

        public TBuilder goldName(String gold) {
            this.goldName = gold;
            return this;
        }

        public TBuilder inviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
            return this;
        }

        @Override
        public TBuilder adapter(CommonAdapter adapter) {
            super.adapter(adapter);
            return this;
        }

        @Override
        public TBuilder parentView(View parentView) {
            super.parentView(parentView);
            return this;
        }

        @Override
        public TBuilder isOutsideTouch(boolean isOutsideTouch) {
            super.isOutsideTouch(isOutsideTouch);
            return this;
        }

        @Override
        public TBuilder iFocus(boolean iFocus) {
            super.iFocus(iFocus);
            return this;
        }

        @Override
        public TBuilder alpha(float alpha) {
            super.alpha(alpha);
            return this;
        }

        @Override
        public TBuilder asVertical() {
            super.asVertical();
            return this;
        }

        @Override
        public TBuilder asHorizontal() {
            super.asHorizontal();
            return this;
        }

        @Override
        public TBuilder asGrid(int spanCount) {
            super.asGrid(spanCount);
            return this;
        }

        /**
         * 设置item之间的间距
         *
         * @param space 间距数值
         * @return builder
         */
        @Override
        public TBuilder itemSpacing(int space) {
            super.itemSpacing(space);
            return this;
        }

        @Override
        public RecyclerViewPopForUserInvite build() {
            super.build();
            // The popup is constructed from this TBuilder so that its constructor can read the
            // invite-specific fields.
            return new RecyclerViewPopForUserInvite(this);
        }
    }


}
