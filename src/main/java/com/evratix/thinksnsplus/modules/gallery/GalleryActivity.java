package com.evratix.thinksnsplus.modules.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The page that shows pictures full screen. So far only how it is opened: the pictures, the one
 * shown first, and where each sat on the page before (null when unknown); the page itself comes
 * with the gallery screen.
 */
public class GalleryActivity extends AppCompatActivity {

    public static final String BUNDLE_IMAGES = "images";
    public static final String BUNDLE_POSITION = "position";
    public static final String BUNDLE_ANIMATION_RECTS = "animation_rects";

    public static void startGallery(Context context, int position, List<ImageBean> images, List<AnimationRectBean> animationRects) {
        Intent intent = new Intent(context, GalleryActivity.class)
                .putExtra(BUNDLE_POSITION, position)
                .putExtra(BUNDLE_IMAGES, new ArrayList<>(images));
        if (animationRects != null) {
            intent.putParcelableArrayListExtra(BUNDLE_ANIMATION_RECTS, new ArrayList<>(animationRects));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The name the rich text editor uses for {@link #startGallery}.
     */
    public static void a(Context context, int position, List<ImageBean> images, List<AnimationRectBean> animationRects) {
        startGallery(context, position, images, animationRects);
    }
}
