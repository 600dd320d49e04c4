/* Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves here: the members this app calls. */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
