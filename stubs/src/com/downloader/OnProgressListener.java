// Stand-in for PRDownloader (com.downloader, not served): called as bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
