/*
 * Checks the video info screen opened from the catalogue grid through the FilmSupport helper. It
 * covers the detail texts, exclusive like and dislike votes, removing a favorite, sending a
 * complaint, the quality and season/episode pickers with the player intents they start, and the
 * frame gallery. Each step waits with until for asynchronous portal responses before it reads
 * views. Results are handed back by feeding player or info result intents into the launching
 * activity with receiveResult. The serial tests trace how next and previous episode extras, and
 * their frame URLs, come from the picked or resumed episode.
 */
package tv.ixmevo.luga_link_tv.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.ixmevo.luga_link_tv.view.FilmSupport.latestList;
import static tv.ixmevo.luga_link_tv.view.FilmSupport.nextPlayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.TestSupport;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;
import tv.ixmevo.luga_link_tv.other.Constant;
import tv.ixmevo.luga_link_tv.other.galery.GaleryDialog;

/** A video picked in the catalogue opens its info from the stand-in portal (user test). */
@RunWith(RobolectricTestRunner.class)
public class FilmInfoTest extends TestSupport {
    /**
     * Holds the model, the catalogue activity, the info intent and the info controller between
     * steps, so later steps can feed results back to the catalogue.
     */
    private final FilmSupport s = new FilmSupport();

    @Before
    public void login() throws Exception {
        s.login();
    }

    @Test
    public void filmInfoShowsDetailsVotesFavoriteComplaintQualitiesFramesAndPlays() {
        FilmInfoActivity a = s.open(1);
        // Waits until the like count, the quality control, the three frames and the running time
        // are all filled, so the text check below does not read a half-loaded screen.
        until(() -> "12".contentEquals(a.tvLike.getText()) && a.tvQuality.getVisibility() == View.VISIBLE
                && a.rvSlider.getAdapter().getItemCount() == 3 && a.tvTime.length() > 0);
        // Expected strings are listed in the same order as the views passed to texts. tvMPAAFilm
        // must hold the IMDb line, and tvDisLike the dislike count "3".
        assertEquals(Arrays.asList("Тестовый фильм", "Test Film", a.getString(R.string.film_year, "2019"),
                a.getString(R.string.film_genres, "Драма"), a.getString(R.string.film_director, "Иван Режиссёров"),
                a.getString(R.string.film_actors, "Анна Актрисова, Пётр Актёров"), a.getString(R.string.film_kinopoisk, "7.5"),
                a.getString(R.string.film_imdb, "7.1"), "1ч 35мин", "Фильм о тестировании.", "3"),
                texts(a.tvNameFilm, a.tvOriginalNameFilm, a.tvYearFilm, a.tvGenresFilm, a.tvDirectorFilm, a.tvActorsFilm,
                        a.tvKonipoisk, a.tvMPAAFilm, a.tvTime, a.tvDescriptionFilm, a.tvDisLike));
        assertEquals(View.VISIBLE, a.tvHdFilm.getVisibility());
        assertEquals(View.GONE, a.llAgeLim.getVisibility());

        // Votes are exclusive. Like raises the count from 12 to 13, then dislike takes the like
        // back to 12 and raises dislikes from 3 to 4, activating only the pressed box.
        a.cbLike.performClick();
        until(() -> "13".contentEquals(a.tvLike.getText()) && a.cbLike.isActivated());
        a.cbDisLike.performClick();
        until(() -> "12".contentEquals(a.tvLike.getText()) && "4".contentEquals(a.tvDisLike.getText()) && a.cbDisLike.isActivated());

        // The film starts as a favorite, because the button offers removal. The click must drop
        // "101" from the portal's favorites and switch the label to the add text.
        assertEquals(a.getString(R.string.film_favorite_del), a.cbFavorite.getText().toString());
        a.cbFavorite.performClick();
        until(() -> !s.favorites().contains("101"));
        assertEquals(a.getString(R.string.film_favorite_add), a.cbFavorite.getText().toString());

        // Picking bad audio in the complaint dialog must store a complaint for "101" with video
        // "good" and sound "bad".
        a.tvСomplaint.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(R.id.rbAudioBad)).setChecked(true);
        d.findViewById(R.id.btСomplaint).performClick();
        until(() -> stored("complaints").stream().anyMatch(c -> "101".equals(c.get("id")) && "good".equals(c.get("video")) && "bad".equals(c.get("sound"))));

        a.tvQuality.performClick();
        // The quality dialog lists two entries. Picking the first starts the player with the q3
        // link, while the Play button below starts it with the q5 link and the frames URL.
        assertEquals(Arrays.asList("480 (Хорошоее качество)", "720 (Отличное качество)"), items(latestList()));
        latestList().performItemClick(null, 0, 0);
        Intent p = nextPlayer(a);
        assertEquals(PlayerFilmActivity.class.getName(), p.getComponent().getClassName());
        assertEquals("http://media.example/media/video/101/q3.mp3", p.getStringExtra(Constant.FILM_LINK));
        a.btPlayFilm.performClick();
        p = nextPlayer(a);
        assertEquals("http://media.example/media/video/101/q5.mp3", p.getStringExtra(Constant.FILM_LINK));
        assertEquals("http://media.example/media/frames/101.png", p.getStringExtra(Constant.THUMBNAILS_URL));

        // Clicking the second frame opens the dialog tagged "galery", and it must show all three
        // frames.
        a.rvSlider.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> a.getSupportFragmentManager().findFragmentByTag("galery") != null);
        GaleryDialog g = (GaleryDialog) a.getSupportFragmentManager().findFragmentByTag("galery");
        assertEquals(3, ((RecyclerView) g.getDialog().findViewById(R.id.rvSlider2)).getAdapter().getItemCount());

        a.onBackPressed();
        // Back ends the info screen, and feeding its result to the catalogue must set grid item
        // 1's favorite flag to 0, matching the removal above.
        shadowOf(s.media).receiveResult(s.infoIntent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals(Integer.valueOf(0), ((ResultVideoInfo) s.grid().getItemAtPosition(1)).getFavorite());
    }

    /** A turn or a restore makes the screen anew, and the system makes the open gallery anew with it. */
    @Test
    public void galleryIsMadeAgainWithItsFramesWhenTheScreenIs() {
        FilmInfoActivity a = s.open(1);
        until(() -> a.rvSlider.getAdapter().getItemCount() == 3);
        a.rvSlider.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> a.getSupportFragmentManager().findFragmentByTag("galery") != null);
        // recreate gives a new activity b, and the gallery is looked up on b's fragment manager
        // rather than the old one.
        FilmInfoActivity b = s.info.recreate().get();
        GaleryDialog g = (GaleryDialog) b.getSupportFragmentManager().findFragmentByTag("galery");
        assertEquals(3, ((RecyclerView) g.getDialog().findViewById(R.id.rvSlider2)).getAdapter().getItemCount());
    }

    @Test
    public void serialListsSeasonsAndEpisodesAndPlaysThePickedEpisode() {
        FilmInfoActivity a = s.open(3);
        until(() -> a.spSeason.getVisibility() == View.VISIBLE && "5".contentEquals(a.tvLike.getText()));
        // Lets pending work finish before the season dropdown is opened, so its dialog lists the
        // loaded seasons.
        settle();
        a.spSeason.performClick();
        assertEquals(Arrays.asList(a.getString(R.string.film_season, "1"), a.getString(R.string.film_season, "2")), items(latestList()));
        // Index 1 picks season 2, and the same dialog list is then replaced by its three episodes.
        // Index 1 there picks episode 2.
        latestList().performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(a.getString(R.string.film_episode, "1"), a.getString(R.string.film_episode, "2"),
                a.getString(R.string.film_episode, "3")), items(latestList()));
        latestList().performItemClick(null, 1, 1);
        Intent p = nextPlayer(a);
        assertEquals("http://media.example/media/video/103/s2e2.mp3", p.getStringExtra(Constant.FILM_LINK));
        assertEquals("2 cезон 2 серия", p.getStringExtra(Constant.SERIAL_NUMBER));
        assertEquals("http://media.example/media/frames/103-s2e2.png", p.getStringExtra(Constant.THUMBNAILS_URL));
        // For s2e2 the next episode is season 2 episode 3 and the previous is season 2 episode 1,
        // passed as these four String extras.
        assertEquals(Arrays.asList("2", "3", "2", "1"), Arrays.asList(p.getStringExtra("nextSeason"),
                p.getStringExtra("nextEpisode"), p.getStringExtra("prevSeason"), p.getStringExtra("prevEpisode")));
    }

    /** Next episode after resuming a serial: its frames come from the full frame list (no season was picked). */
    @Test
    public void nextEpisodeAfterResumingASerialGetsItsOwnFrames() {
        FilmInfoActivity a = s.open(3);
        until(() -> a.spSeason.getVisibility() == View.VISIBLE && a.tvNotEnded.getVisibility() == View.VISIBLE);
        settle();
        // Resuming needs no season pick. The resumed episode is s1e2, whose frames URL is checked
        // first.
        a.tvNotEnded.performClick();
        Intent resume = nextPlayer(a);
        assertEquals("http://media.example/media/frames/103-s1e2.png", resume.getStringExtra(Constant.THUMBNAILS_URL));
        PlayerFilmActivity p = Robolectric.buildActivity(PlayerFilmActivity.class, resume).setup().get();
        // The player's next button finishes it with a result, and feeding that result back makes
        // the info screen start s1e3 with s1e3's own frames.
        p.exo_nextm.performClick();
        shadowOf(a).receiveResult(resume, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        Intent next = nextPlayer(a);
        assertEquals("http://media.example/media/video/103/s1e3.mp3", next.getStringExtra(Constant.FILM_LINK));
        assertEquals("http://media.example/media/frames/103-s1e3.png", next.getStringExtra(Constant.THUMBNAILS_URL));
    }

    /**
     * Collects the shown text of each view in argument order, so lists can be compared in one
     * assertEquals.
     */
    private static List<String> texts(TextView... views) {
        List<String> l = new ArrayList<>();
        for (TextView v : views) l.add(v.getText().toString());
        return l;
    }

    /**
     * Turns every adapter item into text with String.valueOf, so item order and content are
     * compared as the dialog shows them.
     */
    private static List<String> items(ListView lv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) l.add(String.valueOf(lv.getItemAtPosition(i)));
        return l;
    }
}
