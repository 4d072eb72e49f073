// Stand-in for PRDownloader (com.downloader, not served): one download, run on a background thread; listeners are called on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final DownloadRequestBuilder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStart;
    private OnProgressListener onProgress;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStart = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        int id = IDS.incrementAndGet();
        PRDownloaderConfig config = PRDownloader.getConfig();
        new Thread(() -> {
            if (onStart != null) main.post(onStart::onStartOrResume);
            File file = new File(builder.dirPath, builder.fileName);
            try {
                HttpURLConnection connection = config.getHttpClient().connect(builder.url, config.getConnectTimeout(), config.getReadTimeout());
                int code = connection.getResponseCode();
                if (code >= 400) {
                    main.post(() -> listener.onError(new Error()));
                    return;
                }
                long total = connection.getContentLengthLong(), done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (onProgress != null) {
                            Progress progress = new Progress(done, total);
                            main.post(() -> onProgress.onProgress(progress));
                        }
                    }
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                file.delete();
                main.post(() -> listener.onError(new Error()));
            }
        }, "PRDownloader-" + id).start();
        return id;
    }
}
