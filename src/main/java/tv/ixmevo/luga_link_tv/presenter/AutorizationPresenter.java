/*
 * Validates the name and password typed into the login view and sends them with device details to
 * the model for a token. On success it stores the token, plus the credentials when
 * view.isCheckPass() is true, then opens MediaActivity and closes the login screen. It also
 * toggles a portal-address field and its button, and saves or reloads that address under the
 * "address_port" preference. onCreate must run first, since every method dereferences the view and
 * the injected fields.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.autorization.AutorizationToken;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.setting.Setting;
import tv.ixmevo.luga_link_tv.view.AutorizationView;
import tv.ixmevo.luga_link_tv.view.MediaActivity;

public class AutorizationPresenter extends BasePresenter {

    private Subscription subscription;
    private AutorizationView view;
    public @Inject SharedPreferences sharedPreferences;
    private boolean isShowLinkPortal =true;
    /**
     * Starts true and flips on each textColorButtoLink call. saveLinkPortal writes only while it
     * is true, so saving is skipped after one toggle and works again after two.
     */
    private boolean isTextColor = true;

    // функция при нажатии ОК AutorizationActivity
    public void autorization(){

        Map<String, String> user = new HashMap<>();
        user.put("grant_type", "password");
        user.put("username", view.getUserName());
        user.put("password", view.getUserPassword());
        user.put("mac", Setting.getAllMacAddress());
        user.put("serial_number", "");
        user.put("model", "MegaLink");
        user.put("client_type", "Android версия:" + Setting.getVersionApk(app));


        // Checks run in order: connectivity, then a non-empty name, then a non-empty password. The
        // first failure shows its message and no request is sent, though the map above is already
        // built.
        if (isOnline()) {

            if (view.getUserName().length() != 0) {
                if (view.getUserPassword().length() != 0) {

                    // The button is disabled while the request is pending, so a second press
                    // cannot start a parallel login. Both onError and onNext enable it again.
                    view.btOkEnanle(false);

                    addSubscription(subscription = model.getUserToken(user)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<AutorizationToken>>() {
                                @Override
                                public void onCompleted() {

                                }
                                @Override
                                public void onError(Throwable e) {
                                    // Transport failures land here rather than in onNext, so they
                                    // get the connection message and not a status-code message.
                                    view.showErrorServer(app.getResources().getString(R.string.сonnection_error));
                                    view.btOkEnanle(true);
                                }
                                @Override
                                public void onNext(Response<AutorizationToken> tokenList) {
                                view.btOkEnanle(true);
                                    // Only a 200 with a body counts as success. Example: a 401, or
                                    // a 200 with no body, falls to the last branch and shows the
                                    // incorrect-data message; only a 500 gets the server message.
                                    if (tokenList.code()==200 & tokenList.body()!=null) {

                                        String name=view.getUserName();
                                        String pass=view.getUserPassword();

                                        // Если есть галочка запонить меня, то сохраняем имя и пароль, а если нет галочки, сохраням пустоту
                                        if (!view.isCheckPass()){
                                            // Name and password, re-read from the view just above,
                                            // are blanked here. The token is still saved, but the
                                            // credentials are passed on as empty strings.
                                            name="";
                                            pass="";
                                        }
                                        model.saveSharedPreference(tokenList.body(),name, pass);
                                        Intent intent= new Intent(app, MediaActivity.class);
                                        // Starting an activity from the Application context
                                        // requires FLAG_ACTIVITY_NEW_TASK on Android.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        app.startActivity(intent);
                                        view.finishActivity();
                                    }else if(tokenList.code()==500){
                                        view.showError(app.getResources().getString(R.string.server_error));
                                    }else {

                                        view.showError(app.getResources().getString(R.string.incorrect_data_entry));
                                    }
                                }
                            }));
                } else {
                    view.showError(app.getResources().getString(R.string.enter_password));
                }
            }else{
                view.showError(app.getResources().getString(R.string.enter_your_name));
            }

        }else{
            view.showError(app.getResources().getString(R.string.internet_connection));

        }
    }


    /**
     * This must precede every other call: it injects app, model and sharedPreferences and attaches
     * the view that all other methods use.
     */
    public void onCreate(AutorizationView view){
        App.getComponent().inject(this);
        this.view=view;
    }



    public void showLinkPortal(){
        if (isShowLinkPortal){
            view.showLinkPortal(true);
            isShowLinkPortal=false;
        }else {
            view.showLinkPortal(false);
            isShowLinkPortal=true;
        }
    }

    public void saveLinkPortal(){
        if (isTextColor) {
            // The address is saved under "address_port", the same key writeLinkPortalET reads;
            // apply() writes asynchronously.
            sharedPreferences.edit().putString("address_port", view.getLinkPortal()).apply();
            view.showError(app.getResources().getString(R.string.saved_link));
        }
    }

    public void textColorButtoLink(){
        if (isTextColor){
            // The button alternates between the save label in accent color and the portal-URL
            // label in normal text color, starting with save.
            view.textColorBTLinkPortal(app.getResources().getString(R.string.save), app.getResources().getColor(R.color.colorAccent));
            isTextColor=false;
        }else {
            view.textColorBTLinkPortal(app.getResources().getString(R.string.url_portal), app.getResources().getColor(R.color.text));
            isTextColor=true;
        }
    }

    public void writeLinkPortalET(){
        // The field is empty when no address has been saved yet.
        view.writeLinkPortalET(sharedPreferences.getString("address_port",""));
    }







    public void showSetting(){
        view.showSetting();
    }

}
