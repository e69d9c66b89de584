package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.support.v7.app.AppCompatActivity;

/**
 * Scanning a QR code with the camera.
 * So far only the page that the message tab opens; the page itself comes with its own screens.
 */
public class ScanCodeActivity extends AppCompatActivity {
}
