/*
 * Settings screen whose rows each pass a click to the injected SETTINGPresenter, which answers
 * through the SETTINGView methods this fragment implements. onCreate injects the fragment and
 * registers it with the presenter. onCreateView then binds the views and wires focus highlighting
 * and click handlers. Picking a language in the dialog stores a code in SharedPreferences and in
 * id_language before asking the presenter to apply it. updateActivity recreates the host activity
 * when the presenter calls it, and onStop is forwarded to the presenter.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.SETTINGPresenter;
import tv.ixmevo.luga_link_tv.view.UpdateApp;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterLenguage;

public class SETTINGFragment extends BaseFragment implements SETTINGView{
    @BindView(R.id.tvLenguage) TextView tvLenguage;
    @BindView(R.id.llUpdate) LinearLayout llUpdate;
    @BindView(R.id.llTimeSetting) LinearLayout llTimeSetting;
    @BindView(R.id.llExit) LinearLayout llExit;
    @BindView(R.id.llDisplaySettings) LinearLayout llDisplaySettings;



    /**
     * Both injected fields are package-visible rather than private so the members injector in this
     * package can assign them directly.
     */
    @Inject
    SETTINGPresenter presenter;
    @Inject
    SharedPreferences sharedPreferences;

    private Context context;
    /**
     * Language code the presenter reads through getLanguage; only the language dialog sets it, to
     * "en" or "ru".
     */
    private String id_language = "";
    private boolean updates_location = false;
    /**
     * No code in this class reassigns link_portal, so getLinkPortal returns its initial value.
     */
    private String link_portal = "";


    public SETTINGFragment() {
        // Required empty public constructor
    }


    /**
     * Takes no arguments, so the fragment carries no Bundle state of its own.
     */
    public static SETTINGFragment newInstance() {
        SETTINGFragment fragment = new SETTINGFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before presenter.onCreate(this); until then presenter is null and
        // that call would throw a NullPointerException.
        App.getComponent().inject(this);
        presenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding fills the @BindView fields, and every listener below uses them, so this must
        // come first.
        ButterKnife.bind(this, view);

        // A row gets the border drawable when it gains focus and a transparent background when it
        // loses it, so remote or keyboard focus stays visible; the other three rows repeat this
        // pattern.
        llUpdate.setOnFocusChangeListener((v,f)->{
            if (f) llUpdate.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
            else llUpdate.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        });

        // Language selection goes through the presenter rather than opening the dialog directly;
        // the dialog itself is built in showDialoglanguage.
        tvLenguage.setOnClickListener(v -> presenter.showDialogLanguage());

        llUpdate.setOnClickListener(v->{
            presenter.updcheck();
        });

        llTimeSetting.setOnFocusChangeListener((v,f)->{
            if (f) llTimeSetting.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
            else llTimeSetting.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        });

        llTimeSetting.setOnClickListener (v->{
            presenter.showTimeSetting();
        });

        llExit.setOnFocusChangeListener((v,f)->{
            if (f) llExit.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
            else llExit.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        });

        llExit.setOnClickListener(v->{
           presenter.exit();
        });

        llDisplaySettings.setOnFocusChangeListener((v,f)->{
            if (f) llDisplaySettings.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
            else llDisplaySettings.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        });

        llDisplaySettings.setOnClickListener(v->{
            presenter.showDisplaySetting();
        });
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context for the Toasts and the language dialog, which use it rather than
        // getActivity().
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateActivity() {
        // Restarts the host: it builds an Intent for the same activity class, finishes the current
        // instance and starts a fresh one, with overridePendingTransition(0, 0) around finish to
        // suppress the transition animations.
        Intent i = new Intent(context, getActivity().getClass());
        getActivity().overridePendingTransition(0, 0);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        getActivity().startActivity(i);
    }

    @Override
    public String getLanguage() {
        return id_language;
    }

    @Override
    public String getLinkPortal() {
        return link_portal;
    }

    @Override
    public void finish() {
        // finishAffinity closes the host activity and every activity below it in the task that
        // shares its affinity.
        getActivity().finishAffinity();
    }

    @Override
    public void showDialoglanguage() {
        // A new dialog is built on each call; it lists the entries string array through
        // LvAdapterLenguage.
        Dialog dialogLenguage = new Dialog(context);
        dialogLenguage.setContentView(R.layout.dialog_language);
        dialogLenguage.setTitle(getActivity().getResources().getString(R.string.language));
        dialogLenguage.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background));
        dialogLenguage.show();
        ListView lvLenguage = (ListView) dialogLenguage.findViewById(R.id.lvLenguage);

        LvAdapterLenguage adapter = new LvAdapterLenguage(context, R.layout.item_lenguage);
        lvLenguage.setAdapter(adapter);
        adapter.updateList(getActivity().getResources().getStringArray(R.array.entries));

        lvLenguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 stores preference value "2" and code "en", row 1 stores "1" and "ru", and
                // row 2 changes nothing. The preference and id_language are written before
                // presenter.locate(), so anything locate reads back through getLanguage() already
                // sees the new code. apply() updates the in-memory preferences at once and writes
                // them to disk in the background.
                switch (position){
                    case 0:
                        sharedPreferences.edit().putString("list_language","2").apply();
                        id_language = "en";
                        presenter.locate();
                        break;
                    case 1:
                        sharedPreferences.edit().putString("list_language","1").apply();
                        id_language = "ru";
                        presenter.locate();
                        break;
                    case 2:
                        break;
                }
            }
        });
    }

    @Override
    public void openUpdateActivity(String link) {
        // Passes the link to UpdateApp under the "link_update" extra key, which that activity must
        // read with the same key.
        Intent intent = new Intent(getContext(), UpdateApp.class);
        intent.putExtra("link_update", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    protected BasePresenter getPresenter() {
        // Injects again before returning, so presenter is set even if this is called before
        // onCreate has run.
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // presenter is null only if injection never ran; the check keeps onStop from throwing in
        // that case.
        if(presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
