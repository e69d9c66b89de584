/*
 * Shows a list of pictures in a ViewPager, one GalleryPictureFragment per page, opened at the
 * given position. The start methods pack the pictures, the position and, when asked, the rects
 * into the intent. onCreate reads them back and hands a rect only to the page first opened, so
 * that page alone grows from where its picture sat. Pages are created as the user swipes, and the
 * state adapter may drop and rebuild them.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;
import com.evratix.thinksnsplus.data.beans.Avatar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pictures full screen, one page each, opened at the picture tapped. Where the caller gives
 * where each picture sat on its page and asks for it, the tapped one grows from there.
 */
public class GalleryActivity extends AppCompatActivity {

    /**
     * Intent keys shared by the start methods and onCreate; both sides must use the same key for a
     * value to get through.
     */
    public static final String BUNDLE_IMAGES = "images";
    public static final String BUNDLE_POSITION = "position";
    public static final String BUNDLE_ANIMATION_RECTS = "animation_rects";

    public static void startGallery(Context context, int position, List<ImageBean> images, List<AnimationRectBean> animationRects) {
        // Never animates, so animationRects is accepted but never put into the intent.
        startToGallery(context, position, images, animationRects, false);
    }

    /**
     * @param animate true to grow the picture at position from its rect in animationRects
     */
    public static void startToGallery(Context context, int position, List<ImageBean> images, List<AnimationRectBean> animationRects,
                                      boolean animate) {
        // The lists are copied into ArrayLists so they can go into the intent as Serializable and
        // Parcelable lists; images must not be null.
        Intent intent = new Intent(context, GalleryActivity.class)
                .putExtra(BUNDLE_POSITION, position)
                .putExtra(BUNDLE_IMAGES, new ArrayList<>(images));
        if (animate && animationRects != null) {
            intent.putParcelableArrayListExtra(BUNDLE_ANIMATION_RECTS, new ArrayList<>(animationRects));
        }
        // Starting from a context that is not an activity needs the new-task flag, or Android
        // refuses to start the activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A user's avatar alone, growing from animationRect where one is given.
     */
    public static void start(Context context, Avatar avatar, AnimationRectBean animationRect) {
        ImageBean image = new ImageBean();
        // A null avatar still opens a single page, with no url set.
        image.setImgUrl(avatar == null ? null : avatar.getUrl());
        // Animation is on exactly when a rect is given.
        startToGallery(context, 0, Collections.singletonList(image),
                animationRect == null ? null : Collections.singletonList(animationRect), animationRect != null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the window is full screen from its
        // first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        @SuppressWarnings("unchecked")
        List<ImageBean> images = (List<ImageBean>) getIntent().getSerializableExtra(BUNDLE_IMAGES);
        // Falls back to 0 when no position was put in the intent.
        int position = getIntent().getIntExtra(BUNDLE_POSITION, 0);
        List<AnimationRectBean> animationRects = getIntent().getParcelableArrayListExtra(BUNDLE_ANIMATION_RECTS);
        ViewPager pager = findViewById(R.id.vp_gallery);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            // A page rebuilt after a state restore never grows, because savedInstanceState is then
            // non-null. The size check keeps a rect list shorter than the pages from being read
            // past its end.
            @Override
            public Fragment getItem(int page) {
                // only the picture opened first grows from where it sat
                boolean grows = savedInstanceState == null && page == position && animationRects != null
                        && page < animationRects.size();
                return GalleryPictureFragment.newInstance(images.get(page), grows ? animationRects.get(page) : null);
            }

            @Override
            public int getCount() {
                // One page per picture; an empty list shows no page.
                return images.size();
            }
        });
        // false jumps straight to the tapped picture without scrolling through the pages before
        // it.
        pager.setCurrentItem(position, false);
    }
}
