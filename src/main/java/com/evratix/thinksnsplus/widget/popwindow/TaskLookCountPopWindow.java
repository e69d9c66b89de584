/*
 * Shows a bottom popup reporting how many likes were received and how many coins they earned, or
 * only the coins when no like count is set. The constructor reads both counts from TBuilder, fills
 * the two text views with coloured, bold, enlarged spans, and wires the close button. A negative
 * like count, which is the builder default, hides the like line and switches to another reward
 * string whose highlight starts at a different index. show toggles the popup at the bottom of the
 * screen.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.common.utils.SkinUtils;
import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;

public class TaskLookCountPopWindow extends CustomPopupWindow {

    private int likeCount;
    private int coinsCount;

    public static TBuilder builder() {
        return new TBuilder();
    }

    /**
     * After the base setup, the window is forced to full width and content height.
     */
    @Override
    protected void initLayout() {
        super.initLayout();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TaskLookCountPopWindow(TBuilder builder) {
        super(builder);
        likeCount = builder.likeCount;
        coinsCount = builder.coinsCount;
        TextView tvLikeCount = (TextView) mContentView.findViewById(R.id.tv_liked_count);
        TextView tvRewardCount = (TextView) mContentView.findViewById(R.id.tv_reward_count);
        TextView tvExit = (TextView) mContentView.findViewById(R.id.tv_close);

        // Any negative like count hides the like line; zero still shows it.
        tvLikeCount.setVisibility(likeCount >= 0 ? View.VISIBLE : View.GONE);

        // The like count and the coin count each go into their own string resource. The coin
        // string also carries the gold unit name from the repository.
        if (likeCount >= 0) {
            String likeCountText = mActivity.getString(R.string.coins_rule_passive_like_count, likeCount);
            String rewardCountText = mActivity.getString(R.string.coins_rule_get_coins_count, coinsCount, DynamicRepository.getGoldName(mActivity.getApplicationContext()));

            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(likeCountText);
            // Colours the like text from index 4 up to one character before the end. For a
            // 15-character string that covers indices 4 to 14, leaving the last character plain.
            spannableString1.setSpan(new ForegroundColorSpan(SkinUtils.getColor(R.color.themeColor)), 4, likeCountText.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder(rewardCountText);
            // The reward text runs from index 2 up to two characters before the end in theme
            // colour, bold and 30dp. For a 12-character string that covers indices 2 to 10. With
            // SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take on the style,
            // but text inserted at its start would not.
            spannableString2.setSpan(new ForegroundColorSpan(SkinUtils.getColor(R.color.themeColor)), 2, rewardCountText.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 2, rewardCountText.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString2.setSpan(new AbsoluteSizeSpan(30, true), 2, rewardCountText.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvLikeCount.setText(spannableString1);
            tvRewardCount.setText(spannableString2);
        } else {
            // Without a like count, a different reward string is used. Its styled range starts at
            // index 4 and still stops two characters before the end. The string must have at least
            // six characters, or setSpan throws on a start past its end.
            String rewardCountText = mActivity.getString(R.string.coins_rule_reward_count, coinsCount, DynamicRepository.getGoldName(mActivity.getApplicationContext()));
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder(rewardCountText);
            spannableString2.setSpan(new ForegroundColorSpan(SkinUtils.getColor(R.color.themeColor)), 4, rewardCountText.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 4, rewardCountText.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString2.setSpan(new AbsoluteSizeSpan(30, true), 4, rewardCountText.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvRewardCount.setText(spannableString2);
        }
        // The close text hides the popup with no throttling.
        tvExit.setOnClickListener(v -> hide());
    }

    /**
     * Same toggle as the reward popup: dismiss if visible; otherwise dim to mAlpha and show at the
     * bottom centre, on the parent view if set, else on the content view.
     */
    @Override
    public void show() {
        if (isShowing()) {
            this.dismiss();
        } else {
            setWindowAlpha(mAlpha);
            if (mParentView == null) {
                // 默认底部显示
                showAtLocation(mContentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                // 默认底部显示
                showAtLocation(mParentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * Overrides keep returning TBuilder, so likeCount and coinsCount can be chained after any base
     * option. coinsCount defaults to 0 when never set.
     */
    public static final class TBuilder extends Builder {
        private int likeCount = -1;// 被点赞数量 负值表示不显示
        private int coinsCount;//获取的金币数量

        public TBuilder likeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public TBuilder coinsCount(int coinsCount) {
            this.coinsCount = coinsCount;
            return this;
        }

        @Override
        public TBuilder backgroundAlpha(float alpha) {
            super.backgroundAlpha(alpha);
            return this;
        }

        @Override
        public TBuilder width(int width) {
            super.width(width);
            return this;
        }

        @Override
        public TBuilder height(int height) {
            super.height(height);
            return this;
        }

        @Override
        public TBuilder with(Activity activity) {
            super.with(activity);
            return this;
        }

        @Override
        public TBuilder contentView(int contentViewId) {
            super.contentView(contentViewId);
            return this;
        }

        @Override
        public TBuilder parentView(View parentView) {
            super.parentView(parentView);
            return this;
        }

        @Override
        public TBuilder isWrap(boolean isWrap) {
            super.isWrap(isWrap);
            return this;
        }

        @Override
        public TBuilder customListener(CustomPopupWindowListener customListener) {
            super.customListener(customListener);
            return this;
        }

        @Override
        public TBuilder isOutsideTouch(boolean outsideTouch) {
            super.isOutsideTouch(outsideTouch);
            return this;
        }

        @Override
        public TBuilder isFocus(boolean focus) {
            super.isFocus(focus);
            return this;
        }

        @Override
        public TBuilder backgroundDrawable(Drawable backgroundDrawable) {
            super.backgroundDrawable(backgroundDrawable);
            return this;
        }

        @Override
        public TBuilder animationStyle(int animationStyle) {
            super.animationStyle(animationStyle);
            return this;
        }

        /**
         * Always uses ppw_for_looktaskcount and wrap mode, overriding any earlier contentView or
         * isWrap call.
         */
        @Override
        public TaskLookCountPopWindow build() {
            contentViewId = R.layout.ppw_for_looktaskcount;
            isWrap = true;
            return new TaskLookCountPopWindow(this);
        }
    }
}
