/*
 * Holds one OkHttp client, one listener and the retry settings, and hands them to every
 * IcyDataSource it creates. All loads of a player therefore share the client and report to the
 * same listener.
 */
package tv.ixmevo.luga_link_tv.other.radiohelpers;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.OkHttpClient;

/**
 * Makes the IcyDataSource each ExoPlayer load reads the radio stream through.
 */
public class RadioDataSourceFactory implements DataSource.Factory {
    private final OkHttpClient httpClient;
    private final TransferListener transferListener;
    private final IcyDataSource.IcyDataSourceListener listener;
    private final int retryTimeout;
    private final int retryDelay;

    public RadioDataSourceFactory(OkHttpClient httpClient, TransferListener transferListener,
                                  IcyDataSource.IcyDataSourceListener listener, int retryTimeout, int retryDelay) {
        this.httpClient = httpClient;
        this.transferListener = transferListener;
        this.listener = listener;
        this.retryTimeout = retryTimeout;
        this.retryDelay = retryDelay;
    }

    @Override
    public DataSource createDataSource() {
        IcyDataSource dataSource = new IcyDataSource(httpClient, listener, retryTimeout, retryDelay);
        // The transfer listener is optional; with null, none is attached here.
        if (transferListener != null) dataSource.addTransferListener(transferListener);
        return dataSource;
    }
}
