// Stand-in for PRDownloader (com.downloader, not served): called when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
