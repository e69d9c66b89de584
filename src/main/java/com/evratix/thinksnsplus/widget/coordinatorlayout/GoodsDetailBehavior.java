/*
 * Forwards each of the four hooks, with unchanged arguments, to one onRefreshChangeListener, so
 * the goods and knowledge pages act on them without subclassing. With no listener set, or after
 * null is set, the hooks are dropped, including a pull's doRefresh.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app bar behavior of the goods' and knowledge's detail pages: see AppBarRefreshBehavior.
 */
public class GoodsDetailBehavior extends AppBarRefreshBehavior {

    private onRefreshChangeListener mListener;

    public GoodsDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces whatever listener was set before, and it stays until it is replaced.
     */
    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onRefreshShow() {
        if (mListener != null) {
            mListener.onRefreshShow();
        }
    }

    @Override
    protected void doRefresh() {
        if (mListener != null) {
            mListener.doRefresh();
        }
    }

    @Override
    protected void stopRefresh() {
        if (mListener != null) {
            mListener.stopRefresh();
        }
    }

    @Override
    protected void alphaChange(float alpha, int titleColor, int backgroundColor, int iconColor) {
        if (mListener != null) {
            mListener.alphaChange(alpha, titleColor, backgroundColor, iconColor);
        }
    }

    /**
     * One method per hook of the behavior. stopRefresh arrives when stopRefreshing is called on
     * the behavior.
     */
    public interface onRefreshChangeListener {
        void onRefreshShow();

        void doRefresh();

        void stopRefresh();

        void alphaChange(float alpha, int titleColor, int backgroundColor, int iconColor);
    }
}
