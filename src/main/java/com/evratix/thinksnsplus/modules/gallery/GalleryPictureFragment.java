/*
 * Shows one gallery picture, read from its arguments. initView loads the ImageBean's imgUrl, or
 * its url when imgUrl is empty. When a non-empty rect was passed, growFrom waits for layout and
 * then scales and moves the picture from that rect back to its own place. newInstance is the way
 * to build a page, because both values travel in the arguments bundle.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * One picture of the gallery, full size: the local or stored image of its ImageBean. Given where
 * the picture sat on the page before, it grows from there into place.
 */
public class GalleryPictureFragment extends TSFragment<GalleryConstract.Presenter> implements GalleryConstract.View {

    private static final String BUNDLE_IMAGE = "image";
    private static final String BUNDLE_ANIMATION_RECT = "animation_rect";

    GalleryPresenter galleryPresenter;

    /**
     * animationRect may be null; the picture then just appears, with no growth.
     */
    public static GalleryPictureFragment newInstance(ImageBean image, AnimationRectBean animationRect) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_IMAGE, image);
        bundle.putParcelable(BUNDLE_ANIMATION_RECT, animationRect);
        GalleryPictureFragment fragment = new GalleryPictureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before initView runs, so injected fields are set by the time the view
        // is made.
        DaggerGalleryComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .galleryModule(new GalleryModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_gallery_picture;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        ImageView picture = rootView.findViewById(R.id.iv_pager);
        ImageBean image = (ImageBean) getArguments().getSerializable(BUNDLE_IMAGE);
        // imgUrl wins when it is set and url is the fallback; GalleryActivity.start fills only
        // imgUrl.
        ImageUtils.loadImageDefault(picture, TextUtils.isEmpty(image.getImgUrl()) ? image.getUrl() : image.getImgUrl());
        AnimationRectBean animationRect = getArguments().getParcelable(BUNDLE_ANIMATION_RECT);
        // An empty rect would scale the picture to nothing, so no growth is run for it.
        if (animationRect != null && !animationRect.getImageViewEntireRect().isEmpty()) {
            growFrom(picture, animationRect.getImageViewEntireRect());
        }
    }

    private void growFrom(ImageView picture, Rect from) {
        // The pre-draw hook runs after layout, when the picture's size and screen place are known,
        // but before the first frame is drawn, so the picture is never seen in place before it
        // jumps to the rect.
        picture.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so it runs once; otherwise every later redraw would restart the
                // animation.
                picture.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                picture.getLocationOnScreen(location);
                // The pivot sits at the top-left, so scaling and translation move that corner onto
                // the rect's corner. Example: a 1080×1920 picture at (0, 0), growing from a
                // 270×480 rect at (100, 300), starts at scale 0.25 with offset (100, 300) and
                // eases to scale 1 and offset 0 over 300 ms.
                picture.setPivotX(0);
                picture.setPivotY(0);
                picture.setScaleX((float) from.width() / picture.getWidth());
                picture.setScaleY((float) from.height() / picture.getHeight());
                picture.setTranslationX(from.left - location[0]);
                picture.setTranslationY(from.top - location[1]);
                picture.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
                // Returning true lets this frame draw, already at the starting scale and offset.
                return true;
            }
        });
    }
}
