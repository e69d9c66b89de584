package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import rx.Observable;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions 0.9, RxJava 1; no registry serves it):
 * answers each permission with what the system has granted this app, without asking the user.
 */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One answer: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted);
    }

    /**
     * One answer per permission.
     */
    public Observable<Permission> requestEach(String... permissions) {
        // No dialog is shown here: each answer is the current grant, whereas RxPermissions first
        // asks the user for the ungranted ones.
        return Observable.from(permissions).map(name -> new Permission(name, isGranted(name),
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name)));
    }
}
