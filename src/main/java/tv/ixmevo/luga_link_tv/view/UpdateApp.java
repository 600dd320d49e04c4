/*
 * Screen that shows app update progress. onCreate binds the two views, injects the presenter and
 * attaches this screen to it, then enables PRDownloader with its database option. It then chooses
 * between an update check and a direct download from the "link_update" extra. The presenter
 * reports back through showProgressUpdate for text and showProgress for the bar.
 */
package tv.ixmevo.luga_link_tv.view;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import javax.inject.Inject;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.presenter.BasePresenter;
import tv.ixmevo.luga_link_tv.presenter.UpdatePresenter;

public class UpdateApp extends BaseActivity implements UpdateView {
    @BindView(R.id.tvProgresUpdate)
    TextView tvProgresUpdate;
    @BindView(R.id.pbUpdate)
    ProgressBar pbUpdate;
    @Inject
    UpdatePresenter presenter;

    /**
     * Overwritten in onCreate; it becomes null when the intent has no "link_update" extra, which
     * the check below covers.
     */
    String link = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        presenter.onCreate(this);

        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .build();

        // The downloader is initialised before either presenter call below starts work.
        PRDownloader.initialize(this, config);

        link = getIntent().getStringExtra("link_update");

        // An empty or missing "link_update" sends the presenter to check first; otherwise it
        // downloads from the link directly.
        if (link == null || link.equals("")) {
            presenter.updcheck();
        } else {
            presenter.downloadApk(link);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    protected BasePresenter getPresenter() {
        App.getComponent().inject(this);
        return presenter;
    }

    @Override
    public void showError(final String error) {

    }

    @Override
    public void showProgressUpdate(String progress) {
        tvProgresUpdate.setText(progress);
    }

    @Override
    public void showProgress(boolean isLoading) {
        if (isLoading)
            pbUpdate.setVisibility(android.view.View.VISIBLE);
        else
            pbUpdate.setVisibility(android.view.View.INVISIBLE);
    }

}
