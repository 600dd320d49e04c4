package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.ModelImpl;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;
import tv.ixmevo.stub.PortalServer;

/** Signs in as "test" on the stand-in portal and opens a video's info from the catalogue, as the app does. */
class FilmSupport {
    ModelImpl model;
    MediaActivity media;
    Intent infoIntent;

    void login() throws Exception {
        PortalServer.start();
        PortalServer.reset();
        model = new ModelImpl();
        Map<String, String> f = new HashMap<>();
        f.put("grant_type", "password");
        f.put("username", "test");
        f.put("password", "1234");
        model.saveSharedPreference(await(model.getUserToken(f)).body(), "test", "1234");
    }

    /** Picks the video at this grid position (0 Весёлый мультфильм, 1 Тестовый фильм, 3 Тестовый сериал). */
    FilmInfoActivity open(int position) {
        media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        ((ListView) media.findViewById(R.id.lvMenu)).performItemClick(null, 1, 1);
        until(() -> media.findViewById(R.id.gvVideoInfo) != null && grid().getAdapter() != null && grid().getCount() == 6);
        grid().performItemClick(null, position, position);
        infoIntent = shadowOf(media).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FilmInfoActivity.class, infoIntent).setup().get();
    }

    GridView grid() {
        return media.findViewById(R.id.gvVideoInfo);
    }

    static ListView latestList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.lvLenguage);
    }

    static Intent nextPlayer(FilmInfoActivity a) {
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The user's not-ended entry for a video as the portal lists it, or null. */
    ResultVideoInfo notEnded(String id) {
        for (ResultVideoInfo v : await(model.getVideoNotEnded("1", 0, 30, model.readTokenSharedPreference())).body().getResults())
            if (v.getId().equals(id)) return v;
        return null;
    }

    List<String> favorites() {
        List<String> ids = new ArrayList<>();
        for (ResultVideoInfo v : await(model.getVideoFavorite("1", 0, 30, model.readTokenSharedPreference())).body().getResults())
            ids.add(v.getId());
        return ids;
    }

    /** The complaints the stand-in recorded (its in-memory state, read as the portal's operator would). */
    @SuppressWarnings("unchecked")
    static List<Map<String, String>> complaints() {
        try {
            Field d = PortalServer.class.getDeclaredField("data");
            d.setAccessible(true);
            Object data = d.get(null);
            Field c = data.getClass().getDeclaredField("complaints");
            c.setAccessible(true);
            return new ArrayList<>((List<Map<String, String>>) c.get(data));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <T> T await(Observable<T> o) {
        AtomicReference<T> r = new AtomicReference<>();
        o.subscribe(r::set);
        until(() -> r.get() != null);
        return r.get();
    }

    /** Lets the requests still in flight (the frames) come back. */
    static void settle() {
        int[] n = {0};
        until(() -> ++n[0] > 10);
    }

    /** Runs the main looper (and the clock the player's thread reads) until the condition holds. */
    static void until(BooleanSupplier c) {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(c.getAsBoolean());
    }
}
