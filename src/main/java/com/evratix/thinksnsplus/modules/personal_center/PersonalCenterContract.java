/*
 * Adds one call, opening the top bar's more menu, to the dynamic list's view contract. The
 * personal center's dynamics tab can then act both as a dynamic list and as the menu's host.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;

/**
 * The dynamics tab of a user's personal center: the user's dynamics of one screen ("feed",
 * "need"), and the top bar's more menu for a user who is not a friend.
 */
public interface PersonalCenterContract {

    /**
     * The presenter type stays DynamicContract.Presenter, so the tab reuses the dynamic list's
     * presenter unchanged.
     */
    interface View extends DynamicContract.View<DynamicContract.Presenter> {

        /**
         * The more menu of the personal center's top bar.
         */
        void showTopBarMorePopWindow();
    }
}
