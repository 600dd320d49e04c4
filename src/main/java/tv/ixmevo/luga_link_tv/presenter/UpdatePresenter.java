/*
 * Checks the server for a newer app build and downloads and installs it when one is offered.
 * updcheck sends the current version with auth headers from the model. A 200 reply with status
 * true leads to downloadApk, using the reply message as the link or a fixed default link when the
 * message is empty. A false status shows a toast instead. downloadApk saves to app-update.apk
 * under the root directory from Setting, and installApk opens the same path, so the file name must
 * match in both places.
 */
package tv.ixmevo.luga_link_tv.presenter;

import android.widget.Toast;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.model.dto.UpdateResponse;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.setting.ApkInstaller;
import tv.ixmevo.luga_link_tv.other.setting.Setting;
import tv.ixmevo.luga_link_tv.view.UpdateView;

public class UpdatePresenter extends BasePresenter {

    /**
     * Set by onCreate and read in the download and update-check callbacks.
     */
    UpdateView view;
    Subscription subscription;

    public void downloadApk(String link){
       // The start, pause, cancel and progress listeners are empty, so only completion and error
       // reach the view.
       PRDownloader.download(link, Setting.getRootDirPath(app), "app-update.apk")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Installation is started before the view is updated; the view then shows
                        // the completion text and hides its progress.
                        installApk();
                        view.showProgressUpdate("Загрузка завершена!");
                        view.showProgress(false);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        view.showProgress(false);
                        view.showProgressUpdate("Ошибка обновления!");
                    }
                });
    }

    /**
     * Builds the same path downloadApk writes to, so it only works after a finished download.
     */
    public void installApk(){
        ApkInstaller.installApplication(app, Setting.getRootDirPath(app) + "/app-update.apk");
    }

    public void updcheck(){
        // When offline nothing is requested and the view gets no message.
        if(isOnline()){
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
                            view.showProgress(false);
                            view.showProgressUpdate("Ошибка обновления!");
                        }

                        @Override
                        public void onNext(Response<UpdateResponse> responseBody) {
                            // A non-200 reply or a missing body leaves the view unchanged.
                            if (responseBody.code() == 200 & responseBody.body() != null){
                                if(responseBody.body().getStatus()){
                                    // An empty message means the default update location
                                    if(responseBody.body().getMessage().equals("")){
                                        downloadApk("http://portal.example/stalker_portal/apk/app-update.apk");
                                    }
                                    else {
                                        // When status is true, the message field carries the
                                        // download link.
                                        downloadApk(responseBody.body().getMessage());
                                    }
                                }
                                else{
                                    Toast.makeText(app, "У Вас установлена актуальная версия приложения", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Injection must run before updcheck or downloadApk, which read app and model.
     */
    public void onCreate(UpdateView view){
        App.getComponent().inject(this);
        this.view = view;
    }
}
