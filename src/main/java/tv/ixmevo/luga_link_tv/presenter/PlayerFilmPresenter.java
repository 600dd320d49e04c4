/*
 * Presenter of the film player. After onCreate injects it and stores the view, it turns volume and
 * brightness into percentages and sends playback progress to two server endpoints. Both requests
 * run on the io scheduler and deliver on the main thread, where the view may be touched.
 */
package tv.ixmevo.luga_link_tv.presenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.view.PlayerFilmView;

public class PlayerFilmPresenter extends BasePresenter {

    private PlayerFilmView view;

    public void onCreate(PlayerFilmView view) {
        App.getComponent().inject(this);
        this.view = view;
    }

    public void showVolume() {
        // Multiplying before dividing keeps integer precision: volume 7 of a maximum 15 gives 700
        // / 15 = 46.
        int vol = view.getVolume() * 100 / view.getMaxVolume();
        view.volume(vol);
    }

    public void showBrightness() {
        // Brightness runs from 0 to 255: 128 / 255 * 100 = 50.19, which the cast cuts to 50.
        int brid = (int) (view.getBrightness() / 255f * 100);
        view.brightness(brid);
    }

    // Добавление в недосмотренное: позиция в секундах, для сериала ещё сезон и серия.
    // Эти запросы уходят при выходе из плеера, поэтому не входят в compositeSubscription,
    // который onStop очищает сразу после onPause.
    public void addVideoNotEnded(String idVideo, long endTime, String season, String episode) {
        if (isOnline()) {
            Map<String, Long> body = new HashMap<>();
            body.put("end_time", endTime);
            if (season != null && episode != null) {
                // season and episode must be decimal numbers, or Long.valueOf throws
                // NumberFormatException. If either is null, only end_time is sent.
                body.put("season", Long.valueOf(season));
                body.put("episode", Long.valueOf(episode));
            }
            // Sends the user id and stored token with the body; any failure reaches the view as a
            // connection error.
            model.addVideoNotEnded(String.valueOf(model.getUserId()), idVideo, body, model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {

                        }
                    });
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    public void setViewVideo(String idVideo, String timeVideo) {
        if (isOnline()) {
            Map<String, String> body = new HashMap<>();
            body.put("id", idVideo);
            body.put("uid", String.valueOf(model.getUserId()));
            body.put("sec", timeVideo);
            // Unlike addVideoNotEnded, this uses the model's auth headers, sends the time as
            // given, and ignores both a failure and an offline device.
            model.setViewVideo(body, model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {

                        }
                    });
        }
    }
}
