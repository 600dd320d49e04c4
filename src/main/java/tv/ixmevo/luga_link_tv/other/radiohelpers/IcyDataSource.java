/*
 * open calls connect, which starts the HTTP request and sets up the framing counters. From then
 * on, read pulls raw bytes from the response body and strip cuts the metadata blocks out in place,
 * so the caller sees audio only. The fields metaInt, audioLeft and metaLeft carry the position
 * within the ICY framing from one read to the next, and endMetadata turns each finished block into
 * a StreamLiveInfo. A failed read goes to reconnect, which replaces response and stream and
 * restarts the framing at the start of an audio run.
 */
package tv.ixmevo.luga_link_tv.other.radiohelpers;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a radio stream over OkHttp asking for ICY metadata, hands on the audio bytes alone and
 * reports the station's icy-* headers and each StreamTitle to the listener. A lost connection is
 * reopened every retryDelay ms for up to retryTimeout s.
 */
public class IcyDataSource extends BaseDataSource {

    public interface IcyDataSourceListener {
        void onDataSourceConnected();
        void onDataSourceConnectionLost();
        void onDataSourceConnectionLostIrrecoverably();
        void onDataSourceShoutcastInfo(ShoutcastInfo shoutcastInfo);
        void onDataSourceStreamLiveInfo(StreamLiveInfo streamLiveInfo);
        void onDataSourceBytesRead(byte[] buffer, int offset, int length);
    }

    private final OkHttpClient httpClient;
    private final IcyDataSourceListener listener;
    private final int retryTimeout;
    private final int retryDelay;
    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    private boolean opened;
    private int metaInt;
    private int audioLeft;
    private int metaLeft;
    private final ByteArrayOutputStream meta = new ByteArrayOutputStream();

    public IcyDataSource(OkHttpClient httpClient, IcyDataSourceListener listener, int retryTimeout, int retryDelay) {
        // true marks this as a network source for BaseDataSource and its transfer listeners.
        super(true);
        this.httpClient = httpClient;
        this.listener = listener;
        this.retryTimeout = retryTimeout;
        this.retryDelay = retryDelay;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        // Initializing is reported before connecting and started only after connect succeeds, so a
        // failed connect never reports a started transfer.
        transferInitializing(dataSpec);
        connect();
        opened = true;
        transferStarted(dataSpec);
        return C.LENGTH_UNSET;
    }

    private void connect() throws IOException {
        // The Icy-MetaData header asks the server to interleave metadata blocks into the audio
        // every icy-metaint bytes.
        Request request = new Request.Builder().url(dataSpec.uri.toString()).header("Icy-MetaData", "1").build();
        response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + dataSpec.uri);
        }
        stream = response.body().byteStream();
        ShoutcastInfo info = ShoutcastInfo.fromHeaders(response);
        // With no icy headers or no icy-metaint, metaInt is 0, and strip then passes every byte
        // through untouched.
        metaInt = info == null ? 0 : info.metaInt;
        // Each new connection starts at the beginning of a full audio run. metaLeft -1 means the
        // byte after that run is a length byte.
        audioLeft = metaInt;
        metaLeft = -1;
        listener.onDataSourceConnected();
        if (info != null) listener.onDataSourceShoutcastInfo(info);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) return 0;
        int audio = 0;
        // Loops until a read leaves some audio. A chunk made only of metadata strips to 0, and a
        // DataSource may return 0 only for a zero readLength, so another read is made instead.
        while (audio == 0) {
            int read;
            try {
                read = stream.read(buffer, offset, readLength);
            } catch (IOException e) {
                // After a successful reconnect the loop reads from the new stream. If reconnect
                // gives up, it throws and the loop ends.
                reconnect(e);
                continue;
            }
            if (read == -1) return C.RESULT_END_OF_INPUT;
            // Counts the raw bytes, metadata included, not only the audio handed on.
            bytesTransferred(read);
            audio = strip(buffer, offset, read);
        }
        // The listener sees only the stripped audio, in buffer[offset, offset + audio).
        listener.onDataSourceBytesRead(buffer, offset, audio);
        return audio;
    }

    /** Moves the audio bytes of buffer[offset, offset + length) to its front, keeping the metadata state across reads. */
    int strip(byte[] buffer, int offset, int length) {
        // Example with metaInt 8000, audioLeft 3 and a 10-byte chunk: the first 3 bytes are
        // copied. The 4th byte, 0x02, sets metaLeft to 32, and the last 6 bytes go into meta with
        // 26 still owed to the next read. The method returns 3.
        if (metaInt == 0) return length;
        int out = offset;
        for (int i = offset; i < offset + length; i++) {
            if (audioLeft > 0) {
                // out never runs ahead of i, so copying forward inside the same buffer never
                // overwrites a byte not yet read.
                buffer[out++] = buffer[i];
                audioLeft--;
            } else if (metaLeft < 0) {
                // The length byte counts 16-byte units and is read unsigned: 0x02 means 32 bytes,
                // and 0 means an empty block after which audio resumes at once.
                metaLeft = (buffer[i] & 0xFF) * 16;
                meta.reset();
                if (metaLeft == 0) endMetadata();
            } else {
                meta.write(buffer[i]);
                if (--metaLeft == 0) endMetadata();
            }
        }
        return out - offset;
    }

    private void endMetadata() {
        metaLeft = -1;
        audioLeft = metaInt;
        // An empty block raises no event. A non-empty block is decoded as UTF-8 before the
        // StreamTitle is looked for.
        if (meta.size() == 0) return;
        StreamLiveInfo info = StreamLiveInfo.parse(new String(meta.toByteArray(), StandardCharsets.UTF_8));
        if (info != null) listener.onDataSourceStreamLiveInfo(info);
    }

    private void reconnect(IOException cause) throws IOException {
        listener.onDataSourceConnectionLost();
        closeResponse();
        // retryTimeout is in seconds and retryDelay in milliseconds. For example, 10 and 2000
        // allow at most about five attempts, each made after a sleep.
        long end = System.currentTimeMillis() + retryTimeout * 1000L;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(retryDelay);
                connect();
                return;
            } catch (IOException | InterruptedException e) {
                // A failed attempt's response is closed before the next sleep, so only the last
                // one stays open.
                closeResponse();
            }
        }
        listener.onDataSourceConnectionLostIrrecoverably();
        // Once the time runs out, the first read error is rethrown rather than the last retry's
        // error.
        throw cause;
    }

    private void closeResponse() {
        if (response != null) response.close();
        response = null;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return dataSpec == null ? null : dataSpec.uri;
    }

    @Override
    public void close() {
        closeResponse();
        // opened makes transferEnded fire once per successful open. It does not fire again on a
        // second close, and not at all when open failed before transferStarted.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }
}
