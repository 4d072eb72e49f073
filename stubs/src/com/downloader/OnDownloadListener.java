// Stand-in for PRDownloader (com.downloader, not served): called when a download ends.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
