// Stand-in for okgo's Response (com.lzy.okgo), not served by any registry.
package com.lzy.okgo.model;

/** The converted body of a finished call, or the reason it failed. */
public class Response<T> {
    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() { return body; }

    public String message() { return message; }
}
