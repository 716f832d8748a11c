/*
 * Downloads one URL to a file, using a shared cached thread pool and a single OkHttp client.
 * downLoadFile registers the listener with M3u8DownLoadManager under the url. load then streams
 * the body in 8 KB chunks and looks the listener up again after each chunk. If the listener is
 * gone, the download aborts. Any failure deletes the file and reports the message to the listener
 * if one is still registered.
 */
package com.download.manager.utils;

import com.download.manager.M3u8DownLoadManager;
import com.download.manager.interfaces.OnSingleFileLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 单文件下载: 回调每次都从 M3u8DownLoadManager 取当前注册的 (已移除则不再回调并取消下载)
 */
public class JustDownFileLoadUtil {

    private static final JustDownFileLoadUtil INSTANCE = new JustDownFileLoadUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static JustDownFileLoadUtil getInstance() {
        return INSTANCE;
    }

    public void downLoadFile(String savePath, String url, OnSingleFileLoadCallBack callBack) {
        // The listener is registered before the job is queued, so the first lookup in load already
        // finds it.
        M3u8DownLoadManager.getInstance().setSingleFileLoadCallBack(url, callBack);
        executor.execute(() -> load(savePath, url));
    }

    private static OnSingleFileLoadCallBack cb(String url) {
        return M3u8DownLoadManager.getInstance().getSingleFileLoadCallBack(url);
    }

    private void load(String savePath, String url) {
        File file = new File(savePath);
        OnSingleFileLoadCallBack c;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // OkHttp returns -1 when the server sends no length, so max can be -1 in progress
            // reports.
            long max = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long sum = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    sum += n;
                    // This per-chunk lookup is the cancel check. Removing the listener ends the
                    // download at the next chunk through the catch below.
                    if ((c = cb(url)) == null) {
                        throw new IOException("canceled");
                    }
                    c.onLoadProgress(sum, max);
                }
            }
        } catch (Exception e) {
            // Deletes whatever was written, whether the cause was a non-2xx status, an I/O error
            // or a cancel. After a cancel no listener is found, so nothing is reported.
            file.delete();
            if ((c = cb(url)) != null) {
                // getMessage can be null, for example for a NullPointerException, so toString
                // supplies at least the class name.
                c.onLoadFail(e.getMessage() == null ? e.toString() : e.getMessage());
            }
            return;
        }
        // Reached only after the loop ends normally. The listener is looked up once more before
        // success is reported.
        if ((c = cb(url)) != null) {
            c.onLoadSuccess(savePath);
        }
    }
}
