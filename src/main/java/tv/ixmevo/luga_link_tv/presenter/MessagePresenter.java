/*
 * Asks the server for a pending user message, using the stored user id and token, and acts on the
 * message type. For send_msg it rebroadcasts the text inside the app, and for reboot it starts
 * UpdateApp with an empty update link. onCreate must run first so that app and model are injected.
 * The request runs on the io scheduler and its callbacks run on the main thread, where is_mes is
 * reset and read back through the getters.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.app.PendingIntent;
import android.content.Intent;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.model.dto.user_message.Message;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.view.UpdateApp;

public class MessagePresenter extends BasePresenter {

    private PendingIntent pendingIntent;
    private Subscription subscriptionMessage;

    private Message message;
    private String mes = "";
    /**
     * Reset to false in onCompleted, in onError and after a 200 response with a body. A 401 or any
     * other response code leaves it unchanged.
     */
    private boolean is_mes = false;

    public String getMes(){
        return mes;
    }

    public boolean is_mes(){
        return is_mes;
    }

    /**
     * Makes no request when offline. Each call replaces subscriptionMessage with the new request.
     */
    public void getMessage() {
        if(isOnline()){
            subscriptionMessage = model.getUserMessage(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Message>>() {
                        @Override
                        public void onCompleted() {
                            is_mes = false;
                        }

                        @Override
                        public void onError(Throwable e) {

                            is_mes = false;
                        }

                        @Override
                        public void onNext(Response<Message> mesRes) {
                            // Only a 200 response with a body is acted on. A 401 or any other code
                            // leaves message unchanged.
                            if (mesRes.code() == 200 & mesRes.body() != null) {
                                message = mesRes.body();
                                // The two type checks are separate ifs, so a type that matches
                                // neither string triggers nothing. getType() must not be null, or
                                // equals would throw.
                                if (message.getResults().getType().equals("send_msg")){
                                    message(message.getResults().getMsg());
                                }
                                if (message.getResults().getType().equals("reboot")){
                                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                    // started from the Application context, not from an Activity.
                                    Intent intent = new Intent(app, UpdateApp.class);
                                    intent.putExtra("link_update", "");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    app.startActivity(intent);
                                }
                                is_mes = false;
                            } else if (mesRes.code() == 401) {

                            } else {
                                mesRes.code();
                            }
                        }
                    });
            addSubscription(subscriptionMessage);
        }
    }

    /**
     * The broadcast action is the app's package name, so a receiver must filter on that action to
     * get the text, which is stored under param_mess.
     */
    public void message(String mes) {
        Intent intent = new Intent(app.getPackageName());
        intent.putExtra("param_mess", mes);
        app.sendBroadcast(intent);
    }

    /**
     * Must be called before getMessage, which needs app and model.
     */
    public void onCreate() {
        App.getComponent().inject(this);
    }

}
