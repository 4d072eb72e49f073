// Stand-in for PRDownloader (com.downloader, not served): download settings.
package com.downloader;

import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.httpclient.HttpClient;

public class PRDownloaderConfig {
    final int readTimeout;
    final int connectTimeout;
    final HttpClient httpClient;

    private PRDownloaderConfig(Builder b) {
        readTimeout = b.readTimeout;
        connectTimeout = b.connectTimeout;
        httpClient = b.httpClient;
    }

    public int getReadTimeout() { return readTimeout; }
    public int getConnectTimeout() { return connectTimeout; }
    public HttpClient getHttpClient() { return httpClient; }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int readTimeout = 20000;
        private int connectTimeout = 20000;
        private HttpClient httpClient = new DefaultHttpClient();

        public Builder setDatabaseEnabled(boolean enabled) { return this; }
        public Builder setReadTimeout(int ms) { readTimeout = ms; return this; }
        public Builder setConnectTimeout(int ms) { connectTimeout = ms; return this; }
        public Builder setHttpClient(HttpClient client) { httpClient = client; return this; }
        public PRDownloaderConfig build() { return new PRDownloaderConfig(this); }
    }
}
