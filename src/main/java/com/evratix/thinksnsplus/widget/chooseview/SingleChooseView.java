package com.evratix.thinksnsplus.widget.chooseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of choices (ChooseDataBean) of which one is picked, e.g. a recharge amount.
 */
public class SingleChooseView extends LinearLayout {

    public SingleChooseView(Context context) {
        super(context);
    }

    public SingleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
