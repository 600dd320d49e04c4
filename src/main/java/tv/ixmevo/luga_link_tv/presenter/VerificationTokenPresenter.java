/*
 * Startup checks that read the injected SharedPreferences. verification opens MediaActivity only
 * when an access token, a name and a password are all non-empty, and opens AuthorizationActivity
 * otherwise. verificationLocate applies a locale from list_language, and verificationAddressPortal
 * stores a default portal address when none is set. onCreate must run first.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.content.SharedPreferences;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.setting.Setting;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.MediaActivity;

public class VerificationTokenPresenter extends BasePresenter {
    @Inject
    SharedPreferences sharedPreferences;

    public void verification(){
        // Missing and empty tokens are treated alike because getString defaults to an empty string
        // here.
        if (sharedPreferences.getString("access_token","").equals("")){

            Intent intent = new Intent(app, AuthorizationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);

        }
        else {
            String name = sharedPreferences.getString("name","");
            String pass = sharedPreferences.getString("password","");

            // Both name and password must be non-empty; one alone still leads to
            // AuthorizationActivity.
            if(!name.equals("") && !pass.equals("")){
                Intent intent = new Intent(app, MediaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
            else{
                Intent intent = new Intent(app, AuthorizationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
        }


    }


    public void verificationLocate(){
        // Value 1 selects ru and 2 selects en. Anything else, including an unset value, falls back
        // to ru.
        if(sharedPreferences.getString("list_language", "").equals("1")){
            Setting.updateLocale("ru", app);
        }
        else if(sharedPreferences.getString("list_language", "").equals("2")){
            Setting.updateLocale("en", app);
        }
        else{
            Setting.updateLocale("ru", app);
        }
    }

    public void verificationAddressPortal(){
        // Only an empty or missing value is replaced, so an address already stored is kept.
        if (sharedPreferences.getString("address_port","").equals("")){
            sharedPreferences.edit().putString("address_port", "http://portal.example:80").apply();
        }
    }

    public void onCreate(){
        App.getComponent().inject(this);
    }

    // Does nothing.
    public void dellSystemLauncer(){
    }

    // Does nothing.
    private static void deleteFromSystem(String packageName) {
    }
}
