/*
 * UmengSharePolicyImpl calls only onStart and onError here: every platform share gives onStart
 * followed at once by onError, so onSuccess, onCancel and onCustomCallBack never come from it.
 */
package com.evratix.baseproject.share;

/**
 * Hears how a share goes. An action entry of the share sheet (delete, report, ...) comes as
 * onStart of that entry.
 */
public interface OnShareCallbackListener {

    void onStart(Share share);

    /**
     * @param id the shared item's id, null when the share is of no item
     */
    void onSuccess(Share share, Long id);

    void onError(Share share, Throwable throwable);

    void onCancel(Share share);

    void onCustomCallBack(Share share);
}
