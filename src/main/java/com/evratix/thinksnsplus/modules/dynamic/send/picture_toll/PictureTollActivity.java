/*
 * Hosts PictureTollFragment for setting one photo's toll. A caller starts it for a result with the
 * current toll. The fragment reads that toll from the extras it receives and, on success, puts a
 * new toll under the same key for getToll to read back.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Sets what seeing or downloading a photo of a dynamic costs; the toll set comes back in the
 * result.
 */
public class PictureTollActivity extends TSActivity {

    /**
     * One key serves both the incoming extra and the result extra, which is why the fragment reads
     * and writes it directly.
     */
    static final String BUNDLE_TOLL = "picture_toll";

    @Override
    protected Fragment getFragment() {
        // The activity's extras become the fragment's arguments, so a null toll passed in reaches
        // the fragment as a missing value.
        return PictureTollFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        PictureTollComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(mContanierFragment);
    }

    /**
     * @param toll the photo's toll so far, or null
     */
    public static void startForResult(Fragment fragment, ImageBean.Toll toll, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PictureTollActivity.class);
        // Stored as a Serializable extra; getToll casts it back, so the type written and read must
        // stay ImageBean.Toll.
        intent.putExtra(BUNDLE_TOLL, toll);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The toll set, from the result.
     */
    public static ImageBean.Toll getToll(Intent result) {
        // Check for RESULT_OK first: the fragment sets a result intent only when it returns a
        // toll, so after a cancel the intent is null and this call throws.
        return (ImageBean.Toll) result.getSerializableExtra(BUNDLE_TOLL);
    }
}
