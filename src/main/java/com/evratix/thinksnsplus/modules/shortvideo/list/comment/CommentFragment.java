/*
 * An empty Fragment subclass that only scopes two callback types. Implementers of
 * OnCommentCountUpdateListener get the outcome of a send together with the count at that moment.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.support.v4.app.Fragment;

/**
 * The listener types of a comment sheet shown over the page that holds it, which the pages name;
 * the sheet those pages show is DynamicCommentFragment.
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
