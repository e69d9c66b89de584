package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's sign-in callback (see UMShareAPI): how a sign-in ended without a user.
 */
public interface UMAuthListener {

    /**
     * Only onCancel here; Umeng's listener also has onComplete and onError.
     */
    void onCancel(SHARE_MEDIA platform, int action);
}
