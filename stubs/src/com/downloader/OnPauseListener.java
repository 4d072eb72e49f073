// Stand-in for PRDownloader (com.downloader, not served): called when a download pauses.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
