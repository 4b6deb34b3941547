// Stand-in for OkGo 3.x (com.lzy.okgo.model): the outcome handed to a callback: the converted
// body (on an HTTP error the error text, on a transport error null), the status code and headers.
package com.lzy.okgo.model;

import okhttp3.Headers;

public class Response<T> {

    private final T body;
    private final int code;
    private final Headers headers;
    private final Throwable exception;

    private Response(T body, int code, Headers headers, Throwable exception) {
        this.body = body;
        this.code = code;
        this.headers = headers;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, raw.code(), raw.headers(), null);
    }

    public static <T> Response<T> error(T body, okhttp3.Response raw, Throwable exception) {
        return new Response<>(body, raw == null ? -1 : raw.code(),
                raw == null ? Headers.of() : raw.headers(), exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
