/*
 * A plain serializable holder for a server's write response, with getters and setters for the
 * message list, the created id and the typed payload. Java serialization of a filled instance
 * succeeds only if T is itself serializable.
 */
package com.evratix.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer to a write: its messages, the id of what it created and, when it sends
 * one, the data.
 */
public class BaseJsonV2<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> message;
    private long id;
    private T data;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
