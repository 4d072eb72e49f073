// Stand-in for PRDownloader (com.downloader, not served): why a download failed.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() { return serverError; }
    public boolean isConnectionError() { return connectionError; }
}
