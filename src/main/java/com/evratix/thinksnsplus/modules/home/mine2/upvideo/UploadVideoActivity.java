/*
 * Hosts UploadVideoFragment. componentInject builds the graph with that fragment as the view, back
 * presses and activity results are forwarded to the fragment, and start launches the screen with
 * the caller's extras, which become the fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class UploadVideoActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return newFragment();
    }

    protected UploadVideoFragment newFragment() {
        return new UploadVideoFragment().withArguments(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The cast needs mContanierFragment to implement UploadVideoContract.View, which
        // UploadVideoFragment does.
        DaggerUploadVideoComponent.builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .uploadVideoModule(new UploadVideoModule((UploadVideoContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        ((UploadVideoFragment) mContanierFragment).onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; the fragment then receives every result,
        // including the 9998 and 1999 cases it acts on.
        super.onActivityResult(requestCode, resultCode, data);
        ((UploadVideoFragment)mContanierFragment).onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, UploadVideoActivity.class);
        // The extras should carry the user under UploadVideoFragment.BUNDLE_USER_KEY, because the
        // fragment's initData reads it from there.
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
