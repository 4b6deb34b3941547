/*
 * Builds one Picasso over an OkHttp client whose network interceptor wraps each response body, so
 * reading it reports cumulative bytes to a listener. getPicasso stores its argument as that
 * listener and builds the Picasso on first use. clean shuts it down and clears both, and the next
 * getPicasso builds a fresh one. The listener field is shared, so progress from every download
 * made through the instance goes to whichever listener was passed last.
 */
package com.nt.qsdp.business.app.util;

import com.nt.qsdp.business.app.BaseApplication;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 带下载进度回调的Picasso（大图预览使用）。实例创建一次后复用，clean时关闭。
 */
public class SquareUtils {
    private static final SquareUtils instance = new SquareUtils();
    private Picasso picasso;
    /**
     * 最近一次getPicasso传入的监听，进度上报给它
     */
    private volatile ProgressListener progressListener;

    private SquareUtils() {
    }

    public static SquareUtils getInstance() {
        return instance;
    }

    /**
     * Synchronized so that lazy creation and clean cannot interleave and build or shut down two
     * instances.
     */
    public synchronized Picasso getPicasso(ProgressListener listener) {
        progressListener = listener;
        if (picasso == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Network interceptors run only for responses fetched over the
                            // network, so a response OkHttp serves from its cache reports no
                            // progress.
                            Response response = chain.proceed(chain.request());
                            return response.newBuilder()
                                    .body(new ProgressResponseBody(response.body()))
                                    .build();
                        }
                    })
                    .build();
            picasso = new Picasso.Builder(BaseApplication.baseApplication)
                    .downloader(new OkHttp3Downloader(client))
                    .build();
        }
        return picasso;
    }

    public synchronized void clean() {
        if (picasso != null) {
            picasso.shutdown();
            picasso = null;
        }
        progressListener = null;
    }

    public interface ProgressListener {
        void update(long bytesRead, long contentLength);
    }

    /**
     * 读取响应体时累计已读字节数并回调
     */
    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            // Passes through the wrapped length, which OkHttp gives as -1 when the server sends
            // none; listeners then receive -1 as contentLength.
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and cached, so repeated source() calls share one stream and totalRead
            // keeps counting across them.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // At end of stream read is -1, which is not added, but the listener still
                        // gets the final total: reads of 8192, 8192 and 3616 bytes then -1 report
                        // 8192, 16384, 20000 and 20000.
                        if (read != -1) {
                            totalRead += read;
                        }
                        // Copied to a local so the null check and the call see the same listener
                        // even if clean clears the field meanwhile.
                        ProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.update(totalRead, body.contentLength());
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
