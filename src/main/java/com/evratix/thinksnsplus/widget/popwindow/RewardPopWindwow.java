/*
 * Builds a bottom popup where the user picks a gift from a four-column grid, taps the same gift
 * again to raise the quantity, and then confirms. The constructor settles the gift list and calls
 * initView. initView wires the grid adapter, the item click listener, and the throttled reward and
 * close buttons. The click listener keeps the chosen gifts in mSelectGiftList and the last tapped
 * index in position. The reward button passes that same list to the OnSureClickListener. Instances
 * come from TBuilder, whose build fixes the layout and wrap mode.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.klinker.android.link_builder.Link;
import com.trycatch.mysnackbar.ScreenUtil;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.GiftBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class RewardPopWindwow extends CustomPopupWindow {

    private CommonAdapter<GiftBean> adapter;
    private List<GiftBean> mSelectGiftList;// 选中的打赏内容集合
    private List<GiftBean> mGiftList;// 打赏内容集合
    private String mGoldName;// 打赏要使用的单位/人民币/金币
    private OnSureClickListener mOnSureClickListener;
    /**
     * A value of -1 means nothing has been chosen yet. The first item click uses it to create
     * mSelectGiftList and enable the reward button.
     */
    private int position = -1;// 记录上次选中的位置

    /**
     * The gift list falls back from the builder to the repository, and then to an empty list with
     * an error log, so mGiftList is non-null before initView runs. initView must come last because
     * it reads mGiftList, mGoldName and the listener.
     */
    public RewardPopWindwow(TBuilder builder) {
        super(builder);
        mGiftList = builder.mGiftList;
        mGoldName = builder.mGoldName;
        mOnSureClickListener = builder.mOnSureClickListener;

        if (mGiftList == null) {
            // 如果没有从外部传入
            mGiftList = DynamicRepository.getGiftList();
        }

        if (mGiftList == null) {
            mGiftList = new ArrayList<>();
            Log.e("reward", "gif info not config");
        }

        initView();
    }

    public static TBuilder builder() {
        return new TBuilder();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView rvGifts = (RecyclerView) mContentView.findViewById(R.id.rv_gifts);
        TextView tvReward = (TextView) mContentView.findViewById(R.id.tv_reward);
        TextView tvRecharge = (TextView) mContentView.findViewById(R.id.tv_recharge);
        ImageView ivCancle = (ImageView) mContentView.findViewById(R.id.iv_cancle);
        View vNavigationBar = mContentView.findViewById(R.id.v_navagator_height);
        tvReward.setText(R.string.reward);
        // Sets the bottom spacer to the navigation bar height when a bar exists, and to 1 px
        // otherwise.
        if (ScreenUtil.isNavigationBarExist(mActivity)) {
            int navigationBarHeight = DeviceUtils.getNavigationBarHeight(mContentView.getContext().getApplicationContext());
            vNavigationBar.getLayoutParams().height = navigationBarHeight;
        } else {
            vNavigationBar.getLayoutParams().height = 1;
        }
        // Formats the balance line from the unit name and the current gold count. A tap anywhere
        // on the view opens MineCoinsActivity.
        String currentCatcoins = mActivity.getString(R.string.current_catcoins, mGoldName, AppApplication.getMyGoldCount());
        tvRecharge.setText(currentCatcoins);
        tvRecharge.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, MineCoinsActivity.class)));
        // Styles only the last three characters, in white with no underline; the span's onClick is
        // empty. For a 20-character string the span covers indices 17 to 20. The string needs at
        // least three characters, or setSpan throws.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(currentCatcoins);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(SkinUtils.getColor(R.color.white));
                ds.setUnderlineText(false);
            }
        }, currentCatcoins.length() - 3, currentCatcoins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvRecharge.setText(spannableString);
        tvRecharge.setMovementMethod(LinkMovementMethod.getInstance());
        // Four gifts per row.
        rvGifts.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Each cell shows the gift name, the price converted by numberConvert followed by
        // mGoldName, and the icon. The icon is requested at the spacing_big_large size in both
        // dimensions. A gift without an icon shows the bundled gift drawable instead.
        adapter = new CommonAdapter<GiftBean>(mActivity, R.layout.item_reward_gift, mGiftList) {
            @Override
            protected void convert(ViewHolder holder, GiftBean gift, int position) {

                holder.setText(R.id.tv_gitf_type, gift.getName());
                holder.setText(R.id.tv_gitf_amount, ConvertUtils.numberConvert(gift.getPrice()) + mGoldName);
                if (gift.getIcon() != null) {
                    Glide.with(ivCancle.getContext())
                            .load(ImageUtils
                                    .getImageResizeUrl(gift.getIcon().getVendor(),
                                            gift.getIcon().getUrl(), holder.getConvertView().getResources().getDimensionPixelOffset(R.dimen.spacing_big_large),
                                            holder.getConvertView().getResources().getDimensionPixelOffset(R.dimen.spacing_big_large), 100))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.shape_default_image)
                            .error(R.drawable.shape_default_error_image)
                            .into(holder.getImageViwe(R.id.iv_gift_icon));
                } else {
                    holder.getImageViwe(R.id.iv_gift_icon).setImageResource(R.mipmap.ico_catreward_gift);
                }
            }

        };

        rvGifts.setAdapter(adapter);
        // The listener keeps the container and count views it last highlighted, so it can clear
        // them before marking the newly tapped cell.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            private View mLastRlGift = null;
            private TextView mLastTvCount = null;

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Removes the previous cell's highlight background and hides its count badge. Then
                // it takes the tapped cell's views and shows them as selected.
                if (mLastRlGift != null) {
                    mLastRlGift.setBackground(null);
                }

                if (mLastTvCount != null) {
                    mLastTvCount.setVisibility(View.GONE);
                }
                mLastRlGift = holder.itemView.findViewById(R.id.ff_container);
                mLastTvCount = (TextView) holder.itemView.findViewById(R.id.tv_count);
                mLastTvCount.setVisibility(View.VISIBLE);

                mLastRlGift.setBackgroundResource(R.drawable.shape_reward_item_bg);

                // First selection only: creates the list, records the index, and enables the
                // reward button.
                if (RewardPopWindwow.this.position == -1) {
                    mSelectGiftList = new ArrayList<>();
                    RewardPopWindwow.this.position = position;
                    tvReward.setEnabled(true);
                }
                // Tapping a different gift restarts the selection. Tapping the same gift again
                // appends another copy, so three taps on one gift leave three identical entries.
                if (RewardPopWindwow.this.position != position) {
                    mSelectGiftList.clear();
                }
                mSelectGiftList.add(mGiftList.get(position));
                RewardPopWindwow.this.position = position;


                // The label shows unit price times quantity. For example, a gift priced 10 tapped
                // three times gives 30, followed by mGoldName.
                StringBuilder tv_reward = new StringBuilder();
                tv_reward.append(mActivity.getString(mSelectGiftList.isEmpty() ? R.string.reward : R.string.reward_circle,
                        mGiftList.get(position).getPrice() * mSelectGiftList.size())).append(mGoldName);
                tvReward.setText(tv_reward.toString());
                // Recolours every digit run in the label white, using the links built by setLink.
                ConvertUtils.stringLinkConvert(tvReward, setLink(tv_reward.toString()), true);
                // The badge on the tapped cell shows how many copies are selected.
                mLastTvCount.setText(String.valueOf(mSelectGiftList.size()));
            }

            // Returns one white, non-underlined link that matches each run of digits. For empty
            // text it returns an empty list.
            private List<Link> setLink(String text) {
                final List<Link> links = new ArrayList<>();
                if (!TextUtils.isEmpty(text)) {
                    links.add(new Link(Pattern.compile("\\d+")).setTextColor(ContextCompat.getColor(mActivity, R.color.white)).setUnderlined(false)
                            .setTextColorOfHighlightedLink(ContextCompat.getColor(mActivity, R.color.white)));
                }

                return links;
            }

            // Long presses are not consumed.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // throttleFirst keeps the first tap and drops any others within the next second, so a fast
        // double tap confirms once. The listener receives the live selection list itself, which is
        // still null if no gift has been tapped yet.
        RxView.clicks(tvReward).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (mOnSureClickListener != null) {
                mOnSureClickListener.onSureClick(mSelectGiftList);
            }
        });

        // The close icon uses the same one-second throttle before hiding the popup.
        RxView.clicks(ivCancle).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> hide());
    }

    /**
     * Works as a toggle: a visible popup is dismissed. Otherwise the window is dimmed to mAlpha
     * and the popup is shown at the bottom centre. It anchors to the parent view when one was
     * given, else to its own content view.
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
     * Each override calls the base builder and returns TBuilder, so a chain can still reach
     * bindGifts, goldName and setOnSureClickListener after any base option.
     */
    public static final class TBuilder extends Builder {
        private List<GiftBean> mGiftList;
        private String mGoldName;
        private OnSureClickListener mOnSureClickListener;

        public TBuilder bindGifts(List<GiftBean> gifts) {
            this.mGiftList = gifts;
            return this;
        }

        public TBuilder goldName(String goldName) {
            this.mGoldName = goldName;
            return this;
        }

        public TBuilder setOnSureClickListener(OnSureClickListener onSureClickListener) {
            mOnSureClickListener = onSureClickListener;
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
         * Always uses ppw_for_reward and wrap mode, overriding any earlier contentView or isWrap
         * call on this builder.
         */
        @Override
        public RewardPopWindwow build() {
            contentViewId = R.layout.ppw_for_reward;
            isWrap = true;
            return new RewardPopWindwow(this);
        }
    }

    /**
     * Invoked on a confirmed reward tap. The list holds one GiftBean per tap on the chosen gift.
     */
    public interface OnSureClickListener {
        void onSureClick(List<GiftBean> giftBeen);
    }
}
