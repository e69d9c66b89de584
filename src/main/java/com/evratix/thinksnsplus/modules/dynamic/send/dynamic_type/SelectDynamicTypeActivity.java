/*
 * Hosts the post-type picker. The fragment is built from the launching intent's extras. The Dagger
 * component hands that same fragment to the module as the view. Back presses go to the fragment,
 * so the screen closes with the fragment's own exit transition. Portrait is locked on every API
 * level except 8.0 (O).
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class SelectDynamicTypeActivity extends TSActivity<SelectDynamicTypePresenter, SelectDynamicTypeFragmentV2> {
    @Override
    protected Fragment getFragment() {
        return createContentFragment();
    }

    /**
     * Passes the intent extras straight through as the fragment's arguments, so keys such as type
     * or group_id set by a caller reach the fragment; start() sends an empty bundle, which leaves
     * the fragment's defaults in place.
     */
    protected SelectDynamicTypeFragmentV2 createContentFragment(){
        return SelectDynamicTypeFragmentV2.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        SelectDynamicTypeComponentImpl.builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .module(new SelectDynamicTypeModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Delegates without calling super, so the activity closes only through the fragment's
        // finishSelf and its fade-out transition.
        mContanierFragment.onBackPressed();
    }

    /**
     * Android 8.0不能设置竖屏
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection ResourceType
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SelectDynamicTypeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}
