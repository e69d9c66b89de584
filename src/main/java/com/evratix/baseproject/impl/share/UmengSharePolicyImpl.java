/*
 * Stand-in: the share service (Umeng social share SDK and the platforms behind it) can't be had
 * here. This policy keeps the content and shows the share sheet, but no share to a platform is
 * made: each one is reported to the listener as failed (onStart, then onError), never as done.
 * The sheet's action entries (delete, report, ...) work: they are reported as onStart of the entry.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.ShareContent;
import com.evratix.baseproject.share.SharePolicy;

import java.util.ArrayList;
import java.util.List;

public class UmengSharePolicyImpl implements SharePolicy {

    /**
     * Parallel arrays: PLATFORM_NAMES[i] is the sheet label for PLATFORMS[i]. showShare lists
     * these first, so their length is the index where platform rows end and action rows begin.
     */
    private static final Share[] PLATFORMS = {Share.WEIXIN, Share.WEIXIN_CIRCLE, Share.QQ, Share.SINA};
    private static final String[] PLATFORM_NAMES = {"微信", "朋友圈", "QQ", "微博"};

    /**
     * The activity from ShareModule; showShare falls back to it when it is given no activity.
     */
    private final Context mContext;
    /**
     * Only stored and returned; no method here reads its fields.
     */
    private ShareContent mShareContent;
    /**
     * Read when a sheet row is tapped, not when the sheet is shown, so the listener current at tap
     * time gets the event; while it is null, sheet taps report nothing.
     */
    private OnShareCallbackListener mListener;

    public UmengSharePolicyImpl(Context context) {
        mContext = context;
    }

    /**
     * A share app's answer to the activity that started it; with no share service there is none
     * to pass on.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
    }

    /**
     * This setter is not part of SharePolicy, so a caller holding only the interface cannot set
     * the sheet's listener.
     */
    public void setOnShareCallbackListener(OnShareCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public void setShareContent(ShareContent shareContent) {
        mShareContent = shareContent;
    }

    @Override
    public ShareContent getShareContent() {
        return mShareContent;
    }

    @Override
    public void showShare(Activity activity, List<ShareBean> shareBeans) {
        // names and entries grow in step, so each label sits at the same index as its Share and
        // the tap index picks the right entry.
        List<String> names = new ArrayList<>();
        List<Share> entries = new ArrayList<>();
        for (int i = 0; i < PLATFORMS.length; i++) {
            names.add(PLATFORM_NAMES[i]);
            entries.add(PLATFORMS[i]);
        }
        // A null list or null beans add no rows; skipping a bean in both lists keeps them aligned.
        if (shareBeans != null) {
            for (ShareBean bean : shareBeans) {
                if (bean != null) {
                    names.add(bean.getText());
                    entries.add(bean.getShare());
                }
            }
        }
        // The dialog is built on the given activity, falling back to the context passed at
        // construction.
        new AlertDialog.Builder(activity != null ? activity : mContext)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    Share share = entries.get(which);
                    // With two beans, DELETE and REPORT, the sheet has six rows: tapping row 1
                    // reaches shareTo with WEIXIN_CIRCLE, and tapping row 4 gives onStart(DELETE)
                    // only.
                    if (which < PLATFORMS.length) {
                        shareTo(share, mListener);
                    } else if (mListener != null) {
                        mListener.onStart(share);
                    }
                })
                .show();
    }

    @Override
    public void shareWechat(Activity activity, OnShareCallbackListener listener) {
        // The activity is not used, and events go to the listener passed in, not to mListener.
        shareTo(Share.WEIXIN, listener);
    }

    @Override
    public void shareMoment(Activity activity, OnShareCallbackListener listener) {
        shareTo(Share.WEIXIN_CIRCLE, listener);
    }

    @Override
    public void shareQQ(Activity activity, OnShareCallbackListener listener) {
        shareTo(Share.QQ, listener);
    }

    @Override
    public void shareWeibo(Activity activity, OnShareCallbackListener listener) {
        shareTo(Share.SINA, listener);
    }

    private void shareTo(Share platform, OnShareCallbackListener listener) {
        // With a null listener the call does nothing at all; otherwise onStart always comes first
        // and onError right after, on the same thread, with an UnsupportedOperationException.
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new UnsupportedOperationException("no share service"));
        }
    }

    /**
     * An action entry of the share sheet: its icon, its text and the action.
     */
    public static class ShareBean {
        private final int iconRes;
        private final String text;
        private final Share share;

        /**
         * text becomes the row's label in the sheet; share is what the listener's onStart receives
         * when that row is tapped.
         */
        public ShareBean(int iconRes, String text, Share share) {
            this.iconRes = iconRes;
            this.text = text;
            this.share = share;
        }

        public String getText() {
            return text;
        }

        public Share getShare() {
            return share;
        }
    }
}
