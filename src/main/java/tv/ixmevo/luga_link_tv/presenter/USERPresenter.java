/*
 * Drives the user settings screen. It fetches the user record and the user's channel list from the
 * model on an IO thread, then hands the results to the USERView on the main thread. The view can
 * toggle a favorite flag on the cached channels, and the favorites are sent back as a
 * comma-separated id list. onCreate must run first because it injects the inherited app, model and
 * subscription holder plus sharedPreferences, and stores the view every callback uses.
 * loadChanelUser must succeed before the favorite methods or setChanelUser, since they all read
 * the Chanel kept from that reply.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.chanel.Chanel;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.user.User;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.setting.Setting;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.fragments.USERView;

public class USERPresenter extends BasePresenter {

    /**
     * Set by onCreate; every observer callback below reports through it, so it must be set before
     * any load or save call.
     */
    private USERView view;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Each Subscription field keeps the handle of its latest request, and the same handle is also
     * passed to addSubscription on the base class.
     */
    private Subscription subscriptionUser;
    /**
     * Last successful channel reply from loadChanelUser. The favorite toggles edit its entries in
     * place and countFavoriteChanel reads them, so changes reach the server only through
     * setChanelUser.
     */
    private Chanel chanel;


    private Subscription subscriptionUserChanel;
    private Subscription subscriptionSetChanelUser;

    /**
     * Requests the user with the stored user id and token. When offline it makes no request and
     * only shows the no-internet message.
     */
    public void loadUser(){
        if(isOnline()){
            // The request runs on the IO scheduler and the observer on the main thread, so the
            // view calls in the callbacks happen on the UI thread.
            addSubscription(subscriptionUser = model.getUser(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<User>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport failures end here; HTTP error codes arrive in onNext
                            // instead.
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<User> userList) {
                            // Only a 200 with a body counts as success. Any other code except 401,
                            // including a 200 with no body, reaches the server error branch.
                            if (userList.code() == 200 & userList.body()!=null) {
                                view.showUser(userList.body().getResults());
                            } else if (userList.code() == 401) {

                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the application context rather than from an activity.
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else {
                                userList.code();
                                view.showError(app.getResources().getString(R.string.server_error));
                            }
                        }
                    }));
        }
        else{
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Fetches the user's channels and caches them in chanel. loadProgressChanel is called with
     * false before the request and with true on every ending path, and showRestartButton(true) is
     * called on every failure path so the user can retry.
     */
    public void loadChanelUser(){
        if(isOnline()){
            view.loadProgressChanel(false);
            addSubscription(subscriptionUserChanel = model.getUserChanel(model.getUserId(), model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Chanel>>() {
                        @Override
                        public void onCompleted() {
                            // Not called when onError fires; that path sets the progress and
                            // restart button itself.
                            view.loadProgressChanel(true);
                            view.showRestartButton(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                            view.loadProgressChanel(true);
                            view.showRestartButton(true);
                        }

                        @Override
                        public void onNext(Response<Chanel> chanelList) {
                            if (chanelList.code() == 200 & chanelList.body()!=null) {
                                // Cached so saveFavoriteChanel, delFavoriteChanel and
                                // countFavoriteChanel work on the list the view was just given.
                                chanel = chanelList.body();
                                view.loadProgressChanel(true);
                                view.showUserChanel(chanelList.body().getResults());
                            } else if (chanelList.code() == 401) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                                view.loadProgressChanel(true);
                            } else if (chanelList.code() == 500){
                                view.loadProgressChanel(true);
                                view.showRestartButton(true);
                                view.showError(app.getResources().getString(R.string.server_error));
                            }
                            else{
                                view.showError(app.getResources().getString(R.string.internet_connection));
                                view.loadProgressChanel(true);
                                view.showRestartButton(true);
                            }
                        }
                    }));

        }
        else{
            view.loadProgressChanel(true);
            view.showRestartButton(true);
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Sends the favorite ids built by countFavoriteChanel. With a plain ResponseBody type,
     * Retrofit's Rx adapter signals non-2xx replies through onError, so reaching onNext shows the
     * saved message.
     */
    public void setChanelUser(){

        if(isOnline()){
            // countFavoriteChanel is evaluated before the request is built, so chanel must already
            // be loaded.
            addSubscription(subscriptionSetChanelUser = model.setChanelFavorites(model.getUserId(),countFavoriteChanel(), model.readTokenSharedPreference())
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
                        public void onNext(ResponseBody chanelList) {
                            view.showSave(app.getResources().getString(R.string.saved));
                        }
                    }));
        }
        else{
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }

    /**
     * Marks the entry as favorite only in the cached list, and nothing is sent until
     * setChanelUser. The view's getIdChanel value is used as a position in the results list.
     */
    public void saveFavoriteChanel(){
        chanel.getResults().get(view.getIdChanel()).setFavorite(1);
    }

    public void delFavoriteChanel(){
        chanel.getResults().get(view.getIdChanel()).setFavorite(0);
    }

    /**
     * Collects the ids of entries whose favorite flag is 1, in list order, and joins them using
     * Arrays.toString with the brackets removed. For favorite ids 5 and 12, [5, 12] becomes "5,
     * 12" with a comma and a space. With no favorites the result is an empty string.
     */
    public String countFavoriteChanel(){
        ArrayList<Integer> favoriteChanel = new ArrayList<>();

        for (int i = 0 ; i < chanel.getResults().size(); i++){
            if (chanel.getResults().get(i).getFavorite() == 1){
                favoriteChanel.add(chanel.getResults().get(i).getId());
            }
        }
        // Copied into an int array so Arrays.toString prints plain numbers.
        int[] chanelNumbers =  new int[favoriteChanel.size()];
        for (int chanrlNum = 0; chanrlNum < favoriteChanel.size(); chanrlNum++){
            chanelNumbers[chanrlNum] = favoriteChanel.get(chanrlNum);
        }
        String chanelStringNumbers = Arrays.toString(chanelNumbers).replace("[", "").replace("]", "");
        return chanelStringNumbers;
    }
    /**
     * Compares the view's old password with the stored user_password, which defaults to empty. If
     * no password is stored, an empty old password matches. On a match it stores the new password
     * with apply, which writes asynchronously. Both outcomes, including the saved message, go
     * through showError.
     */
    public void saveUserPassword(){

        if (view.oldPassword().equals(sharedPreferences.getString("user_password",""))){
            sharedPreferences.edit().putString("user_password",view.newPassword()).apply();
            view.showError(app.getResources().getString(R.string.saved));
        }
        else{
            view.showError(app.getResources().getString(R.string.enter_the_correct_password));
        }
    }

    public void showVersion(){
        view.showVersion(Setting.getVersionApk(app));
    }
    /**
     * Injection must come before any other call, since app, model and sharedPreferences stay null
     * until then.
     */
    public void onCreate(USERView userView){
        App.getComponent().inject(this);
        view = userView;
    }
}
