/*
 * Builds the four-entry media menu, hands it to the bound MediaView, tags Crashlytics with a user
 * id and MAC label, and then sends device details to the server through the model. onCreate must
 * run first, because it injects app and model from BasePresenter and binds the view, and mediaMenu
 * uses all three. The user-info request runs on the io scheduler, and its callbacks are delivered
 * on the Android main thread.
 */
package tv.ixmevo.luga_link_tv.presenter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.MenuItem;
import tv.ixmevo.luga_link_tv.model.dto.ping.Ping;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.setting.Setting;
import tv.ixmevo.luga_link_tv.view.MediaView;

public class MediaPresenter extends BasePresenter {

    /**
     * Set only by onCreate, so it stays null until then and mediaMenu would fail on it.
     */
    private MediaView view;
    
    private List<MenuItem> itemMenu;
    private Ping ping;

    private Subscription subscriptionPing;
    /**
     * Overwritten on each setUserInfo call, so it refers only to the latest request.
     */
    private Subscription subscriptionUserInfo;

    /**
     * Builds a new list on every call, so repeated calls replace the menu instead of appending to
     * it. The order of the add calls is the order the view receives.
     */
    public void mediaMenu() {
        itemMenu = new ArrayList<>();
        itemMenu.add(new MenuItem(R.drawable.icon1_new, app.getString(R.string.tv)));
        itemMenu.add(new MenuItem(R.drawable.icon6_new, app.getString(R.string.video)));
        itemMenu.add(new MenuItem(R.drawable.icon7_new, app.getString(R.string.ridio)));
        itemMenu.add(new MenuItem(R.drawable.icon9_new, app.getString(R.string.setting)));

        view.showMediaMenu(itemMenu);
        // Crashlytics attaches this combined uid and MAC string to later crash reports from this
        // device.
        FirebaseCrashlytics.getInstance().setUserId("ID пользователя: " + model.getUserId() + ".MAC пользователя: " + Setting.getAllMacAddress());
        setUserInfo();
    }

    /**
     * Skips the request entirely when isOnline() is false, and schedules no later attempt.
     */
    public void setUserInfo(){
        if(isOnline()){
            Map<String, String> headers = new HashMap<>();
            headers.put("uid", String.valueOf(model.getUserId()));
            headers.put("mac", Setting.getAllMacAddress());
            headers.put("version", "Android TV Box Version: " + Setting.getVersionApk(app));
            // Sends uid, mac and app version as one header map, together with the auth header map
            // built by the model.
            subscriptionUserInfo = model.setUserInfo(headers, model.generateHeadersAuthMgalinkApi())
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
                        public void onNext(ResponseBody userInfoRes) {
                        }
                    });
            // The request is passed to BasePresenter.addSubscription, the same path every
            // presenter here uses for its requests.
            addSubscription(subscriptionUserInfo);
        }
    }

    public void onCreate(MediaView view){
        App.getComponent().inject(this);
        this.view = view;
    }

}
