/*
 * Keeps a start entry under the chat package for removing a circle's members; it adds nothing to
 * DealMembersActivity and forwards the circle and the mode flag to its start unchanged.
 */
package com.evratix.thinksnsplus.modules.chat.delmember;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.addmember.DealMembersActivity;

/**
 * The name the circle info opens the removal of a circle's members by: the member picker,
 * {@link DealMembersActivity}, in its delete mode.
 */
public class DelMemberActivity extends DealMembersActivity {

    /**
     * @param isDelete true to remove members, false to add friends
     */
    public static void start(Context context, CircleListBean circle, boolean isDelete) {
        DealMembersActivity.start(context, circle, isDelete);
    }
}
