// Stand-in for OkGo 3.x (com.lzy.okgo.callback): converts the HTTP response to T and receives the
// outcome on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Runs on OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
