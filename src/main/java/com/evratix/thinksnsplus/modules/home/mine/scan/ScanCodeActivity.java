/*
 * Polls camera frames every READ_INTERVAL_MS while the screen is resumed and decodes a QR code
 * from each frame. It matches the decoded text against the card address form. A match opens the
 * user's page or the circle and finishes; a mismatch puts a tip on screen and scanning goes on.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.baseproject.config.ApiConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.camera.Camera;

/**
 * Scanning a QR code with the camera: the app's own cards (as MyCodeFragment draws them, the
 * address of a user's or a circle's page) open that user's page or that circle; any other code is
 * said not to be the app's.
 */
public class ScanCodeActivity extends AppCompatActivity {

    /**
     * Matches the whole text: APP_DOMAIN + "users/42" gives group 1 "users" and group 2 "42". The
     * domain is quoted, so its dots match only literal dots.
     */
    private static final Pattern APP_CARD = Pattern.compile(Pattern.quote(ApiConfig.APP_DOMAIN) + "(users|groups)/(\\d+)");

    private static final long READ_INTERVAL_MS = 200;

    private TextView mTvTip;
    private final Handler mHandler = new Handler();
    /**
     * Reads the camera's frame, and the next one a moment later while the page is open and no card has
     * opened a page.
     */
    private final Runnable mRead = new Runnable() {
        @Override
        public void run() {
            Bitmap frame = Camera.takeFrame();
            if (frame != null) {
                scan(frame);
            }
            // finish() in scan makes isFinishing true, so the loop stops once a card has opened a
            // page.
            if (!isFinishing()) {
                mHandler.postDelayed(this, READ_INTERVAL_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        mTvTip = findViewById(R.id.tv_scan_tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the first read right away. onPause removes the pending repost, so each resume
        // starts exactly one loop.
        mRead.run();
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mRead);
        super.onPause();
    }

    private void scan(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        // Copies the frame into ARGB ints with a row stride equal to the width, the layout
        // RGBLuminanceSource reads.
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String code;
        try {
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            // no code in the frame: the page waits for one
            return;
        }
        Matcher card = APP_CARD.matcher(code);
        if (!card.matches()) {
            // The tip stays set and the loop keeps scanning, so the next good card still opens.
            mTvTip.setText(R.string.scan_not_app_code);
            return;
        }
        // Group 2 is all digits, so parseLong fails only on values past Long.MAX_VALUE, where it
        // throws NumberFormatException.
        long id = Long.parseLong(card.group(2));
        if ("users".equals(card.group(1))) {
            // Only the id is set on the bean handed to the personal center.
            UserInfoBean user = new UserInfoBean();
            user.setUser_id(id);
            PersonalCenterFragment.startPersonalCenter(this, user);
        } else {
            CircleDetailActivityV2.startWithId(this, id);
        }
        finish();
    }
}
