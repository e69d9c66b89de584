/*
 * Glide loading helpers for plain, circular, rounded and avatar images, plus URL builders for
 * resized images and video frames. The URL builders add processing parameters only when the vendor
 * is VENDOR_OSS, and otherwise return the URL unchanged. imageIsGif and isLongImage are the tests
 * that DealPhotoUtils applies to a file's header. The avatar loaders all end in loadUserHead,
 * which picks the avatar URL and the badge from a UserInfoBean. The bordered variants first style
 * the avatar view's inner ImageView and then load into it.
 */
package com.evratix.thinksnsplus.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evratix.baseproject.impl.imageloader.glide.transformation.GlideCircleTransform;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.Locale;

/**
 * Loads the app's images with Glide, and builds the URLs of resized images and video covers.
 */
public final class ImageUtils {

    /** Images kept on this object storage can be resized and cut from videos through their URL. */
    static final String VENDOR_OSS = "aliyun-oss";
    /** An image this many times taller than wide is shown as a long image. */
    private static final float LONG_IMAGE_RATIO = 3f;
    /**
     * Opaque fill that the default loaders show both while loading and when loading fails.
     */
    private static final int PLACEHOLDER_COLOR = 0xFFEDEDED;
    /**
     * Opaque white, the ring colour that the one-argument bordered avatar loader uses.
     */
    private static final int DEFAULT_BORDER_COLOR = 0xFFFFFFFF;

    private ImageUtils() {
    }

    public static boolean imageIsGif(String mimeType) {
        // Matches by suffix, so both "image/gif" and "GIF" count; a null type is not a GIF.
        return mimeType != null && mimeType.toLowerCase(Locale.ROOT).endsWith("gif");
    }

    public static boolean isLongImage(float height, float width) {
        // The width check avoids dividing by zero and rejects the negative sizes of an unreadable
        // file. For example, 1080 wide by 3600 high gives about 3.33, which is above 3, so the
        // image is long.
        return width > 0 && height / width > LONG_IMAGE_RATIO;
    }

    /**
     * The URL of the image resized to width x height at quality (1-100); 0 keeps a side as it is.
     * Only object storage resizes; other images are given whole.
     */
    public static String getImageResizeUrl(String vendor, String url, int width, int height, int quality) {
        // Any vendor other than object storage, and an empty or null URL, come back unchanged.
        if (!VENDOR_OSS.equals(vendor) || TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder process = new StringBuilder("?x-oss-process=image");
        // A side of 0 or less is left out, and if both are, the resize step is dropped. For
        // example, width 200, height 0 and quality 80 give url +
        // "?x-oss-process=image/resize,w_200/quality,q_80".
        if (width > 0 || height > 0) {
            process.append("/resize");
            if (width > 0) {
                process.append(",w_").append(width);
            }
            if (height > 0) {
                process.append(",h_").append(height);
            }
        }
        // Quality is always appended, so every object-storage URL carries a quality step even when
        // nothing is resized.
        process.append("/quality,q_").append(quality);
        return url + process;
    }

    public static GlideUrl getImageResizeGlideUrl(String vendor, String url, int width, int height, int quality) {
        return new GlideUrl(getImageResizeUrl(vendor, url, width, height, quality));
    }

    /**
     * The URL of a video's frame at time (ms), width x height (0: as in the video). Only object
     * storage cuts frames; other videos are given as they are, for a loader that reads frames.
     */
    public static String getOssVideoCoverUrl(String vendor, String url, int width, int height, long time) {
        if (!VENDOR_OSS.equals(vendor) || TextUtils.isEmpty(url)) {
            return url;
        }
        // Width and height are written as given, 0 included. For example, time 1000 with 0 and 0
        // gives "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0".
        return url + "?x-oss-process=video/snapshot,t_" + time + ",f_jpg,w_" + width + ",h_" + height;
    }

    public static void loadImageDefault(ImageView imageView, String url) {
        // Caches in every form on disk and uses the same flat colour for the placeholder and the
        // error image.
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int defaultRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(imageView);
    }

    /**
     * GlideCircleTransform crops the decoded image before it is shown, and unlike the other
     * loaders the placeholder and error images can differ here.
     */
    public static void loadCircleImageDefault(ImageView imageView, String url, int placeholderRes, int errorRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(imageView.getContext()))
                .placeholder(placeholderRes)
                .error(errorRes)
                .into(imageView);
    }

    /**
     * The image at width x height with corners rounded by radius.
     */
    public static void loadRoundImageDefault(ImageView imageView, String url, int radius, int width, int height) {
        // asBitmap, override and centerCrop run first, so the corner radius, in pixels, is applied
        // to the final width x height bitmap.
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .override(width, height)
                .centerCrop()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replaces the target's default handling, so the view gets a rounded
                        // drawable instead of the plain bitmap.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        drawable.setCornerRadius(radius);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Shows the user's avatar in an avatar view (with the verified badge of a verified user) or in
     * an image view. useLocalAvatar shows the avatar picked on this device, while it is not yet
     * uploaded, in place of the server's.
     */
    public static void loadUserHead(UserInfoBean user, View view, boolean useLocalAvatar) {
        // Both stay null for a null user. The avatar view then gets nulls, and an ImageView gets a
        // null URL, which leaves the placeholder colour showing.
        String avatar = null;
        String verifiedIcon = null;
        if (user != null) {
            // The local avatar wins only when it is requested and not empty; otherwise the server
            // avatar's URL is used if there is one.
            if (useLocalAvatar && !TextUtils.isEmpty(user.getLocalAvatar())) {
                avatar = user.getLocalAvatar();
            } else if (user.getAvatar() != null) {
                avatar = user.getAvatar().getUrl();
            }
            if (user.getVerified() != null) {
                verifiedIcon = user.getVerified().getIcon();
            }
        }
        if (view instanceof UserAvatarView) {
            ((UserAvatarView) view).setAvatar(avatar, verifiedIcon);
        } else {
            // Any view other than a UserAvatarView must be an ImageView, or this cast throws.
            loadImageDefault((ImageView) view, avatar);
        }
    }

    public static void loadCircleUserHeadPic(UserInfoBean user, View view) {
        loadUserHead(user, view, false);
    }

    public static void loadCircleUserHeadPicWithBorder(UserInfoBean user, UserAvatarView avatarView) {
        // One dp in pixels, rounded. For example, a density of 2.75 gives a 3 px ring.
        int border = Math.round(avatarView.getResources().getDisplayMetrics().density);
        loadCircleUserHeadPicWithBorder(user, avatarView, border, DEFAULT_BORDER_COLOR, 0);
    }

    /**
     * The avatar inside a ring borderWidth wide in borderColor; size (if not 0) sets the avatar
     * view's width and height.
     */
    public static void loadCircleUserHeadPicWithBorder(UserInfoBean user, UserAvatarView avatarView,
                                                       int borderWidth, int borderColor, int size) {
        // An oval filled with the border colour becomes the inner ImageView's background. Equal
        // padding on every side shrinks the image, so a ring borderWidth wide shows around it.
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(borderColor);
        ImageView ivAvatar = avatarView.getIvAvatar();
        ivAvatar.setBackground(ring);
        ivAvatar.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        // The size is applied only when it is positive and the view already has layout params;
        // requestLayout makes the new size take effect.
        if (size > 0 && avatarView.getLayoutParams() != null) {
            avatarView.getLayoutParams().width = size;
            avatarView.getLayoutParams().height = size;
            avatarView.requestLayout();
        }
        loadUserHead(user, avatarView, false);
    }
}
