/*
 * Presenter for the archived-recording player screen. After onCreate injects the base fields and
 * stores the view, playTVRec asks the model for a stream link for the view's EPG id using the
 * stored token and hands the results to the view on the main thread. A 401 reply sends the user to
 * authorization, and other failures show an error string. setViewArchive reports a watched
 * position, and the remaining methods relay volume and info-panel state to the view.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.chanel.EpgLinkResponse;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.PlayerTVRecView;

public class PlayerTVRecPresenter extends BasePresenter{

    private PlayerTVRecView view;
    /**
     * Reference to the latest link request, reassigned on every playTVRec call.
     */
    private Subscription subscriptionEpgLink;
    private Subscription subscription;




    /**
     * Passes true with the message id; showViewPlayTVRec passes false, and the flag is the only
     * difference.
     */
    public void cancelViewPlayTVRec(int massage){
        view.showInfoPlayTVRec(true,massage);
    }

    public void showViewPlayTVRec(int massage){
        view.showInfoPlayTVRec(false,massage);
    }

    public void playTVRec(){
        getEpgLink();
    }



    public void showInfoPlayerRec(){
        view.showInfoPlayerRec(view.getNameEpgPlayerRec(), view.getLinkLogoEpgPlayerRec());
    }
    /**
     * Must run before any other method, because injection fills app and model and every other
     * method dereferences view.
     */
    public void onCreate(PlayerTVRecView view){
        App.getComponent().inject(this);
        this.view = view;
    }

    /**
     * Renders seconds as hour:minute in UTC with a trailing space, so 5400 becomes "01:30 "; UTC
     * keeps a duration from shifting by the device offset.
     */
    private String formatTimeToEnd(long second){
        SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm ");
        sdfs.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdfs.format(new Date(second * 1000));
    }

    /**
     * Integer percentage: volume 7 of 15 gives 700 / 15 = 46. Multiplying before dividing keeps
     * the result from truncating to 0, and getMaxVolume must be non-zero.
     */
    public void showVolume(){
        int vol = view.getVolume()*100/view.getMaxVolume();
        view.volume(vol);
    }

    private void getEpgLink(){
        if (isOnline()) {
            addSubscription(subscriptionEpgLink = model.getEpgLink(view.getIdEpgPlayerRec(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<EpgLinkResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<EpgLinkResponse> epgList) {
                            // Single & evaluates both sides; a 200 without a body falls through to
                            // the 401 check and then to the server-error branch.
                            if ((epgList.code() == 200) & (epgList.body()!=null))
                            {
                                view.playTVRec(epgList.body().getResults());
                            } else if (epgList.code() == 401) {
                                // Started from the application context rather than an activity, so
                                // Android requires FLAG_ACTIVITY_NEW_TASK.
                                Intent authorization = new Intent(app, AuthorizationActivity.class);
                                authorization.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(authorization);
                            }
                            else {
                                epgList.code();
                                view.showError(app.getResources().getString(R.string.server_error));
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Sends id, uid and sec as a string map with the API auth headers instead of the token.
     * Offline calls send nothing, and the empty observer means neither result nor error reaches
     * the view.
     */
    public void setViewArchive(String epgId, String timeArc){
        if (isOnline()) {
            Map<String, String> body = new HashMap<>();
            body.put("id", epgId);
            body.put("uid", String.valueOf(model.getUserId()));
            body.put("sec", timeArc);
            addSubscription(subscription = model.setViewArchive(body, model.generateHeadersAuthMgalinkApi())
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
                    }));
        }
    }
}
