/*
 * Shows how much of a goods' coin part the user's coins cover. It stacks a horizontal bar, the
 * money price still to pay and the coins used. The three views are built in code and laid out top
 * to bottom. setProgress sets all three at once.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * How much of a goods' coins part the user's coins cover: a bar, the money price still to pay
 * and the coins used.
 */
public class GoodsPriceProgressView extends LinearLayout {

    private final ProgressBar mBar;
    private final TextView mPrice;
    private final TextView mGold;

    public GoodsPriceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The horizontal style draws a filled bar; a plain ProgressBar would be a spinner.
        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mPrice = new TextView(context);
        mGold = new TextView(context);
        // Added in order, so the bar sits above the price, and the price above the coins, in the
        // vertical layout.
        addView(mBar);
        addView(mPrice);
        addView(mGold);
    }

    /**
     * @param progress the share of the coins part covered, 0 to 100
     */
    public void setProgress(int progress, String price, String gold) {
        // The bar keeps the default maximum of 100. For example, 50 coins against a coin part of
        // 200 is 25.
        mBar.setProgress(progress);
        mPrice.setText(price);
        mGold.setText(gold);
    }
}
