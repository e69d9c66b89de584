/*
 * Feeds errors into BaseSubscriber.onError and records which callback each one reaches in a shared
 * StringBuilder, so one string shows both the path taken and its values. HTTP errors are built as
 * Retrofit HttpExceptions with a JSON or plain body; other throwables stand for network failures.
 * The JsonEntityActivity tests check that an error body is parsed into an entity before
 * shouldHandle decides whether onFailure runs.
 */
package com.evratix.thinksnsplus.base;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class BaseSubscriberTest {

    private final StringBuilder result = new StringBuilder();

    private final BaseSubscriber<String> subscriber = new BaseSubscriber<String>() {
        @Override
        protected void onSuccess(String data) {
            result.append("success ").append(data);
        }

        @Override
        protected void onFailure(String message, int code) {
            result.append("failure ").append(code).append(' ').append(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            result.append("exception ").append(throwable.getMessage());
        }
    };

    /**
     * Wraps a Retrofit error Response with the given status code and body, as a failed call would
     * throw it.
     */
    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void aServerErrorGoesToOnFailureWithTheServersMessage() {
        // The message field is an array here; its first entry is what reaches onFailure.
        subscriber.onError(httpError(422, "{\"message\":[\"The name is taken\"]}"));
        assertEquals("failure 422 The name is taken", result.toString());
    }

    @Test
    public void anErrorWithoutAMessageFallsBackToTheHttpStatus() {
        // The body is not JSON, so there is no server message and the HttpException's own message
        // is used; Retrofit's Response.error() gives it the text asserted.
        subscriber.onError(httpError(500, "oops"));
        assertEquals("failure 500 Response.error()", result.toString());
    }

    @Test
    public void aNetworkErrorGoesToOnException() {
        // An error that isn't HTTP has no status code and goes to onException with its own
        // message.
        subscriber.onError(new IOException("no route"));
        assertEquals("exception no route", result.toString());
    }

    /**
     * The shape the error body is parsed into; only its message field is read.
     */
    static class ErrorEntity {
        String message;
    }

    @Test
    public void anEntitySubscriberParsesTheErrorAnswerBeforeItDecidesOnTheCode() {
        JsonEntityActivity<ErrorEntity, String> entitySubscriber = new JsonEntityActivity<ErrorEntity, String>() {
            @Override
            protected void onEntityParsed(ErrorEntity entity) {
                result.append("parsed ").append(entity.message).append(' ');
            }

            @Override
            protected boolean shouldHandle(int code) {
                // 403 is parsed but not handled, so it never reaches onFailure.
                return code != 403;
            }

            @Override
            protected void onSuccess(String data) {
            }

            @Override
            protected void onFailure(String message, int code) {
                result.append("failure ").append(code);
            }
        };
        entitySubscriber.onError(httpError(403, "{\"message\":\"no entry\"}"));
        entitySubscriber.onError(httpError(422, "{\"message\":\"bad\"}"));
        // Both bodies are parsed, in order, but only the 422 one reaches onFailure.
        assertEquals("parsed no entry parsed bad failure 422", result.toString());
    }

    @Test
    public void anEntitySubscriberGivenAPlainTextErrorStillFails() {
        JsonEntityActivity<ErrorEntity, String> entitySubscriber = new JsonEntityActivity<ErrorEntity, String>() {
            @Override
            protected void onSuccess(String data) {
            }

            @Override
            protected void onFailure(String message, int code) {
                result.append("failure ").append(code);
            }
        };
        // Plain text can't be parsed into ErrorEntity, yet the error still reaches onFailure with
        // its status.
        entitySubscriber.onError(httpError(500, "Server Error"));
        assertEquals("failure 500", result.toString());
    }
}
