// Stand-in for OkGo 3.x (com.lzy.okgo.request): a form POST on okhttp3. The body is
// multipart/form-data when a file is among the params, else application/x-www-form-urlencoded.
// execute(Callback) runs it on OkHttp's threads and calls back on the main thread: onSuccess for a
// 2xx answer, onError for a transport error, a non-2xx answer or a failed conversion.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private final String url;
    private HttpParams params = new HttpParams();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    /** Runs the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }

    /**
     * OkGo also calls the callback's onStart before sending and onFinish after onSuccess or
     * onError; this stub calls neither.
     */
    public void execute(final Callback<T> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(null, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    T body = callback.convertResponse(raw);
                    // OkGo itself treats only a 404 or a 5xx answer as an error, skips conversion
                    // for it and passes other codes, such as 401, through convertResponse to
                    // onSuccess; this stub converts every body and sends any non-2xx answer to
                    // onError.
                    if (raw.isSuccessful()) {
                        deliver(callback, Response.success(body, raw));
                    } else {
                        deliver(callback, Response.error(body, raw, new IOException("HTTP " + raw.code())));
                    }
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(null, raw, t));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }

    private Request buildRequest() {
        return new Request.Builder().url(url).post(buildBody()).build();
    }

    private RequestBody buildBody() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
        }
        return multipart.build();
    }
}
