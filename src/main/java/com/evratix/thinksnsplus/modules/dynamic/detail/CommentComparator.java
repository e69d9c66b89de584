/*
 * Sorts DynamicCommentBean objects by created_at. The default order is descending, and the
 * constructor that takes false gives ascending order. compare casts both arguments, so every
 * element sorted must be a DynamicCommentBean.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import java.util.Comparator;

public class CommentComparator implements Comparator {

    // true: newest comments first
    private boolean descending = true;

    public CommentComparator() {}

    public CommentComparator(boolean descending) {
        this.descending = descending;
    }


    @Override
    public int compare(Object o1, Object o2) {
        return compareByCreatedAt((DynamicCommentBean) o1, (DynamicCommentBean) o2);
    }

    public int compareByCreatedAt(DynamicCommentBean first, DynamicCommentBean second) {
        // In descending mode the operands are swapped, so a bean with the larger created_at sorts
        // before one with a smaller value.
        return descending ? second.getCreated_at().compareTo(first.getCreated_at()) : (first.getCreated_at().compareTo(second.getCreated_at()));
    }
}
