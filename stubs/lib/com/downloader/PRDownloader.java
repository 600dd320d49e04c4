/* Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves here: the members this app calls. */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {
    private PRDownloader() {
    }

    /**
     * Empty in this stub, unlike PRDownloader, which stores the configuration here.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
