/*
 * Checks a PIN typed into a dialog view against the "user_password" preference, accepting "0000"
 * when none is stored. onCreate must run first to inject the preferences and attach the view.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.content.SharedPreferences;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.view.dialogFragment.ConsoredDialogView;

public class ConsoreDialogPresenter extends BasePresenter {

    ConsoredDialogView view;
    @Inject SharedPreferences sharedPreferences;

    public ConsoreDialogPresenter() {

    }

    public boolean verificationConsoredPassword(){
        // Example: a stored "" means the entry must equal "0000", while a stored "1234" rejects
        // "0000" and accepts only "1234".
        if (sharedPreferences.getString("user_password","").equals("")){
            if (view.getConsoredPassword().equals("0000"))
                return true;
        }else {
            if (view.getConsoredPassword().equals(sharedPreferences.getString("user_password","")))
                return true;
        }
        return false;
    }

    public void onCreate(ConsoredDialogView view){
        App.getComponent().inject(this);
        this.view=view;
    }
}
