/*
 * A base for presenters. The constructor stores the view, and setupListeners links the presenter
 * to that view and optionally to the default EventBus. addSubscribe gathers Rx subscriptions into
 * one lazily made CompositeSubscription. onDestroy unsubscribes all of them and unregisters from
 * the bus, undoing setupListeners.
 */
package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the application, and the subscriptions that onDestroy ends. mView is the
 * same view as mRootView, under the name some presenters use.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    protected V mRootView;
    protected V mView;
    protected Application mContext;
    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        this.mView = rootView;
    }

    /**
     * Run once the presenter is injected: hands the presenter to its view, and registers it for
     * its events when it uses the event bus.
     */
    @SuppressWarnings("unchecked")
    public void setupListeners() {
        mRootView.setPresenter(this);
        if (useEventBus()) {
            // onDestroy unregisters under the same useEventBus test, so a subclass must return a
            // constant from it to keep registration and unregistration in step.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * True when the presenter's @Subscriber methods take events, until onDestroy.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        unSubscribe();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void addSubscribe(Subscription subscription) {
        // Made on first use; once unSubscribe nulls it, the next add starts a fresh container.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * addSubscrebe and addSubscription only forward to addSubscribe.
     */
    protected void addSubscrebe(Subscription subscription) {
        addSubscribe(subscription);
    }

    protected void addSubscription(Subscription subscription) {
        addSubscribe(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
