/*
 * Loads radio data for a music view through two requests, each run on an IO thread with results
 * delivered on the main thread. One fetches a station list using the user's id and stored token;
 * the other fetches entries with names, covers and play commands, sent with an X-Request-Api
 * header. Successful bodies are kept in fields: radio is returned by getRadio, while radioImg
 * feeds showRadioImg and playRadio, which index it by the view's selected position. Both loads
 * drive the same progress and restart controls, and a 401 opens AuthorizationActivity.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.radio.Radio;
import tv.ixmevo.luga_link_tv.model.dto.radio.RadioImg;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.fragments.MUSICView;

public class MUSICPresenter extends BasePresenter {

    private MUSICView view;
    private Subscription subscriptionRadio;
    private Subscription subscriptionRadio2;
    private Radio radio;
    /**
     * This is null until loadRadioImgs gets a 200 with a body, so showRadioImg and playRadio need
     * that load to have succeeded first.
     */
    private RadioImg radioImg;

    public void loadRadio() {
        if (isOnline()) {
            // The progress control is set to false before the request and back to true on every
            // failure path below.
            view.loadProgressRadio(false);
            addSubscription(subscriptionRadio = model.getRadioLink(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Radio>>() {
                        @Override
                        public void onCompleted() {
                            // This runs after onNext when the stream ends normally, so even a
                            // successful load finishes with loadProgressRadio(true) and the
                            // restart button hidden.
                            view.loadProgressRadio(true);
                            view.showRestartButton(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressRadio(true);
                            view.showRestartButton(true);
                        }

                        @Override
                        public void onNext(Response<Radio> radioList) {
                            // Only a 200 with a body is stored. Example: within onNext, a 401
                            // opens the login screen and changes no control, while a 500, a 404 or
                            // a 200 without a body all show the restart button.
                            if (radioList.code() == 200 & radioList.body() != null) {
                                radio=radioList.body();
                                view.loadProgressRadio(true);
                                view.showRadio(radioList.body().getResults());
                                view.loadProgressRadio(false);
                            }else if (radioList.code()==401){
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                // Starting an activity from the Application context requires
                                // FLAG_ACTIVITY_NEW_TASK on Android.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }else if (radioList.code() == 500) {
                                view.loadProgressRadio(true);
                                view.showRestartButton(true);
                            } else {
                                view.loadProgressRadio(true);
                                view.showRestartButton(true);
                            }
                        }
                    }));

        } else {
            // When offline, no request is made, and the error and restart button are shown at
            // once.
            view.showError(app.getResources().getString(R.string.internet_connection));
            view.loadProgressRadio(true);
            view.showRestartButton(true);
        }


    }

    public void loadRadioImgs() {
        if (isOnline()) {
            Map<String, String> label = new HashMap<>();
            // The map carries a single X-Request-Api entry for this request only; the station-list
            // request sends the user id and token instead.
            label.put("X-Request-Api", "YOUR_X_REQUEST_API_KEY");

            view.loadProgressRadio(false);
            addSubscription(subscriptionRadio2 = model.getRadioImgs(label)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<RadioImg>>() {
                        @Override
                        public void onCompleted() {
                            view.loadProgressRadio(true);
                            view.showRestartButton(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressRadio(true);
                            view.showRestartButton(true);
                        }

                        @Override
                        public void onNext(Response<RadioImg> radioList) {
                            if (radioList.code() == 200 & radioList.body() != null) {
                                radioImg=radioList.body();
                                view.loadProgressRadio(true);
                                view.showRadioImg(radioList.body().getResults());
                                view.loadProgressRadio(false);
                            }else if (radioList.code()==401){
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }else if (radioList.code() == 500) {
                                view.loadProgressRadio(true);
                                view.showRestartButton(true);
                            } else {
                                view.loadProgressRadio(true);
                                view.showRestartButton(true);
                            }
                        }
                    }));

        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
            view.loadProgressRadio(true);
            view.showRestartButton(true);
        }


    }

    public void showRadioNamePlay(){
    }


    public void showRadioImg() {
        // The index is the view's current selection and must fall within radioImg's results, or
        // the list lookup throws. The lookup is repeated for name and cover.
        String name=radioImg.getResults().get(view.getIdPlayRadio()).getName();
        String img=radioImg.getResults().get(view.getIdPlayRadio()).getCover();
        view.showRadioNamePlayImg(name, img);
    }

    public void playRadio() {
        // Passes the cmd value of the selected entry to the view as what to play.
        view.playRadio(radioImg.getResults().get(view.getIdPlayRadio()).getCmd());
    }




    /**
     * This is null until loadRadio receives a 200 with a body; each later successful load replaces
     * it.
     */
    public Radio getRadio() {
        return radio;
    }



    public void onCreate(MUSICView view) {
        App.getComponent().inject(this);
        this.view=view;
    }
}
