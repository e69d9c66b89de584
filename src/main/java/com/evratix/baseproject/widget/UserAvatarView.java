/*
 * Shows a circular avatar that fills the view, with a badge image pinned to its bottom-right
 * corner; Glide loads both from URLs passed to setAvatar. The constructor builds both children in
 * code, so layout XML only sizes the whole view, and callers reach the children through the two
 * getters.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evratix.baseproject.widget.imageview.CircularImageView;

/**
 * A round user avatar with a small verified badge at its bottom right.
 */
public class UserAvatarView extends FrameLayout {

    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new CircularImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The light grey fill is what shows behind the avatar until Glide sets a drawable on it.
        mIvAvatar.setBackgroundColor(0xFFEDEDED);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvVerify = new ImageView(context);
        mIvVerify.setVisibility(GONE);
        // 14dp is converted to pixels and truncated, so at density 3.0 the badge is 42 by 42 px.
        // It is added after the avatar so it draws on top.
        int badgeSize = (int) (14 * getResources().getDisplayMetrics().density);
        addView(mIvVerify, new LayoutParams(badgeSize, badgeSize, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    public ImageView getIvVerify() {
        return mIvVerify;
    }

    /**
     * Loads the avatar; a non-empty verified icon URL shows the badge with that icon, an empty one
     * hides it.
     */
    public void setAvatar(String avatarUrl, String verifiedIconUrl) {
        Glide.with(getContext()).load(avatarUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvAvatar);
        // Null and "" both count as not verified, which hides the badge without starting a second
        // load.
        boolean verified = !TextUtils.isEmpty(verifiedIconUrl);
        mIvVerify.setVisibility(verified ? View.VISIBLE : View.GONE);
        if (verified) {
            Glide.with(getContext()).load(verifiedIconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvVerify);
        }
    }
}
