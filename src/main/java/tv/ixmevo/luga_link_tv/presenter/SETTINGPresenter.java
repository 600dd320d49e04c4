/*
 * Presenter for the settings screen. onCreate must run first so that injection fills app, model
 * and sharedPreferences and the view is stored. Each action then either changes app state and
 * tells the view (locale, logout) or opens a system settings screen. updcheck posts the installed
 * version and, depending on the reply, opens an update address or shows a toast.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.UpdateResponse;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.setting.Setting;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.fragments.SETTINGView;

public class SETTINGPresenter extends BasePresenter {

    private SETTINGView view;
    /**
     * Non-private so SETTINGPresenter_MembersInjector, in the same package, can assign it.
     */
    @Inject
    SharedPreferences sharedPreferences;
    Subscription subscription;

    public void onCreate(SETTINGView view){
        App.getComponent().inject(this);
        this.view = view;
    }

    /**
     * Applies the view's language through Setting.updateLocale, then asks the view to refresh so
     * its text is rebuilt in that locale.
     */
    public void locate(){
        Setting.updateLocale(view.getLanguage(), app);
        view.updateActivity();
    }

    public void autoBackup(){

    }

    /**
     * Clears the token by writing an empty string rather than removing the key. apply() updates
     * the in-memory value at once and persists asynchronously, so the authorization screen started
     * below already sees the cleared value.
     */
    public void exit(){
        sharedPreferences.edit().putString("access_token", "").apply();
        view.finish();
        Intent authorization = new Intent(app, AuthorizationActivity.class);
        authorization.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(authorization);
    }

    public void showTimeSetting(){
        // NEW_TASK is required because the intent is started from the application context, not an
        // activity.
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    public void showDisplaySetting(){
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    public void showDialogLanguage(){
        view.showDialoglanguage();
    }

    public void updcheck(){
        if (isOnline()) {
            Map<String, String> body = new HashMap<>();
            body.put("version", Setting.getVersionApk(app));
            addSubscription(subscription = model.updcheck(body, model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<UpdateResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(app.getResources().getString(R.string.сonnection_error));
                        }

                        @Override
                        public void onNext(Response<UpdateResponse> responseBody) {
                            // Only a 200 with a body is handled, and other codes do nothing. A
                            // true status means an update exists: an empty message selects the
                            // built-in address, otherwise the message itself is used as the
                            // address.
                            if ((responseBody.code() == 200) & (responseBody.body()!=null)){
                                if (responseBody.body().getStatus()){
                                    if (responseBody.body().getMessage().equals("")){
                                        view.openUpdateActivity("http://updates.example/stalker_portal/apk/luga-update.apk");
                                    } else {
                                        view.openUpdateActivity(responseBody.body().getMessage());
                                    }

                                } else {
                                    Toast.makeText(app, "У Вас установлена актуальная версия приложения", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }));
        }
    }

}
