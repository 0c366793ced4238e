/*
 * One stateless instance enqueues a GET on the app's shared OkHttpClient and streams the body to
 * the target file. Every outcome reaches the listener on OkHttp's worker thread. An I/O failure,
 * or a response that is not 2xx or has no body, becomes onDownloadFailed; otherwise progress comes
 * per buffer and then onDownloadSuccess.
 */
package com.cynetix.update.utils;

import com.cynetix.core.http.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file, telling the listener its progress (0..100) on a worker thread.
 */
class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed(String errorMsg);
    }

    static DownloadUtil getInstance() {
        return INSTANCE;
    }

    void download(String url, final File target, final OnDownloadListener listener) {
        HttpClient.getHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onDownloadFailed("下载失败：" + response.code());
                    return;
                }
                // This is -1 when the server sends no length; then no progress is reported, yet
                // the file is still written and success still comes.
                long total = body.contentLength();
                // try-with-resources closes both streams on success and on failure;
                // FileOutputStream replaces any old file at target.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // done is a long, so done * 100 can't overflow for large files:
                            // 1,048,576 of 4,194,304 bytes gives 25.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    listener.onDownloadFailed(e.getMessage());
                }
            }
        });
    }
}
