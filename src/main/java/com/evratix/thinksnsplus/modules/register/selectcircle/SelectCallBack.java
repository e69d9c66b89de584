package com.evratix.thinksnsplus.modules.register.selectcircle;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * Told by a list of circles to choose from when a circle's follow state has changed there.
 */
public interface SelectCallBack {

    /**
     * The change was made in the list of recommended circles.
     */
    void recommondCallBack(CircleListBean circle);

    /**
     * The change was made in a category's list.
     */
    void normalCallBack(CircleListBean circle);
}
