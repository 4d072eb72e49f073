// Stand-in for PRDownloader (com.downloader, not served): a failed download (the app reads nothing from it).
package com.downloader;

public class Error {
}
