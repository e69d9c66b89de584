/*
 * Checks that the gallery screen, started through startGallery with two pictures and index 1,
 * builds one pager page per picture and opens on the second. The picture helper writes real PNG
 * files of known shape into the app cache, so the shown page's image can be told apart by its
 * proportions. The test then polls the main looper until that page's ImageView holds a drawable
 * with a positive size.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery opens at the picture tapped, with a page for each picture it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Writes a blank width-by-height PNG under the application's cache directory and wraps its
     * absolute path in an ImageBean. Each picture's orientation is fixed this way: 30x10 is wide
     * and 10x30 is tall.
     */
    private static ImageBean picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        ImageBean image = new ImageBean();
        image.setImgUrl(file.getAbsolutePath());
        return image;
    }

    @Test
    public void theGalleryShowsThePicturesItIsOpenedWith() throws Exception {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GalleryActivity.startGallery(page, 1, Arrays.asList(picture("wide.png", 30, 10), picture("tall.png", 10, 30)), null);
        // startGallery needs an activity to start from. Its start request is read back from that
        // activity's shadow and replayed into a built GalleryActivity.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().get();

        ViewPager pager = gallery.findViewById(R.id.vp_gallery);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Asking the adapter for item 1 returns the fragment of the page the pager is on.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        ImageView picture = shown.getView().findViewById(R.id.iv_pager);
        Drawable drawable = picture.getDrawable();
        // The loop sleeps and idles the main looper up to 100 times, about five seconds, until a
        // drawable with a positive intrinsic width has arrived.
        for (int i = 0; i < 100 && (drawable == null || drawable.getIntrinsicWidth() <= 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            drawable = picture.getDrawable();
        }
        // the tall picture
        assertTrue(drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth());
    }
}
