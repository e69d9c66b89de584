package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.support.v4.app.Fragment;

/**
 * The comments of a video, shown over the page that holds it. So far only the listener types that
 * the pages holding it name; the comment list comes with the short video screens.
 */
public class CommentFragment extends Fragment {

    /**
     * Told when the comments are hidden.
     */
    public interface OnCommentHideListener {
        void onCommentHide();
    }

    /**
     * Told when a comment has been sent (isSuccess) or has failed, with the comment count then.
     */
    public interface OnCommentCountUpdateListener {
        void onCommentCountUpdate(Boolean isSuccess, int commentCount);
    }
}
