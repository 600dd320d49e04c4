/*
 * Account screen showing the user's name, phone, account and MAC, a password change form and the
 * app version. onCreate injects the USERPresenter and registers this view with it. onCreateView
 * binds the views, asks the presenter to load the user and their channels, wires the two buttons
 * and requests the version. The presenter answers through showUser, showVersion, showError and
 * showSave, and reads the form through oldPassword and newPassword.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.chanel.ResultChanel;
import tv.ixmevo.luga_link_tv.model.dto.user.ResultsUser;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.USERPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterChanelUser;

public class USERFragment extends BaseFragment implements USERView{

    @BindView(R.id.tvNameUser) TextView tvNameUser;
    @BindView(R.id.tvPhoneUser) TextView tvPhoneUser;
    @BindView(R.id.tvAccountUser) TextView tvAccountUser;
    @BindView(R.id.tvMacUser) TextView tvMacUser;
    @BindView(R.id.etOldPassword) EditText etOldPassword;
    @BindView(R.id.etNewPassword) EditText etNewPassword;
    @BindView(R.id.btOkUser) Button btOkUser;
    @BindView(R.id.btsavePassword) Button btsavePassword;
    @BindView(R.id.tvVersionApk) TextView tvVersionApk;



    /**
     * Package-visible so injection can assign it; null until onCreate runs.
     */
    @Inject
    USERPresenter presenter;

    private Context context;
    /**
     * Nothing in this class changes id_chanel, so getIdChanel always returns 0.
     */
    private int id_chanel = 0;
    private LvAdapterChanelUser lvAdapterChanelUser;


    public USERFragment() {
        // Required empty public constructor
    }


    public static USERFragment newInstance() {
        USERFragment fragment = new USERFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        presenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);


        // Runs after ButterKnife.bind, so a presenter that answers at once through showUser finds
        // the text views bound.
        startUser();

        btOkUser.setOnClickListener(v->{
            // Each press calls countFavoriteChanel and then setChanelUser on the presenter, in
            // that order.
            presenter.countFavoriteChanel();
            presenter.setChanelUser();

        });
        btsavePassword.setOnClickListener(v->{
            // The presenter is expected to pull both passwords back through oldPassword and
            // newPassword.
            presenter.saveUserPassword();
        });

        // Requested after binding because showVersion writes into tvVersionApk.
        presenter.showVersion();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showUserChanel(List<ResultChanel> list) {
    }

    @Override
    public void showUser(ResultsUser list) {
        // The parameter is one ResultsUser, not a list; its four fields go straight into the
        // labels.
        tvNameUser.setText(list.getFname());
        tvPhoneUser.setText(list.getPhone());
        tvAccountUser.setText(list.getAccount());
        tvMacUser.setText(list.getMac());
    }

    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSave(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getIdChanel() {
        return id_chanel;
    }

    @Override
    public void loadProgressChanel(boolean load) {
    }

    @Override
    public String oldPassword() {
        // Reads the field when called, so the presenter gets whatever is typed at that moment,
        // which may be empty.
        return etOldPassword.getText().toString();
    }

    @Override
    public String newPassword() {
        return etNewPassword.getText().toString();
    }

    @Override
    public void showRestartButton(boolean show) {

    }

    @Override
    public void showVersion(String version) {
        tvVersionApk.setText(version);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Injects again, so presenter is set even if this runs before onCreate.
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        // presenter is null only if injection never ran; the check keeps onStop from throwing
        // then.
        if(presenter != null) {
            presenter.onStop();
        }
    }

    private void startUser() {
        // The user details are requested before the user's channel list; both go to the same
        // presenter.
        presenter.loadUser();
        presenter.loadChanelUser();
    }
}
