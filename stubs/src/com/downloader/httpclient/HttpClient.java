// Stand-in for PRDownloader (com.downloader, not served): opens the connection of a download.
package com.downloader.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface HttpClient {
    HttpURLConnection connect(String url, int connectTimeout, int readTimeout) throws IOException;
}
