/*
 * Records an image view's on-screen rects so they can travel to another screen through a Parcel.
 * buildFromImageView measures a laid-out view. writeToParcel and CREATOR must write and read the
 * two rects in the same order: entire first, then visible.
 */
package com.evratix.thinksnsplus.data.beans;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * Where an image is shown on screen, for the gallery's opening and closing animation: the whole
 * rect of its image view and the part of it that is visible, both in screen coordinates. A bean
 * made with the plain constructor has empty rects and stands for an image that is off screen.
 */
public class AnimationRectBean implements Parcelable {

    /**
     * Both rects start as empty Rects, so a bean made with the plain constructor never returns a
     * null rect.
     */
    private Rect imageViewEntireRect = new Rect();
    private Rect imageViewVisibleRect = new Rect();

    public AnimationRectBean() {
    }

    public static AnimationRectBean buildFromImageView(ImageView imageView) {
        AnimationRectBean bean = new AnimationRectBean();
        int[] location = new int[2];
        // getLocationOnScreen fills location with the view's top-left x and y; adding width and
        // height gives right and bottom. For example, a 200x100 view at (40, 300) yields Rect(40,
        // 300, 240, 400).
        imageView.getLocationOnScreen(location);
        bean.imageViewEntireRect.set(location[0], location[1], location[0] + imageView.getWidth(),
                location[1] + imageView.getHeight());
        // Fills the bean's own rect with the part of the view its parents do not clip, also in
        // screen coordinates, so it is smaller than the entire rect when the image is partly
        // scrolled away.
        imageView.getGlobalVisibleRect(bean.imageViewVisibleRect);
        return bean;
    }

    public Rect getImageViewEntireRect() {
        return imageViewEntireRect;
    }

    public Rect getImageViewVisibleRect() {
        return imageViewVisibleRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the rects back in exactly this order.
        dest.writeParcelable(imageViewEntireRect, flags);
        dest.writeParcelable(imageViewVisibleRect, flags);
    }

    public static final Creator<AnimationRectBean> CREATOR = new Creator<AnimationRectBean>() {
        @Override
        public AnimationRectBean createFromParcel(Parcel source) {
            AnimationRectBean bean = new AnimationRectBean();
            // Rect's class loader is passed so the platform Rect can be rebuilt from the parcel.
            bean.imageViewEntireRect = source.readParcelable(Rect.class.getClassLoader());
            bean.imageViewVisibleRect = source.readParcelable(Rect.class.getClassLoader());
            return bean;
        }

        @Override
        public AnimationRectBean[] newArray(int size) {
            return new AnimationRectBean[size];
        }
    };
}
