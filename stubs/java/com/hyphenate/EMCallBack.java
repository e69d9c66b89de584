package com.hyphenate;

/**
 * Stand-in for the Hyphenate chat SDK's callback (the SDK can't be had here): how a chat call
 * (e.g. a login) ended.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
