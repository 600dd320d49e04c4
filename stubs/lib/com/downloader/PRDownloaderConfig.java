/* Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry serves here: the members this app calls. */
package com.downloader;

/** The stand-in keeps no database of downloads: each one starts from its first byte. */
public class PRDownloaderConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Ignored here; PRDownloader stores resumable download state when true.
         */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
