/*
 * Runs the login screen, where a user enters a name, a password and an optional portal link.
 * onCreate first binds the views, then injects the presenter and preferences, wires the listeners,
 * passes itself to the presenter and refills the saved name and password. The presenter then
 * drives the screen through the AutorizationView callbacks below. The activity also hides the
 * system bars at once and again five seconds later from a one-shot timer. It consumes several
 * hardware keys, and seven presses of "6" open the system settings.
 */
package tv.ixmevo.luga_link_tv.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.AutorizationPresenter;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;

public class AuthorizationActivity extends BaseActivity implements AutorizationView, View.OnFocusChangeListener {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they stay null until that call.
     */
    @BindView(R.id.tilName) TextInputLayout tilName;
    @BindView(R.id.tilPassword) TextInputLayout tilPassword;
    @BindView(R.id.etName) EditText etName;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.btOk) Button btOk;
    @BindView(R.id.btLinkPortal) Button btLinkPortal;
    @BindView(R.id.etLinkPortal) EditText etLinkPortal;
    @BindView(R.id.chPass) CheckBox chPass;

    /**
     * App.getComponent().inject sets these after the views are bound; getPresenter runs the same
     * injection again.
     */
    @Inject AutorizationPresenter presenter;
    @Inject SharedPreferences sharedPreferences;

    /**
     * Static, so it is shared by every instance: hideSystemUITimer cancels whatever timer is
     * stored here before it stores its own.
     */
    protected static Timer SYSTEM_UI_TIMER;
    private HideSystemUIAut hideSystemUI;

    /**
     * Counts "6" key presses; it is reset only on the seventh, so other keys between presses do
     * not break the count.
     */
    private int click_6 = 0; // Количество нажатий 6

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autorization);
        // Binding must come first, because every listener set below dereferences a bound field.
        ButterKnife.bind(this);
        App.getComponent().inject(this);

       // Kept final so the key listeners below can capture it.
       final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The portal-link field starts hidden. It becomes visible only through
        // showLinkPortal(true).
        etLinkPortal.setVisibility(View.GONE);

        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        // Both fields share onFocusChange, so a focus move re-validates both of them.
        etName.setOnFocusChangeListener(this);
        etPassword.setOnFocusChangeListener(this);
        // An Enter key-down is consumed (true) and only toggles the keyboard, so it does not reach
        // default handling; key-up events and other keys return false and pass on.
        etName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    return true;
                }
                return false;
            }
        });
        etPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    return true;
                }
                return false;
            }
        });

        // The view is handed to the presenter before any of the presenter calls below.
        presenter.onCreate(this);

        presenter.writeLinkPortalET();

        btOk.setOnClickListener(v -> presenter.autorization());

        // Each click runs, in this order, show link field, update button text/colour, save link.
        btLinkPortal.setOnClickListener(v -> {
            presenter.showLinkPortal();
            presenter.textColorButtoLink();
            presenter.saveLinkPortal();
        });

        // Colour feedback lets the focused button be seen during remote-control navigation.
        btLinkPortal.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                btLinkPortal.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                btLinkPortal.setTextColor(getResources().getColor(R.color.text));
            }
        });

        btOk.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus){
                btOk.setBackgroundColor(getResources().getColor(R.color.main_text));
            } else {
                btOk.setBackgroundColor(getResources().getColor(R.color.text));
            }
        });

        // An empty default means an absent key leaves the field as it is rather than setting empty
        // text.
        String name = sharedPreferences.getString("name", "");
        String pass = sharedPreferences.getString("password", "");

        if(!name.equals("")) etName.setText(name);
        if(!pass.equals("")) etPassword.setText(pass);

        // Hides the bars now; the timer repeats it once after 5000 ms.
        hideSystemUI();
        hideSystemUITimer();
    }

    @Override
    public void showError(String massage) {
        Toast.makeText(this, massage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getUserName() {
        return etName.getText().toString();
    }

    @Override
    public String getUserPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void showErrorServer(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(presenter != null) presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelSystemUITimer();
    }

    @Override
    protected BasePresenter getPresenter() {
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden field takes no layout space.
     */
    @Override
    public void showLinkPortal(boolean isVisible) {
        if(isVisible) etLinkPortal.setVisibility(View.VISIBLE);
        else etLinkPortal.setVisibility(View.GONE);
    }

    @Override
    public String getLinkPortal() {
        return etLinkPortal.getText().toString();
    }

    @Override
    public void textColorBTLinkPortal(String text, int color) {
        btLinkPortal.setText(text);
        btLinkPortal.setTextColor(color);
    }

    @Override
    public void writeLinkPortalET(String link) {
        etLinkPortal.setText(link);
    }

    @Override
    public void showSetting() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    public void btOkEnanle(boolean isEnable) {
        btOk.setEnabled(isEnable);
    }

    @Override
    public boolean isCheckPass() {
        return chPass.isChecked();
    }

    /**
     * Called when either field gains or loses focus; each field gets an error if it is empty,
     * unless it is the view v passed in. Example with both fields empty, moving from name to
     * password: the etName call clears the name error and sets the password error, then the
     * etPassword call clears the password error and sets the name error.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v != etName && etName.getText().toString().isEmpty()){
            tilName.setErrorEnabled(true);
            tilName.setError(getResources().getString(R.string.login_error));
        } else {
            tilName.setErrorEnabled(false);
        }
        if (v != etPassword && etPassword.getText().toString().isEmpty()){
            tilPassword.setErrorEnabled(true);
            tilPassword.setError(getResources().getString(R.string.password_error));
        } else {
            tilPassword.setErrorEnabled(false);
        }
    }
     /**
      * Returning true consumes the key, so the keys listed here never reach the default handling
      * in super.
      */
     @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent even)
    {
        switch (keyCode)
        {
// нажата кнопка "Домой" -> поэтому блокируем долгое нажатие на кнопку и отключаем его
            case KeyEvent.KEYCODE_HOME:
                return true;
// нажата кнопка "Вернуться назад" -> поэтому игнорируем её событие
            case KeyEvent.KEYCODE_BACK:
                return true;
// нажата кнопка "*" -> поэтому игнорируем её событие
            case KeyEvent.KEYCODE_STAR:
                return true;
// нажата кнопка гарнитуры -> поэтому игнорируем её событие
            case KeyEvent.KEYCODE_HEADSETHOOK:
                return true;
// нажата кнопка "Лупа" -> поэтому игнорируем её событие
            case KeyEvent.KEYCODE_SEARCH:
                return true;
// нажаты кнопки "F1" - "F5" -> поэтому игнорируем их событие
            case KeyEvent.KEYCODE_F1:
                return true;
            case KeyEvent.KEYCODE_F2:
                return true;
            case KeyEvent.KEYCODE_F3:
                return true;
            case KeyEvent.KEYCODE_F4:
                return true;
            case KeyEvent.KEYCODE_F5:
                return true;
// семь нажатий кнопки "6" открывают системные настройки
            case KeyEvent.KEYCODE_6:
                click_6++;
                if (click_6 == 7) { presenter.showSetting(); click_6 = 0; }
                return true;
        }
        return super.onKeyDown(keyCode, even);
    }

    /**
     * Runs a command through "su" with one of two argument strings, chosen by SDK level, and
     * blocks until it ends; it is called only from the timer thread.
     */
    private void hideUI() {
        try {
            String ProcID = "79";
            // ICE_CREAM_SANDWICH is API level 14.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                ProcID = "42";
            // Any exception from starting the process or from waiting for it is caught below and
            // ignored.
            Process proc = Runtime.getRuntime().exec(new String[]{ "su", "-c", "service call activity " + ProcID + " s16 com.android.systemui" });
            proc.waitFor();
        } catch (Exception e) {
        }
    }

    private void hideSystemUI() {
        // The LAYOUT_ flags keep the content laid out as if the bars were hidden. FULLSCREEN and
        // HIDE_NAVIGATION hide them, and IMMERSIVE keeps them hidden while the user interacts,
        // until an edge swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    private void hideSystemUITimer() {
        // Cancelling first means a second call never leaves an earlier timer running.
        cancelSystemUITimer();
        AuthorizationActivity.SYSTEM_UI_TIMER = new Timer();
        this.hideSystemUI = new AuthorizationActivity.HideSystemUIAut();
        // A one-shot delay of 5000 ms with no repeat period, so the task runs at most once per
        // timer.
        AuthorizationActivity.SYSTEM_UI_TIMER.schedule(this.hideSystemUI, 5000L);
    }

    private void cancelSystemUITimer() {
        // The timer is static, so this also cancels a timer stored by another instance of this
        // activity.
        if (AuthorizationActivity.SYSTEM_UI_TIMER != null)
            AuthorizationActivity.SYSTEM_UI_TIMER.cancel();
        if (this.hideSystemUI != null)
            this.hideSystemUI.cancel();
    }

    /**
     * A non-static inner class, so each task holds a reference to its activity.
     */
    private class HideSystemUIAut extends TimerTask {
        private HideSystemUIAut() {
        }

        public void run() {
            // View flags may be changed only on the UI thread, so this part is posted there from
            // the timer thread.
            AuthorizationActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    AuthorizationActivity.this.hideSystemUI();
                }
            });
            // The root shell call waits for its process, so it stays here on the timer thread.
            AuthorizationActivity.this.hideUI();
        }
    }
}
