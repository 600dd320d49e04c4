/*
 * Radio screen: on view creation it binds its widgets and asks the presenter to load station
 * entries, which arrive through showRadioImg and fill a list adapter. Tapping a row records its
 * position, then asks the presenter to show the name, show the image and start playback.
 * getIdPlayRadio exposes that position, and playRadio starts RadioService with a link. Stopping
 * the fragment stops the presenter and the service.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.radio.ResultRadio;
import tv.ixmevo.luga_link_tv.model.dto.radio.ResultRadioImg;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.service.RadioService;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.MUSICPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.LvAdapterRadio;

public class MUSICFragment extends BaseFragment implements MUSICView {

    /**
     * Set in onAttach and used for toasts, image loading and service calls; it is null until the
     * fragment is attached.
     */
    private Context context;
    private List<ResultRadioImg> tmpListRadios;
    private LvAdapterRadio lvAdapterRadio;
    /**
     * Position of the last tapped row, 0 before any tap.
     */
    private int idPlayRadio = 0;

    @Inject
    MUSICPresenter presenter;

    @BindView(R.id.lvRadio)
    ListView lvRadio;
    @BindView(R.id.pbRadio)
    ProgressBar pbRadio;
    @BindView(R.id.btRestartMusic)
    Button btRestartMusic;
    @BindView(R.id.tvRadioPlayName)
    TextView tvRadioPlayName;
    @BindView(R.id.irdLogo)
    ImageView irdLogo;


    public static MUSICFragment newInstance() {

        MUSICFragment f = new MUSICFragment();
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is null until this line, so injection must precede presenter.onCreate.
        App.getComponent().inject(this);
        presenter.onCreate(this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_music, container, false);
        // Binding must precede any use of the widget fields, including the listeners set below.
        ButterKnife.bind(this, view);

        presenter.loadRadioImgs();

        btRestartMusic.setOnClickListener(v -> presenter.loadRadioImgs());

        lvRadio.setOnItemClickListener((parent, clickedView, position, id) -> {
            // Stored before the presenter calls so that any of them reading getIdPlayRadio sees
            // the tapped position, e.g. tapping the third row gives 2.
            idPlayRadio=position;
            presenter.showRadioNamePlay();
            presenter.showRadioImg();
            presenter.playRadio();

        });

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
    public void showRadio(List<ResultRadio> list) {

    }

    @Override
    public void showRadioImg(List<ResultRadioImg> list) {
        // A fresh adapter is built and attached on every call, so each delivery replaces the shown
        // list rather than adding to it.
        lvAdapterRadio = new LvAdapterRadio(context, R.layout.item_radio);
        lvRadio.setAdapter(lvAdapterRadio);
        lvAdapterRadio.updateList(list);

    }

    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadProgressRadio(boolean load) {
        if (load) {
            pbRadio.setVisibility(View.INVISIBLE);
        } else {
            pbRadio.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showRadioNamePlay(String name) {
        // The name is shown with a fixed image scaled to 70 by 70 pixels; showRadioNamePlayImg
        // uses a supplied image instead.
        Picasso.with(context).load("http://portal.example/r_screen/3.png").resize(70, 70).into(irdLogo);
        tvRadioPlayName.setText(name);
    }

    @Override
    public void showRadioNamePlayImg(String name, String img) {
        Picasso.with(context).load(img).resize(70, 70).into(irdLogo);
        tvRadioPlayName.setText(name);
    }

    @Override
    public int getIdPlayRadio() {
        return idPlayRadio;
    }

    @Override
    public void playRadio(String link) {
        StartService(link);
    }

    @Override
    public void showRestartButton(boolean show) {
        if(show){
            btRestartMusic.setVisibility(View.VISIBLE);
        }else{
            btRestartMusic.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Injects again before returning, so the field is set even if this runs before onCreate.
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The service stop below runs whether or not a presenter is set.
        if (presenter != null) {
            presenter.onStop();
        }

        StopService();
    }


    public void StartService(String link) {
        Intent intentService = new Intent(context, RadioService.class);

        // The link travels under the key radio_link, which the service must read. Calling
        // startService on a running service delivers this new intent to it rather than starting a
        // second one.
        intentService.putExtra("radio_link", link);


        context.startService(intentService);


    }

    public void StopService() {
        context.stopService(new Intent(context, RadioService.class));

    }
}
