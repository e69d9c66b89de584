/*
 * Contract that UmengSharePolicyImpl fulfils and that ShareModule supplies. Each share method
 * takes its own listener, while the sheet from showShare reports to a listener set on the
 * implementation, which this interface has no setter for.
 */
package com.evratix.baseproject.share;

import android.app.Activity;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;

import java.util.List;

/**
 * Shares the set content to the outside platforms.
 */
public interface SharePolicy {

    void setShareContent(ShareContent shareContent);

    ShareContent getShareContent();

    /**
     * Shows the share sheet: the platforms, then the given action entries.
     */
    void showShare(Activity activity, List<UmengSharePolicyImpl.ShareBean> shareBeans);

    void shareWechat(Activity activity, OnShareCallbackListener listener);

    void shareMoment(Activity activity, OnShareCallbackListener listener);

    void shareQQ(Activity activity, OnShareCallbackListener listener);

    void shareWeibo(Activity activity, OnShareCallbackListener listener);
}
