/*
 * Started service that plays the audio stream named in the start intent with ExoPlayer. Each start
 * command passes the link to start2, which builds an OkHttp client with short timeouts, creates
 * the player once and reuses it, picks an HLS or progressive source from the URL text, prepares it
 * and starts playback. The service registers itself as the data source's ICY listener, and
 * onDestroy stops and releases the player. Binding is not offered.
 */
package tv.ixmevo.luga_link_tv.other.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import tv.ixmevo.luga_link_tv.other.radiohelpers.IcyDataSource;
import tv.ixmevo.luga_link_tv.other.radiohelpers.RadioDataSourceFactory;
import tv.ixmevo.luga_link_tv.other.radiohelpers.ShoutcastInfo;
import tv.ixmevo.luga_link_tv.other.radiohelpers.StreamLiveInfo;

/**
 * onPrepared belongs to the MediaPlayer path in start; the ICY callbacks reach this class through
 * the RadioDataSourceFactory built in start2 and are all empty here.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener, IcyDataSource.IcyDataSourceListener {
    public static final String TAG = "TAG";
    private MediaPlayer mediaPlayer;
    private SimpleExoPlayer player;
    private String streamUrl;
    private Context context;
    private Handler playerThreadHandler;
    private MediaSource audioSource;
    private boolean isHls;
    /**
     * Reset to 0 when a different URL is started; starting the same URL again keeps it.
     */
    private long currentPlaybackTransferredBytes;
    private String link = "";

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.wtf("test", "5");
        release();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start intent carries a "radio_link" extra. A sticky restart's null intent, or one without
        // the link, gives a null link, and start2 returns without playing.
        link = intent == null ? null : intent.getStringExtra("radio_link");
        start2(link);

        return super.onStartCommand(intent, flags, startId);
    }

    private void start(String path) {

        // The old MediaPlayer is released first so only one exists; prepareAsync then hands off to
        // onPrepared, which starts playback.
        releaseMP();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        Uri.parse(path);
        try {
            mediaPlayer.setDataSource("https://pub0201.101.ru:8000/stream/air/aac/64/99");
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.prepareAsync();
    }

    private void releaseMP() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void release() {
        if (player != null) {
            try {
                // stop(true) also resets the player's state before release frees it; player is
                // nulled so a later start2 builds a new one.
                player.stop(true);
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void start2(String streamUrl) {

        // A connection must open within 4 s and each read return within 10 s.
        OkHttpClient httpClient = newHttpClient()
                .connectTimeout(4, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Fixed at false, so the usage set below is always USAGE_MEDIA.
        boolean isAlarm = false;

        // A null link returns before any player state changes.
        if (streamUrl == null) return;
        if (!streamUrl.equals(this.streamUrl)) currentPlaybackTransferredBytes = 0;
        this.context = context;
        this.streamUrl = streamUrl;

        // The previous stream is stopped but the player object kept, so a new link reuses it.
        stop();

        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(isAlarm ? C.USAGE_ALARM : C.USAGE_MEDIA)
                    .build();
            // false means the player does not request or handle audio focus itself.
            player.setAudioAttributes(audioAttributes, false);
        }

        if (playerThreadHandler == null) {
            playerThreadHandler = new Handler(Looper.getMainLooper());
        }
        isHls = urlIndicatesHlsStream(streamUrl);

        // The data source reports connection, byte-count and stream-info events back to this
        // service.
        DataSource.Factory dataSourceFactory = new RadioDataSourceFactory(httpClient, bandwidthMeter, this, 10, 100);

        // Set up the mediasource and prepare the player
        if (!isHls) {
            audioSource = new ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(new CustomLoadErrorHandlingPolicy())
                    .createMediaSource(Uri.parse(streamUrl));
            player.prepare(audioSource);
        } else {
            audioSource = new HlsMediaSource
                    .Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(new CustomLoadErrorHandlingPolicy())
                    .createMediaSource(Uri.parse(streamUrl));
            player.prepare(audioSource);
        }
        // Playback begins as soon as enough is buffered, with no further call needed.
        player.setPlayWhenReady(true);
    }

    private void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onDataSourceConnected() {
    }

    @Override
    public void onDataSourceConnectionLost() {
    }

    @Override
    public void onDataSourceConnectionLostIrrecoverably() {
    }

    @Override
    public void onDataSourceBytesRead(byte[] buffer, int offset, int length) {

    }

    @Override
    public void onDataSourceShoutcastInfo(ShoutcastInfo shoutcastInfo) {

    }

    @Override
    public void onDataSourceStreamLiveInfo(StreamLiveInfo streamLiveInfo) {

    }

    /**
     * Determines whether the URL representing the stream indicates HLS. Only the URL text
     * is checked; redirects are not followed.
     */
    public static boolean urlIndicatesHlsStream(String streamUrl) {
        Pattern p = Pattern.compile(".*\\.m3u8([#?\\s].*)?$");
        return p.matcher(streamUrl).matches();
    }

    public OkHttpClient.Builder newHttpClient() {
        return new OkHttpClient.Builder();
    }

    /**
     * Retries failed loads every 100 ms, and gives up at once on a wrong content type.
     */
    final class CustomLoadErrorHandlingPolicy extends DefaultLoadErrorHandlingPolicy {
        final int MIN_RETRY_DELAY_MS = 10;

        int getSanitizedRetryDelaySettingsMs() {
            // Evaluates to 100 ms, since 100 exceeds MIN_RETRY_DELAY_MS of 10.
            return Math.max(100, MIN_RETRY_DELAY_MS);
        }

        @Override
        public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
            int retryDelay = getSanitizedRetryDelaySettingsMs();
            if (loadErrorInfo.exception instanceof HttpDataSource.InvalidContentTypeException) {
                // C.TIME_UNSET tells ExoPlayer not to retry, so a response with the wrong content
                // type fails the load at once.
                return C.TIME_UNSET;
            }
            return retryDelay;
        }

        @Override
        public int getMinimumLoadableRetryCount(int dataType) {
            // 10000 / 100 + 1 = 101 attempts, about ten seconds of retrying at the 100 ms delay.
            return (10000 / getSanitizedRetryDelaySettingsMs()) + 1;
        }
    }
}
