/*
 * Runs the radio screen end to end under Robolectric, then checks IcyDataSource on its own. The
 * first test follows a station from the fragment's list row, through the intent that starts
 * RadioService, to TitleProbe, which records the stream title the player reports. Robolectric does
 * not run started services itself, so the test builds the service from the captured intent.
 * mp3Decoder must run before the service plays: the codec list it fills is static sandbox state,
 * and so is ExoPlayer's decoder cache. The last test reads the stream through IcyDataSource and
 * compares the bytes with a plain fetch of the same link.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.other.radiohelpers.IcyDataSource;
import tv.ixmevo.luga_link_tv.other.radiohelpers.ShoutcastInfo;
import tv.ixmevo.luga_link_tv.other.radiohelpers.StreamLiveInfo;
import tv.ixmevo.luga_link_tv.other.service.RadioService;
import tv.ixmevo.luga_link_tv.view.MediaActivity;
import tv.ixmevo.stub.PortalServer;

/** The radio screen of the main menu and the service that plays the picked station. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest extends TestSupport {
    private static final String LINK = "http://media.example/media/radio/1.mp3";
    private static final String TITLE = "Тестовый исполнитель - Тестовая песня";
    /**
     * The application context, which shadowOf uses to read the queues of started and stopped
     * services and which gives the connectivity service.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /** RadioService as the fragment starts it, keeping the stream title its listener gets. */
    public static class TitleProbe extends RadioService {
        /**
         * Volatile because until reads it on the test thread, while the listener may set it on a
         * player thread.
         */
        volatile String title;

        @Override
        public void onDataSourceStreamLiveInfo(StreamLiveInfo streamLiveInfo) {
            // Calls super first so RadioService still handles the info itself; the probe only
            // observes it.
            super.onDataSourceStreamLiveInfo(streamLiveInfo);
            title = streamLiveInfo.getTitle();
        }
    }

    /** A pass-through MP3 codec in Robolectric's codec list, so ExoPlayer selects the station's audio and keeps loading it
     *  (ExoPlayer's static decoder cache is cleared: an earlier test in the sandbox may have cached "no MP3 decoder"). */
    static void mp3Decoder() {
        MediaFormat mp3 = new MediaFormat();
        mp3.setString(MediaFormat.KEY_MIME, MimeTypes.AUDIO_MPEG);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build()).build());
        // Input and output buffers are both 1 << 14 = 16384 bytes, and the lambda copies input to
        // output unchanged, so nothing is really decoded.
        ShadowMediaCodec.addDecoder("test.mp3.decoder", new ShadowMediaCodec.CodecConfig(1 << 14, 1 << 14, (in, out) -> out.put(in)));
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void pickedStationPlaysInServiceWithNameAndStreamTitle() throws Exception {
        mp3Decoder();
        login("test", "1234");
        ActivityController<MediaActivity> c = openMenu(2, MUSICFragment.class);
        MUSICFragment f = shown(c);
        // The station list loads asynchronously, so the test waits for an adapter that holds both
        // stations before it reads a row.
        until(() -> f.lvRadio.getAdapter() != null && f.lvRadio.getAdapter().getCount() == 2);
        View row = f.lvRadio.getAdapter().getView(0, null, f.lvRadio);
        assertEquals("Тест FM", ((TextView) row.findViewById(R.id.tvRadioName)).getText().toString());
        ImageView cover = row.findViewById(R.id.ivRadioCover);
        // The cover also loads asynchronously; the test waits for the drawable before it clicks.
        until(() -> cover.getDrawable() != null);

        f.lvRadio.performItemClick(row, 0, 0);
        assertEquals("Тест FM", f.tvRadioPlayName.getText().toString());
        Intent start;
        // getNextStartedService removes intents in the order they were started, so any earlier
        // services are skipped; if the queue runs out, start is null and the test fails with an
        // exception.
        do start = shadowOf((android.app.Application) app).getNextStartedService();
        while (!start.getComponent().getClassName().equals(RadioService.class.getName()));
        assertEquals(LINK, start.getStringExtra("radio_link"));
        // The intent captured from the fragment is passed in, so the real radio_link extra reaches
        // onStartCommand (flags 0, startId 1).
        ServiceController<TitleProbe> s = Robolectric.buildService(TitleProbe.class, start).create().startCommand(0, 1);
        // The title comes only after the player has read the stream's metadata, which depends on
        // the decoder from mp3Decoder.
        until(() -> TITLE.equals(s.get().title));

        // Stopping the activity must stop the service, which shows up on the application's queue
        // of stopped services.
        c.pause().stop();
        assertEquals(RadioService.class.getName(), shadowOf((android.app.Application) app).getNextStoppedService().getComponent().getClassName());
        // The controller-built service is destroyed here, because the recorded stop does not end
        // this instance.
        s.destroy();
    }

    /** The system restarts the sticky service with no intent: it starts and plays nothing. */
    @Test
    public void serviceRestartedWithoutALinkPlaysNothing() {
        // There are no assertions: the test passes when create, an intent-less start with the
        // retry flag and destroy all run without throwing.
        Robolectric.buildService(RadioService.class).create().startCommand(Service.START_FLAG_RETRY, 2).destroy();
    }

    @Test
    public void restartAfterFailedLoadShowsTheStations() throws Exception {
        login("test", "1234");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so it can be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the fragment's load fails and it shows the restart button.
        shadowOf(cm).setActiveNetworkInfo(null);
        MUSICFragment f = shown(openMenu(2, MUSICFragment.class));
        assertEquals(View.VISIBLE, f.btRestartMusic.getVisibility());

        // Connectivity is restored before the click, so the reload can succeed and hide the button
        // again.
        shadowOf(cm).setActiveNetworkInfo(online);
        f.btRestartMusic.performClick();
        until(() -> f.lvRadio.getAdapter() != null && f.lvRadio.getAdapter().getCount() == 2);
        assertEquals(View.INVISIBLE, f.btRestartMusic.getVisibility());
    }

    @Test
    public void icyMetadataSpanningReadsIsStrippedAndReported() throws Exception {
        PortalServer.start();
        List<String> titles = new ArrayList<>();
        // A one-element array, because the anonymous listener can capture only effectively final
        // locals but must store the info it receives.
        ShoutcastInfo[] station = new ShoutcastInfo[1];
        IcyDataSource source = new IcyDataSource(new OkHttpClient(), new IcyDataSource.IcyDataSourceListener() {
            public void onDataSourceConnected() { }
            public void onDataSourceConnectionLost() { }
            public void onDataSourceConnectionLostIrrecoverably() { }
            public void onDataSourceShoutcastInfo(ShoutcastInfo info) { station[0] = info; }
            public void onDataSourceStreamLiveInfo(StreamLiveInfo info) { titles.add(info.getTitle()); }
            public void onDataSourceBytesRead(byte[] buffer, int offset, int length) { }
        }, 10, 100);
        source.open(new DataSpec(Uri.parse(LINK)));
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        byte[] buffer = new byte[50]; // shorter than a metadata block, so each block spans reads
        // Each read appends only its n bytes to audio; the loop stops at C.RESULT_END_OF_INPUT, so
        // any metadata left in the output would make the comparison below fail.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) audio.write(buffer, 0, n);
        source.close();

        // A plain OkHttp request gives the reference audio without any interleaved metadata.
        byte[] plain = new OkHttpClient().newCall(new Request.Builder().url(LINK).build()).execute().body().bytes();
        assertArrayEquals(plain, audio.toByteArray());
        assertEquals("Тест FM", station[0].name);
        // One title is expected for each full 8192 bytes of audio, and integer division drops a
        // partial tail: for example, 20000 bytes give 2 titles.
        assertEquals(plain.length / 8192, titles.size());
        // The latest reported title must match the one the service test waits for.
        assertEquals(TITLE, titles.get(titles.size() - 1));
    }
}
