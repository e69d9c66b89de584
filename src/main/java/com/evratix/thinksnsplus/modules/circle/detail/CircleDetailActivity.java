/*
 * Adds nothing to the V2 activity except a static starter. Callers pass a context and a circle id,
 * which go unchanged to CircleDetailActivityV2.startWithId, so both names open the same screen.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.content.Context;

import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;

/**
 * The name the circle lists and the find page's rank open a circle by: the circle detail page,
 * {@link CircleDetailActivityV2}, opened by the circle's id.
 */
public class CircleDetailActivity extends CircleDetailActivityV2 {

    public static void startCircleDetailActivity(Context context, Long circleId) {
        CircleDetailActivityV2.startWithId(context, circleId);
    }
}
