/* Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves here: the members this app calls. */
package com.downloader;

/** A failed download: the server's refusal or the connection's failure. */
public class Error {
}
