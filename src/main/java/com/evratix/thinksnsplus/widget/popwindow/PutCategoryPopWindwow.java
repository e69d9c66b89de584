/*
 * Adds nothing to CustomPopupWindow; its one constructor passes the builder through unchanged.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import com.evratix.common.widget.popwindow.CustomPopupWindow;

/**
 * The popup in which a manager puts a dynamic into a category.
 */
public class PutCategoryPopWindwow extends CustomPopupWindow {

    protected PutCategoryPopWindwow(Builder builder) {
        super(builder);
    }
}
