/*
 * Reads the film's fields from the intent into info, then asks FilmInfoPresenter to load details,
 * episodes, qualities, likes and frames, while the FilmInfoView methods fill the screen. Every
 * season, episode and quality choice goes through showListDialog back to the presenter, and any
 * playback ends in startPlayer. The player's answer in onActivityResult updates the not-ended
 * state, and back() packs that state with favorite into the result. favorite, isNotEnded,
 * notEndedPos, notEndedEpisode and isWasChange are the state these steps share.
 */
package tv.ixmevo.luga_link_tv.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.video.videoMegalinkInfo.Episode;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.Constant;
import tv.ixmevo.luga_link_tv.other.galery.GaleryDialog;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.FilmInfoPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterLenguage;
import tv.ixmevo.luga_link_tv.view.adapters.SliderAdapter2;

/**
 * Film or serial details opened from the catalogue with the "video_info" bundle. Plays through
 * PlayerFilmActivity and hands favorite and not-ended changes back to the catalogue on leaving.
 */
public class FilmInfoActivity extends BaseActivity implements FilmInfoView, SliderAdapter2.SliderImageListener2 {

    @Inject
    FilmInfoPresenter presenter;

    @BindView(R.id.ivFilm) ImageView ivFilm;
    @BindView(R.id.tvNameFilm) TextView tvNameFilm;
    @BindView(R.id.tvOriginalNameFilm) TextView tvOriginalNameFilm;
    @BindView(R.id.tvDescriptionFilm) TextView tvDescriptionFilm;
    @BindView(R.id.tvDirectorFilm) TextView tvDirectorFilm;
    @BindView(R.id.tvActorsFilm) TextView tvActorsFilm;
    @BindView(R.id.tvYearFilm) TextView tvYearFilm;
    @BindView(R.id.tvGenresFilm) TextView tvGenresFilm;
    @BindView(R.id.tvHdFilm) TextView tvHdFilm;
    @BindView(R.id.tvVideoGenres) TextView tvVideoGenres;
    @BindView(R.id.llBackFilnInfoActivity) LinearLayout llBackFilnInfoActivity;
    @BindView(R.id.btPlayFilm) AppCompatImageView btPlayFilm;
    @BindView(R.id.tvMPAAFilm) TextView tvMPAAFilm;
    @BindView(R.id.tvAgeLimits) TextView tvAgeLimits;
    @BindView(R.id.llAgeLim) LinearLayout llAgeLim;
    @BindView(R.id.tvKonipoisk) TextView tvKonipoisk;
    @BindView(R.id.tvСomplaint) AppCompatButton tvСomplaint;
    @BindView(R.id.tvQuality) AppCompatButton tvQuality;
    @BindView(R.id.rvSlider) RecyclerView rvSlider;
    @BindView(R.id.tvLike) AppCompatTextView tvLike;
    @BindView(R.id.tvDisLike) AppCompatTextView tvDisLike;
    @BindView(R.id.tvNotEnded) AppCompatButton tvNotEnded;
    @BindView(R.id.cbLike) AppCompatImageView cbLike;
    @BindView(R.id.cbDisLike) AppCompatImageView cbDisLike;
    @BindView(R.id.spSeason) AppCompatButton spSeason;
    @BindView(R.id.cbFavorite) AppCompatButton cbFavorite;
    @BindView(R.id.mainScroll) ScrollView mainScroll;
    @BindView(R.id.navUp) ImageButton navUp;
    @BindView(R.id.navDown) ImageButton navDown;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvTimeInfo) TextView tvTimeInfo;
    @BindView(R.id.btBack) TextView btBack;

    // 0 id, 1 name, 2 original name, 3 description, 4 director, 5 actors, 6 year, 7 genres, 8 hd,
    // 9 kinopoisk, 10 mpaa, 11 category, 12 cover
    private final ArrayList<String> info = new ArrayList<>();
    /**
     * Frame urls from the presenter; showGalery opens the gallery on this list.
     */
    private List<String> sliders = new ArrayList<>();
    /**
     * Distinct season numbers, in the order the episodes first name them; filled by
     * showVideoSeason.
     */
    private final List<String> seasons = new ArrayList<>();
    private SliderAdapter2 sliderAdapter;
    /**
     * thumbnailsUrl stays null until the presenter sets it and is then passed to the player.
     * selectedFrame is the frame last picked in the slider. notEndedEpisode is the key passed to
     * getPosNotEnded when resuming a serial.
     */
    private String thumbnailsUrl = null, selectedFrame = null, notEndedEpisode = "0";
    /**
     * isWasChange turns true on any favorite or not-ended change and is sent back in back().
     */
    private boolean isSerial = false, favorite = false, isWasChange = false;
    /**
     * isNotEnded is 1 when a saved position exists and 0 otherwise; notEndedPos is that position
     * as the player reported it.
     */
    private int isNotEnded = 0, notEndedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_info);
        // getDataFromIntent runs before the presenter calls below, so getVideoId and getInfo
        // already answer when they start.
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        getDataFromIntent();
        presenter.onCreate(this);

        sliderAdapter = new SliderAdapter2(this, -1);
        rvSlider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSlider.setAdapter(sliderAdapter);
        sliderAdapter.registerCallBack(this);

        // The resume button shows only when the bundle's IS_VIDEO_NOT_ENDED was 1.
        tvNotEnded.setVisibility(isNotEnded == 1 ? View.VISIBLE : View.GONE);
        setTextFavorite();

        presenter.loadVideoInfo();
        presenter.getVideoAllInfoFromId();
        presenter.getVideoSerialAllInfoFromId();
        presenter.getVideoQuality();
        presenter.getVideoLike();
        presenter.getVideoFrameFromId();
        // Фильм играет по ссылке портала, серии сериала - по своим ссылкам
        if (!isSerial) presenter.loadLinkFilm();

        btPlayFilm.setOnClickListener(v -> {
            // For a serial, play first asks for a season and then an episode; a film plays through
            // the presenter directly.
            if (isSerial) showDialogSezons(seasons);
            else presenter.playFilm();
        });
        tvNotEnded.setOnClickListener(v -> {
            if (isSerial) {
                // A negative position is ignored, and nothing plays.
                int pos = presenter.getPosNotEnded(notEndedEpisode);
                if (pos >= 0) presenter.playSerial(pos, true);
            } else {
                // A film resumes through the quality choice, with the flag set to true.
                presenter.showDialigQuality(true);
            }
        });
        spSeason.setOnClickListener(v -> showDialogSezons(seasons));
        tvQuality.setOnClickListener(v -> presenter.showDialigQuality());
        cbFavorite.setOnClickListener(v -> {
            if (favorite) presenter.delVideoFavorites();
            else presenter.setVideoFavorites();
            // The local flag and button text change at once, before the server answers.
            favorite = !favorite;
            isWasChange = true;
            setTextFavorite();
        });
        // A like sends "1" and a dislike sends "-1".
        cbLike.setOnClickListener(v -> presenter.setVideoLike("1"));
        cbDisLike.setOnClickListener(v -> presenter.setVideoLike("-1"));
        tvСomplaint.setOnClickListener(v -> showDialogComplaint());
        navUp.setOnClickListener(v -> mainScroll.pageScroll(View.FOCUS_UP));
        navDown.setOnClickListener(v -> mainScroll.pageScroll(View.FOCUS_DOWN));
        btBack.setOnClickListener(v -> presenter.back());
        btPlayFilm.requestFocus();
    }

    @Override
    protected BasePresenter getPresenter() {
        App.getComponent().inject(this);
        return presenter;
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getBundleExtra(Constant.VIDEO_INFO);
        // A missing bundle leaves info empty and every flag at its default.
        if (bundle == null) return;
        String[] keys = {Constant.VIDEO_ID, Constant.VIDEO_NAME, Constant.VIDEO_ORIGINAL_NAME, Constant.VIDEO_DESCRIPTION,
                Constant.VIDEO_DIRECTOR, Constant.VIDEO_ACTORS, Constant.VIDEO_YEAR, Constant.VIDEO_GENRES, Constant.VIDEO_HD,
                Constant.VIDEO_KINOPOISK, Constant.VIDEO_MPAA, Constant.VIDEO_CATEGORY, Constant.VIDEO_COVER};
        // Reading in this key order puts each value at the index listed at the info field; a
        // missing key adds null, which keeps the later indexes in place.
        for (String key : keys) info.add(bundle.getString(key));
        // The serial flag arrives as an int and favorite as the string "1", so each is compared in
        // its own type.
        isSerial = bundle.getInt(Constant.VIDEO_IS_SERIAL) == 1;
        favorite = "1".equals(bundle.getString(Constant.VIDEO_FAVORITE));
        isNotEnded = bundle.getInt(Constant.IS_VIDEO_NOT_ENDED);
        notEndedPos = bundle.getInt(Constant.VIDEO_NOT_ENDED_POS_);
        // The default "0" covers a bundle that lacks this key.
        notEndedEpisode = bundle.getString(Constant.VIDEO_NOT_ENDED_EPISODE, "0");
    }

    private void setTextFavorite() {
        cbFavorite.setText(favorite ? R.string.film_favorite_del : R.string.film_favorite_add);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getVideoId() {
        return info.get(0);
    }

    @Override
    public ArrayList<String> getInfo() {
        return info;
    }

    @Override
    public void showFilmInfo(ArrayList<String> info) {
        tvNameFilm.setText(info.get(1));
        tvOriginalNameFilm.setText(info.get(2));
        tvDescriptionFilm.setText(info.get(3));
        tvDirectorFilm.setText(getString(R.string.film_director, info.get(4)));
        tvActorsFilm.setText(getString(R.string.film_actors, info.get(5)));
        tvYearFilm.setText(getString(R.string.film_year, info.get(6)));
        tvGenresFilm.setText(getString(R.string.film_genres, info.get(7)));
        // The HD badge shows only for "1"; a null value hides it without error, because the
        // constant is the one compared.
        tvHdFilm.setVisibility("1".equals(info.get(8)) ? View.VISIBLE : View.GONE);
        tvKonipoisk.setText(getString(R.string.film_kinopoisk, info.get(9)));
        tvMPAAFilm.setText(getString(R.string.film_imdb, info.get(10)));
        tvVideoGenres.setText(info.get(11));
        // Picasso loads the cover asynchronously into ivFilm.
        Picasso.with(this).load(info.get(12)).into(ivFilm);
    }

    @Override
    public void showTime(String time, String censored, int time_ms) {
        tvTime.setText(time);
        tvTimeInfo.setVisibility(View.VISIBLE);
        // "1" shows the age limit
        llAgeLim.setVisibility("1".equals(censored) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addSlider(List<String> sliders) {
        // The reference is kept so that showGalery can index the same list.
        this.sliders = sliders;
        sliderAdapter.addSeries(sliders);
        rvSlider.setVisibility(sliders.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setImage2(String url) {
        selectedFrame = url;
    }

    @Override
    public void showGalery() {
        // indexOf gives -1 when no frame was picked or the frame is not in the list, and
        // GaleryDialog receives that value as it is.
        new GaleryDialog(this, sliders, sliders.indexOf(selectedFrame)).show(getSupportFragmentManager(), "galery");
    }

    @Override
    public void hideGalery() { }

    @Override
    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    @Override
    public void setTextQuality() {
        tvQuality.setVisibility(presenter.sizeQuality() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLike(String likes, String dislikes, String userLike, String userDislike) {
        // The presenter passes: likes, dislikes, the user's like ("1") and the user's dislike ("1")
        tvLike.setText(likes);
        tvDisLike.setText(dislikes);
        // The activated state marks the user's own vote on each icon.
        cbLike.setActivated("1".equals(userLike));
        cbDisLike.setActivated("1".equals(userDislike));
    }

    @Override
    public void hideNotEndedBtn(boolean isVisible) {
        // true: the not-ended mark was deleted on the server
        if (isVisible) {
            tvNotEnded.setVisibility(View.GONE);
            // Resetting the position to 0 and marking a change lets back() report the removal.
            isNotEnded = 0;
            notEndedPos = 0;
            isWasChange = true;
        }
    }

    @Override
    public void showVideoSeason(List<Episode> episodes) {
        seasons.clear();
        if (episodes != null) {
            for (Episode episode : episodes) {
                // contains keeps each season once: episodes from seasons 1, 1, 2, 1 give [1, 2].
                if (!seasons.contains(episode.getSeasonNumber())) seasons.add(episode.getSeasonNumber());
            }
        }
        // With no seasons, as for a film, the season button is hidden.
        spSeason.setVisibility(seasons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDialogSezons(List<String> name) {
        List<String> names = new ArrayList<>();
        // The labels are formatted for display, but a click passes the raw season from name, which
        // shares the same positions.
        for (String season : name) names.add(getString(R.string.film_season, season));
        showListDialog(R.string.film_seasons, names, (parent, view, position, id) -> {
            // Frames for the season are requested before the episode list is asked for.
            presenter.getFramesEpisodes(name.get(position));
            presenter.showDialogSerial(name.get(position));
        });
    }

    @Override
    public void showDialogSerial(List<Episode> names) {
        List<String> series = new ArrayList<>();
        for (Episode episode : names) series.add(getString(R.string.film_episode, episode.getSeriesNumber()));
        // The clicked position is passed as the episode's index in the list shown.
        showListDialog(R.string.film_episodes, series, (parent, view, position, id) -> presenter.playSerial(position));
    }

    @Override
    public void showDialigQuality(List<String> name) {
        showListDialog(R.string.film_quality, name, (parent, view, position, id) -> presenter.playQuality(position));
    }

    @Override
    public void showDialigQuality(List<String> name, boolean ismegogo) {
        // ismegogo is passed back to playQuality unchanged, together with the chosen position.
        showListDialog(R.string.film_quality, name, (parent, view, position, id) -> presenter.playQuality(position, ismegogo));
    }

    private void showListDialog(int title, List<String> names, AdapterView.OnItemClickListener listener) {
        // Shared by the season, episode and quality lists; each dialog reuses the language list
        // layout and adapter.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_language);
        dialog.setTitle(getResources().getString(title));
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
        dialog.show();
        ListView lvLenguage = (ListView) dialog.findViewById(R.id.lvLenguage);
        LvAdapterLenguage adapter = new LvAdapterLenguage(this, R.layout.item_lenguage);
        lvLenguage.setAdapter(adapter);
        adapter.updateList(names.toArray(new String[0]));
        lvLenguage.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes before the caller's action, so a following dialog, such as
            // episodes after seasons, does not open over it.
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
    }

    //Форма жалоб
    private void showDialogComplaint() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_complaint_video);
        dialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
        dialog.show();
        RadioButton rbVideoOk = (RadioButton) dialog.findViewById(R.id.rbVideoOk);
        RadioButton rbAudioOk = (RadioButton) dialog.findViewById(R.id.rbAudioOk);
        rbVideoOk.requestFocus();
        dialog.findViewById(R.id.btСomplaint).setOnClickListener(v -> {
            // Both radio states go to the presenter as they are, and the toast confirms at once
            // without waiting for the server.
            presenter.setComplaintsVideo(rbVideoOk.isChecked(), rbAudioOk.isChecked());
            dialog.dismiss();
            Toast.makeText(this, R.string.complaint_done, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void showPlayerFilm(String url, String code) {
        showPlayerFilm(url, code, false);
    }

    @Override
    public void showPlayerFilm(String url, String code, boolean isSeria) {
        // isSeria: watch from the saved not-ended position
        startPlayer(url, null, null, null, null, isSeria);
    }

    @Override
    public void showPlayerSerial(String urlSerial, String name, HashMap<String, String> dubles, String voice, String quality) {
        showPlayerSerial(urlSerial, name, dubles, voice, quality, false);
    }

    @Override
    public void showPlayerSerial(String urlSerial, String name, HashMap<String, String> dubles, String voice, String quality, boolean isSerial) {
        // dubles: next/previous episode and season; voice: season; quality: episode; isSerial: watch
        // from the saved not-ended position
        startPlayer(urlSerial, name, dubles, voice, quality, isSerial);
    }

    private void startPlayer(String url, String serialNumber, HashMap<String, String> prevNext, String season, String episode, boolean watchNotEnded) {
        Intent intent = new Intent(this, PlayerFilmActivity.class);
        intent.putExtra(Constant.FILM_LINK, url);
        // thumbnailsUrl is passed even while it is still null.
        intent.putExtra(Constant.THUMBNAILS_URL, thumbnailsUrl);
        intent.putExtra(Constant.VIDEO_ID, getVideoId());
        intent.putExtra(Constant.VIDEO_NAME, info.get(1));
        // For a film, serialNumber, season and episode are null.
        intent.putExtra(Constant.SERIAL_NUMBER, serialNumber);
        intent.putExtra(Constant.VIDEO_SEASON, season);
        intent.putExtra(Constant.VIDEO_EPISODE, episode);
        if (prevNext != null) {
            // Each next or previous entry becomes its own extra under its map key.
            for (Map.Entry<String, String> entry : prevNext.entrySet()) intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.putExtra(Constant.WATCH_NOT_ENDED, watchNotEnded);
        // The saved position goes with every start; WATCH_NOT_ENDED is true only for a resume.
        intent.putExtra(Constant.VIDEO_NOT_ENDED_POS, notEndedPos);
        // NOT_ENDED_BACK tags the request, so onActivityResult handles only the player's answer.
        startActivityForResult(intent, Constant.NOT_ENDED_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, whatever its code.
        if (requestCode != Constant.NOT_ENDED_BACK || data == null) return;
        switch (resultCode) {
            case Constant.STATE_NEXT_SERIES:
                // The player names the episode and season to go to, and the presenter starts that
                // one.
                presenter.playSerialNextOrPrev(data.getStringExtra(Constant.VIDEO_EPISODE), data.getStringExtra(Constant.VIDEO_SEASON));
                break;
            case Constant.ENDED_NO:
                // Left before the end: the player has saved the position on the server
                isNotEnded = 1;
                notEndedPos = data.getIntExtra(Constant.VIDEO_NOT_ENDED_POS, 0);
                // For a serial, the resume key is built from the season and episode the player
                // returned; for a film, notEndedEpisode keeps its old value.
                if (isSerial) notEndedEpisode = data.getStringExtra(Constant.VIDEO_SEASON) + "909809" + data.getStringExtra(Constant.VIDEO_EPISODE);
                tvNotEnded.setVisibility(View.VISIBLE);
                isWasChange = true;
                break;
            case Constant.ENDED_YES:
                // Having watched to the end, the presenter is asked to delete the saved mark for
                // this video.
                presenter.dellVideoNotEnded(getVideoId());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the presenter instead of finishing here.
        presenter.back();
    }

    @Override
    public void back() {
        Intent intent = new Intent();
        intent.putExtra("id", getVideoId());
        intent.putExtra("favorite", favorite);
        intent.putExtra("isWasChange", isWasChange);
        intent.putExtra("isSerial", isSerial);
        // The position and the not-ended flag go back as strings, while favorite, isWasChange and
        // isSerial go as booleans, so the caller must read each with the matching getter.
        intent.putExtra(Constant.VIDEO_NOT_ENDED_POS, String.valueOf(notEndedPos));
        intent.putExtra(Constant.IS_VIDEO_NOT_ENDED, String.valueOf(isNotEnded));
        intent.putExtra(Constant.VIDEO_NOT_ENDED_EPISODE, notEndedEpisode);
        // RESULT_OK is set every time, even when nothing changed; isWasChange tells the two cases
        // apart.
        setResult(RESULT_OK, intent);
        finish();
    }
}
