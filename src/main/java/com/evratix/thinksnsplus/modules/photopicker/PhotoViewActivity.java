/*
 * Full-screen pager over local photo paths, with one checkbox that tracks which paths are kept.
 * The kept list starts from the intent and is restored from the saved state after recreation, so
 * toggles survive a rotation. Done filters the caller's ImageBean list down to the kept paths and
 * returns it as an OK result for PhotoSelectorImpl.REQUEST_PREVIEW. Only the photo opened first
 * grows from its place on the page, and only on a fresh start.
 */
package com.evratix.thinksnsplus.modules.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;
import com.evratix.thinksnsplus.modules.gallery.GalleryPictureFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos a page has picked, full screen, each with a check to keep it or leave it out. Done
 * hands the photos still kept back to the page's photo selector, as its new selection.
 */
public class PhotoViewActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startToViewPhotos, onCreate, onSaveInstanceState and done; the
     * selected-photos key serves both the intent and the saved state.
     */
    private static final String BUNDLE_ALL_PHOTOS = "all_photos";
    private static final String BUNDLE_SELECTED_PHOTOS = "selected_photos";
    private static final String BUNDLE_ANIMATION_RECTS = "animation_rects";
    private static final String BUNDLE_POSITION = "position";
    private static final String BUNDLE_SELECTED_BEANS = "selected_beans";

    /**
     * @param allPhotos      the local paths to show
     * @param selectedPhotos those of them that start kept
     * @param animationRects where each photo sat on the page, for the one opened to grow from
     * @param maxCount       the most photos the page takes; only photos picked before can be
     *                       kept, so the selection never grows past it here
     * @param position       the photo opened first
     * @param isToll         whether a toll can be set on a photo here; callers pass false
     * @param selectedBeans  the page's photos, whose settings the kept ones bring back
     */
    public static void startToViewPhotos(Fragment fragment, ArrayList<String> allPhotos, ArrayList<String> selectedPhotos,
                                         ArrayList<AnimationRectBean> animationRects, int maxCount, int position,
                                         boolean isToll, ArrayList<ImageBean> selectedBeans) {
        // The selected list is copied into a new ArrayList so the extra does not share the
        // caller's list; the ImageBean list goes in as a Serializable extra, which done reads back
        // with getSerializableExtra.
        Intent intent = new Intent(fragment.getContext(), PhotoViewActivity.class)
                .putStringArrayListExtra(BUNDLE_ALL_PHOTOS, allPhotos)
                .putStringArrayListExtra(BUNDLE_SELECTED_PHOTOS, new ArrayList<>(selectedPhotos))
                .putParcelableArrayListExtra(BUNDLE_ANIMATION_RECTS, animationRects)
                .putExtra(BUNDLE_POSITION, position)
                .putExtra(BUNDLE_SELECTED_BEANS, selectedBeans);
        // The result comes back to this fragment's onActivityResult under REQUEST_PREVIEW.
        fragment.startActivityForResult(intent, PhotoSelectorImpl.REQUEST_PREVIEW);
    }

    /**
     * The paths currently kept; the checkbox edits it, onSaveInstanceState saves it and done
     * filters by it.
     */
    private ArrayList<String> mSelectedPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        List<String> allPhotos = getIntent().getStringArrayListExtra(BUNDLE_ALL_PHOTOS);
        List<AnimationRectBean> animationRects = getIntent().getParcelableArrayListExtra(BUNDLE_ANIMATION_RECTS);
        int position = getIntent().getIntExtra(BUNDLE_POSITION, 0);
        // After recreation the saved list wins over the intent, so photos checked or unchecked
        // before a rotation stay that way.
        mSelectedPhotos = savedInstanceState == null ? getIntent().getStringArrayListExtra(BUNDLE_SELECTED_PHOTOS)
                : savedInstanceState.getStringArrayList(BUNDLE_SELECTED_PHOTOS);

        ViewPager pager = findViewById(R.id.vp_photos);
        CheckBox check = findViewById(R.id.cb_photo_select);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int page) {
                ImageBean image = new ImageBean();
                image.setImgUrl(allPhotos.get(page));
                // Only the page opened first on a fresh start gets its rectangle, and only if one
                // exists for it; e.g. position 2 with three rectangles animates page 2, while
                // after a rotation, or with only two rectangles, every page opens with null.
                boolean grows = savedInstanceState == null && page == position && animationRects != null
                        && page < animationRects.size();
                return GalleryPictureFragment.newInstance(image, grows ? animationRects.get(page) : null);
            }

            @Override
            public int getCount() {
                return allPhotos.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Swiping to another photo sets the checkbox to whether that photo's path is kept.
                check.setChecked(mSelectedPhotos.contains(allPhotos.get(page)));
            }
        });
        // Jumps without smooth scrolling; the check state is set directly below because ViewPager
        // reports no page change when the position is already current, as with 0.
        pager.setCurrentItem(position, false);
        check.setChecked(mSelectedPhotos.contains(allPhotos.get(pager.getCurrentItem())));
        check.setOnClickListener(v -> {
            String photo = allPhotos.get(pager.getCurrentItem());
            // Removing first and adding back only when checked keeps each path in the list at most
            // once, whatever state it had before.
            mSelectedPhotos.remove(photo);
            if (check.isChecked()) {
                mSelectedPhotos.add(photo);
            }
        });
        findViewById(R.id.tv_photo_done).setOnClickListener(v -> done());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back when savedInstanceState is not null.
        outState.putStringArrayList(BUNDLE_SELECTED_PHOTOS, mSelectedPhotos);
    }

    private void done() {
        @SuppressWarnings("unchecked")
        List<ImageBean> beans = (List<ImageBean>) getIntent().getSerializableExtra(BUNDLE_SELECTED_BEANS);
        ArrayList<ImageBean> kept = new ArrayList<>();
        for (ImageBean bean : beans) {
            if (mSelectedPhotos.contains(bean.getImgUrl())) {
                kept.add(bean);
            }
        }
        // RESULT_PHOTOS holds only the kept beans; unchecking every photo returns an empty list
        // with RESULT_OK, not a cancel.
        setResult(Activity.RESULT_OK, new Intent().putExtra(PhotoSelectorImpl.RESULT_PHOTOS, kept));
        finish();
    }
}
