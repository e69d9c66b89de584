/*
 * An RxJava Subscriber that sorts a request's outcome. onNext forwards each item to onSuccess, and
 * onError separates Retrofit's HttpException from every other throwable. For an HTTP error it
 * reads the raw error body, lets handleResponse stop the failure, and then pulls a message out of
 * the JSON body, falling back to the exception's own message. onCompleted does nothing, so
 * subclasses need not handle completion.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.common.utils.log.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands a request's result to onSuccess, a server's error answer to onFailure with its message
 * and HTTP code, and any other error (no network, a bad body) to onException.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String body = null;
            try {
                // Any failure here, such as a null errorBody or an I/O error, leaves body null,
                // which errorMessage turns into the fallback.
                body = httpException.response().errorBody().string();
            } catch (Exception ignored) {
                // no body: the HTTP status message stands for it
            }
            // The hook gets the status code and the raw body; a false answer drops the error with
            // no callback at all.
            if (handleResponse(httpException.code(), body)) {
                onFailure(errorMessage(body, httpException.message()), httpException.code());
            }
        } else {
            // Everything that is not an HTTP error answer, such as a network or parsing failure,
            // lands here.
            onException(e);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String message, int code) {
        // By default it only logs; a subclass overrides this to show the failure to the user.
        LogUtils.e("request failed: " + code + " " + message);
    }

    protected void onException(Throwable throwable) {
        LogUtils.e("request error: " + throwable);
    }

    /**
     * Sees the error answer before onFailure does; onFailure is called only when this returns true.
     */
    protected boolean handleResponse(int code, String message) {
        // By default every error answer goes on to onFailure.
        return true;
    }

    /**
     * The server answers an error as {"message": "..."} or {"message": ["...", ...]}.
     */
    private static String errorMessage(String body, String fallback) {
        try {
            // Example: {"message": ["Name taken", "Too short"]} gives "Name taken". A null body, a
            // non-object body, a missing key, an empty array or an object-valued message all throw
            // and fall back.
            JsonElement message = new JsonParser().parse(body).getAsJsonObject().get("message");
            if (message.isJsonArray()) {
                message = message.getAsJsonArray().get(0);
            }
            return message.getAsString();
        } catch (Exception e) {
            return fallback;
        }
    }
}
