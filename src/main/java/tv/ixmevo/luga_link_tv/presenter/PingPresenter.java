/*
 * Pings the server with the stored user id and token. A 200 response with a body is kept in ping.
 * A 401 response opens AuthorizationActivity as a new task so the user can sign in again, and
 * other codes are not acted on. onCreate must run first so that app and model are injected, and
 * the request runs on io with its results on the main thread.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.model.dto.ping.Ping;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;

public class PingPresenter extends BasePresenter {

    private Ping ping;

    private Subscription subscriptionPing;

    public void ping() {
        // Does nothing when offline. No ping is sent and no later attempt is scheduled.
        if(isOnline()){
            subscriptionPing = model.getPing(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Ping>>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onNext(Response<Ping> pingRes) {
                            // The checks run in order: first 200 with a body, then 401, then any
                            // other code.
                            if (pingRes.code() == 200 & pingRes.body() != null) {
                                ping = pingRes.body();
                            } else if (pingRes.code() == 401) {
                                // The app field holds the Application context, so the activity
                                // needs FLAG_ACTIVITY_NEW_TASK to start outside an Activity.
                                Intent intentAuth = new Intent(app, AuthorizationActivity.class);
                                intentAuth.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intentAuth);

                            } else {
                                pingRes.code();
                            }
                        }
                    });
            addSubscription(subscriptionPing);
        }
    }

    /**
     * Must be called before ping so that app and model are set.
     */
    public void onCreate() {
        App.getComponent().inject(this);
    }

}
