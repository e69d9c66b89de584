/*
 * Turns the base class's handleResponse hook around into handleErrorResponse, whose true means the
 * error answer is claimed.
 */
package com.evratix.thinksnsplus.base;

/**
 * BaseSubscriber under the name the calls to the server's second API use. The same request is
 * subscribed with either: both get the data itself.
 */
public abstract class BaseSubscribeForV2<T> extends BaseSubscriber<T> {

    /**
     * True when the error answer is dealt with here, so the caller stops handling it.
     */
    protected boolean handleErrorResponse(int code, String body) {
        // With the base handleResponse returning true, this gives false by default.
        return !handleResponse(code, body);
    }
}
