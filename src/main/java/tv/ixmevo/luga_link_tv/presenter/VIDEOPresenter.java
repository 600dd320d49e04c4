package tv.ixmevo.luga_link_tv.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.ExpandableItem;
import tv.ixmevo.luga_link_tv.model.dto.filter.PopularCatResponse;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultCatPopular;
import tv.ixmevo.luga_link_tv.model.dto.video.video_category.ResultVideoCategory;
import tv.ixmevo.luga_link_tv.model.dto.video.video_category.VideoCategory;
import tv.ixmevo.luga_link_tv.model.dto.video.video_genres.ResultVideoGenres;
import tv.ixmevo.luga_link_tv.model.dto.video.video_genres.VideoGenres;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.ResultVideoInfo;
import tv.ixmevo.luga_link_tv.model.dto.video.video_info.VideoInfo;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.ExpandableListDataPamp;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.view.AuthorizationActivity;
import tv.ixmevo.luga_link_tv.view.fragments.VIDEOView;

/**
 * Holds all list state for the video screen and implements ExpandableListDataPamp through
 * getDataVideoInfo, which builds the side-panel groups from the loaded genres and compilations.
 */
public class VIDEOPresenter extends BasePresenter implements ExpandableListDataPamp {
    /**
     * Set in onCreate; every load and display method calls into it, so no method here may run
     * before onCreate.
     */
    private VIDEOView view;
    /**
     * Static, so one list is shared by every instance of this presenter. The paging handlers
     * replace it with a new ArrayList built from videoInfo's results after each accepted page, and
     * changeMainArrayOffline edits the entries it holds.
     */
    static ArrayList<ResultVideoInfo> mListVideoInfo = new ArrayList<>();
    /**
     * Snapshot taken right after each load. getVideoSortBy reorders only videoInfo's results, so
     * this list keeps the order the server returned, and getVideoSortBy("no") puts it back.
     */
    static List<ResultVideoInfo> mListVideoInfoNoSort = new ArrayList<>();
    /**
     * Each of these holds the Subscription of the most recent request of its kind; the same object
     * is handed to addSubscription when the request starts.
     */
    private Subscription subscriptionVideoCategory;
    private Subscription subscriptionVideoGenres;
    private Subscription subscriptionVideoGenresCategory;
    private Subscription subscriptionVideoAll;
    private Subscription subscriptionVideoFavorite;
    private Subscription subscriptionVideoNotEned;
    private Subscription subscriptionSearh;
    private Subscription subscriptionVideoTop;
    private Subscription subscriptionVideoTopM;
    private Subscription subscriptionVideoTopW;
    private Subscription subscriptionVideoCatPopulars;
    private Subscription subscription100Imbd;
    private Subscription subscription100Kinopoisk;
    /**
     * Set by loadVideoCategory on success. Other methods read the entry at view.getIdCategory(),
     * so that index must be within its results.
     */
    private VideoCategory videoCategory;
    /**
     * Set by loadVideoGenres after sortVideoGanres has moved the "All" entry to the front. Indexed
     * with view.getIdGenres() and iterated by getDataVideoInfo.
     */
    private VideoGenres videoGenres;
    /**
     * The list currently shown. The paging handlers tag it with setMethodLoadVideo, setIdCategory
     * and setIdGender, and getVideoSize compares those tags to decide whether the next request
     * continues this list or starts a new one.
     */
    private VideoInfo videoInfo;

    /**
     * Code of the list source most recently requested: 0 all videos, 1 category plus genre, 2
     * cartoon genre, 3 favorites, 4 not ended, 10 all, 11 films, 12 cartoons, 14 serials, 998
     * search, 999 top lists, 467 and 468 top 100, 538 compilation. updateVideo dispatches on it,
     * and handlers compare it with videoInfo's own code when a response arrives.
     */
    private int methodLoadVideo = 0;
    /**
     * Number of items the current list held when the pending request was made, written by
     * getVideoSize (or reset to 0). Handlers compare the list size after a response with it to
     * tell a new page from an empty one.
     */
    private int videoSize = 0;
    String typeVideo = "";


    /**
     * Subscriptions for the requests sent through model.msearch with a generated search body.
     */
    private Subscription subscriptionAllSerials;
    private Subscription subscriptionAllCartoons;
    private Subscription subscriptionAllFilms;
    private Subscription subscriptionAll;
    private Subscription subscriptionFav;
    private Subscription subscriptionNotEnded;

    private Subscription subscriptionCatPopulars;

    /**
     * Compilations returned by getCompilations. getDataVideoInfo adds one panel child per entry,
     * and both getIdCatPopular overloads map panel entries back to compilation ids.
     */
    private List<ResultCatPopular> catPopulars;

    /**
     * First step of the loading chain: fetches categories with the stored token and, on success,
     * stores them and starts loadVideoGenres, which in turn starts getCompilations. Any failure,
     * offline included, ends with loadProgressGenres(true) and showButtonRestart(true), so the
     * user can retry from the restart button.
     */
    public void loadVideoCategory() {
        if (isOnline()) {
            // subscribeOn(Schedulers.io()) runs the network call off the main thread, and
            // observeOn(AndroidSchedulers.mainThread()) delivers the callbacks on the UI thread,
            // which is what allows the handlers to touch the view directly.
            addSubscription(subscriptionVideoCategory = model.getVideoCategory(this.model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoCategory>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressGenres(true);
                            view.showButtonRestart(true);
                        }

                        @Override
                        public void onNext(final Response<VideoCategory> videoCategoryList) {
                            // Both flags are computed up front and combined with the
                            // non-short-circuit &, so success needs a 200 status and a non-null
                            // body; a 200 with no body falls through to the final else.
                            boolean statusCode = videoCategoryList.code() == 200;
                            boolean isResults = videoCategoryList.body() != null;

                            // videoCategory is assigned before loadVideoGenres runs, because
                            // loadVideoGenres immediately reads videoCategory.getResults() at
                            // view.getIdCategory().
                            if (statusCode & isResults) {
                                videoCategory = videoCategoryList.body();
                                view.showVideoCategory(videoCategoryList.body().getResults());
                                loadVideoGenres();
                                view.loadProgressGenres(false);
                                view.showButtonRestart(false);
                            } else if (401 == videoCategoryList.code()) {
                                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is
                                // called from a Context that is not an Activity, which is how app
                                // is used here. The same 401 handling is repeated in every
                                // response handler of this class.
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else if (500 == videoCategoryList.code()) {
                                // A 500 ends in the same two view calls as any other unexpected
                                // status.
                                view.loadProgressGenres(true);
                                view.showButtonRestart(true);
                            } else {
                                view.loadProgressGenres(true);
                                view.showButtonRestart(true);
                            }

                        }
                    }));
        } else {
            // Offline: no request is made, the error text comes from R.string.internet_connection,
            // and the restart button is shown just as on a failed response.
            view.showError(app.getResources().getString(R.string.internet_connection));
            view.loadProgressGenres(true);
            view.showButtonRestart(true);
        }
    }

    /**
     * Reads videoCategory's results and writes a log line; it needs loadVideoCategory to have
     * succeeded, otherwise videoCategory is null and the call throws.
     */
    public void test() {
        this.videoCategory.getResults();
        L.i("dfdf");
    }

    /**
     * Moves the genre whose id equals "All" to index 0 by swapping it with whatever was there,
     * mutating the given list in place and returning the same list. Example: ids [Drama, All,
     * Comedy] become [All, Drama, Comedy]. The order of the other entries is kept except for the
     * one swapped out of the front, and an empty list or one without "All" comes back unchanged.
     */
    private List<ResultVideoGenres> sortVideoGanres(List<ResultVideoGenres> lvideoGanres) {
        int sz = lvideoGanres.size();
        int saveI = -1;
        // The loop does not break, so if several entries have the id "All" the last one is the one
        // moved to the front.
        for (int i = 0; i < sz; i++) {
            if (lvideoGanres.get(i).getId().equals("All")) {
                saveI = i;
            }
        }
        // saveI stays -1 when no match was found, which skips the swap; if the match is already at
        // index 0 the swap is a no-op.
        if (saveI != -1) {
            ResultVideoGenres temp = lvideoGanres.get(0);
            lvideoGanres.set(0, lvideoGanres.get(saveI));
            lvideoGanres.set(saveI, temp);
        }

        return lvideoGanres;
    }

    /**
     * Second step of the chain, started by loadVideoCategory's success: fetches genres for the
     * category at view.getIdCategory(). It needs videoCategory to be loaded and the index to be
     * valid, otherwise the request line throws before anything is sent.
     */
    public void loadVideoGenres() {
        if (isOnline()) {
            view.loadProgressGenres(false);
            // The category id is read from videoCategory at the view's current selection, so
            // changing the selection and calling this again loads the genres of the new category.
            addSubscription(subscriptionVideoGenres = model.getVideoGenres(videoCategory.getResults().get(view.getIdCategory()).getId(), this.model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoGenres>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed genre request only resets the genre progress indicator;
                            // unlike loadVideoCategory it does not show the restart button.
                            view.loadProgressGenres(true);
                        }

                        @Override
                        public void onNext(Response<VideoGenres> videoGenresList) {
                            boolean statusCode = videoGenresList.code() == 200;
                            boolean isResults = videoGenresList.body() == null ? false : true;

                            if (statusCode & isResults) {
                                // Sorting happens before the body is stored, so every later reader
                                // of videoGenres, including the genre group built in
                                // getDataVideoInfo, sees "All" first.
                                videoGenresList.body().setResults(sortVideoGanres(videoGenresList.body().getResults()));

                                videoGenres = videoGenresList.body();

                                // Chained only on success, so the panel is never built without
                                // videoGenres being set.
                                getCompilations();

                            } else if (401 == videoGenresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Third step of the chain: fetches the popular compilations with the header map from
     * generateHeadersAuthMgalinkApi rather than the stored token, then builds the side panel from
     * getDataVideoInfo and hands the group keys and the full map to the view before moving focus
     * to the video list.
     */
    public void getCompilations() {

        if (isOnline()) {
            view.loadProgressGenres(false);
            addSubscription(subscriptionCatPopulars = model.get_compilations(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<PopularCatResponse>>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressGenres(true);
                        }
                        @Override
                        public void onNext(final Response<PopularCatResponse> respList) {
                            boolean statusCode = respList.code() == 200;
                            boolean isResults = respList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                // catPopulars must be set before getDataVideoInfo runs, since that
                                // method appends one popular child per compilation.
                                catPopulars = respList.body().getResults();
                                LinkedHashMap<ExpandableItem, List<ExpandableItem>> expandableListDetail =
                                        getDataVideoInfo();
                                ArrayList<ExpandableItem> expandableItems =
                                        new ArrayList<>();
                                // expandableListDetail is a LinkedHashMap, so the keys come out in
                                // the order getDataVideoInfo inserted them and the group list
                                // matches the child map position by position.
                                for (Map.Entry<ExpandableItem, List<ExpandableItem>> entry : expandableListDetail.entrySet()) {
                                    expandableItems.add(entry.getKey());
                                }
                                view.showVideoInfoPanel(expandableItems, expandableListDetail);
                                view.loadProgressGenres(true);
                                view.focusVideo();

                            } else if (401 == respList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }

    /**
     * Loads a page of videos for the selected category and genre through getVideoCategoryGanres,
     * 30 per page. The offset comes from getVideoSize with the current category and genre ids, so
     * a repeat call with the same selection requests the next page and a changed selection starts
     * from 0.
     */
    public void loadVideoCategoryGanres() {
        if (isOnline()) {
        methodLoadVideo = 1;
        view.loadProgressVideoInfo(false);

            // Argument order: category id, genre id, offset from getVideoSize, page size 30,
            // token. getVideoSize also writes videoSize, which onNext later compares against.
            addSubscription(subscriptionVideoGenresCategory = model.getVideoCategoryGanres(videoCategory.getResults().get(view.getIdCategory()).getId(),
                    videoGenres.getResults().get(view.getIdGenres()).getId(), getVideoSize(videoInfo, videoCategory.getResults().get(view.getIdCategory()).getId(), videoGenres.getResults().get(view.getIdGenres()).getId()),
                    30,
                    this.model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {
                            // The progress indicator is reset on completion as well, which covers
                            // the 500 branch below that does nothing itself.
                            view.loadProgressVideoInfo(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        @Override
                        public void onNext(Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(1);
                                    videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                    videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                    view.smoothScrollToPosition();
                                } else
                                if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                    if (videoInfo.getIdCategory().equals(videoCategory.getResults().get(view.getIdCategory()).getId())) {
                                        if (videoInfo.getIdGender().equals(videoGenres.getResults().get(view.getIdGenres()).getId())) {
                                            videoInfo.getResults().addAll(videoCategoryGanresList.body().getResults());
                                        } else {
                                            videoInfo=null;
                                            videoInfo = videoCategoryGanresList.body();
                                            videoInfo.setMethodLoadVideo(1);
                                            videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                            videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                            view.smoothScrollToPosition();
                                        }
                                    }
                                    else {
                                        videoInfo=null;
                                        videoInfo = videoCategoryGanresList.body();
                                        videoInfo.setMethodLoadVideo(1);
                                        videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                        videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                        view.smoothScrollToPosition();
                                    }
                                } else {
                                    videoInfo=null;
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(1);
                                    videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                    videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                    view.smoothScrollToPosition();
                                }



                                // End-of-list check. Example: 30 items were shown, so getVideoSize
                                // left videoSize at 30; a page of 30 more makes 60 > 30 and the
                                // list is shown, while an empty page leaves 30, not more than 30,
                                // and the "Конец списка" (end of list) toast is shown instead. A
                                // fresh list after a reset has videoSize 0, so any non-empty first
                                // page is shown.
                                view.loadProgressVideoInfo(true);
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    // Both static lists get new ArrayList copies of the results,
                                    // so later sorting of videoInfo's list leaves
                                    // mListVideoInfoNoSort in load order for getVideoSortBy("no").
                                    // The copies are shallow, so the item objects themselves are
                                    // shared.
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            } else if (500 == videoCategoryGanresList.code()) {
                            } else {
                                // Any status other than 200, 401 or 500 shows the "Категория
                                // пустая" (category is empty) toast.
                                view.loadProgressVideoInfo(true);
                                Toast.makeText(app, "Категория пустая", Toast.LENGTH_LONG).show();
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Searches by title through getVideoSearh and shows the results with showVideoInfoSearch. Code
     * 998 has no case in updateVideo, so a search result is never extended with more pages.
     */
    public void loadVideoSearch(String name_film) {

        if(isOnline()){
        L.i("updateVideo methodLoadVideo6|="+methodLoadVideo);
        // Setting methodLoadVideo here means a later paged response finds a mismatched code and
        // replaces the list rather than appending to it.
        methodLoadVideo = 998;
        videoSize = 0;
        view.loadProgressVideoInfo(false);
        addSubscription(subscriptionSearh = model.getVideoSearh(name_film, this.model.readTokenSharedPreference())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VideoInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadProgressVideoInfo(true);
                    }

                    @Override
                    public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                        L.i("updateVideo methodLoadVideo61|="+methodLoadVideo);

                        boolean statusCode = videoCategoryGanresList.code() == 200;
                        boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                        if (statusCode & isResults) {
                            // The search response always replaces videoInfo without tagging it.
                            // mclear empties the previous static list first, and then
                            // mListVideoInfo is set to the list returned by getResults() rather
                            // than to a new ArrayList copy as the paging handlers do.
                            videoInfo = videoCategoryGanresList.body();
                            mclear();
                            mListVideoInfo = videoCategoryGanresList.body().getResults();

                            mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                            view.loadProgressVideoInfo(true);
                            view.showVideoInfoSearch(videoCategoryGanresList.body().getResults());


                        } else if (401 == videoCategoryGanresList.code()) {
                            Intent intent = new Intent(app, AuthorizationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        }
                    }
                }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Paginated list under code 0 with the tags "VideoAll"/"VideoAll_", 30 items per page for the
     * current user id.
     */
    public  void getVideoAll(){

        // Pages through all videos for the current user id with the stored token; offset and
        // videoSize come from getVideoSize with the tags "VideoAll" and "VideoAll_", which are
        // also the tags onNext writes, so consecutive calls continue the same list.
        if(isOnline()){
            methodLoadVideo = 0;
            view.loadProgressVideoInfo(false);
            addSubscription(subscriptionVideoAll = model.getVideoAll(String.valueOf(this.model.getUserId()),
                    getVideoSize(videoInfo, "VideoAll", "VideoAll_"),
                    30,
                    this.model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        // Completion leaves the view untouched; the progress indicator is reset in
                        // onNext on success and in onError on failure.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        // Same append-or-replace rule as the category handler, with fixed tags
                        // instead of view selections: append only when videoInfo carries code 0
                        // equal to methodLoadVideo and the tags "VideoAll" and "VideoAll_";
                        // otherwise adopt the body as a new list and smooth-scroll.
                        @Override
                        public void onNext(Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {//Если старый список пустой
                                    videoInfo = videoCategoryGanresList.body();

                                    videoInfo.setMethodLoadVideo(0);
                                    videoInfo.setIdCategory("VideoAll");
                                    videoInfo.setIdGender("VideoAll_");
                                    view.smoothScrollToPosition();
                                } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {//Если еще не очистил старый список после перехода на категорию все в видео
                                    if (videoInfo.getIdCategory().equals("VideoAll")) {//Если идент категории не менялся
                                        if (videoInfo.getIdGender().equals("VideoAll_")) {//Если идент жанра не менялся то добавить к текущему списку
                                            videoInfo.getResults().addAll(videoCategoryGanresList.body().getResults());
                                        } else {
                                            videoInfo = null;
                                            videoInfo = videoCategoryGanresList.body();
                                            videoInfo.setMethodLoadVideo(0);
                                            videoInfo.setIdCategory("VideoAll");
                                            videoInfo.setIdGender("VideoAll_");
                                            view.smoothScrollToPosition();
                                        }
                                    } else {//Если категория отличается
                                        videoInfo = null;
                                        videoInfo = videoCategoryGanresList.body();
                                        videoInfo.setMethodLoadVideo(0);
                                        videoInfo.setIdCategory("VideoAll");
                                        videoInfo.setIdGender("VideoAll_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если переходим бетссистемно из другой категории
                                    videoInfo = null;
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(0);
                                    videoInfo.setIdCategory("VideoAll");
                                    videoInfo.setIdGender("VideoAll_");
                                    view.smoothScrollToPosition();
                                }
                                view.loadProgressVideoInfo(true);
                                // Same end-of-list test as in the other paged handlers: only a
                                // list that grew past videoSize is shown and copied into the
                                // static lists.
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Pages through the user's favorites via getVideoFavorite, 30 per page, under code 3 and the
     * tags "VideoFavorite" and "VideoFavorite_". getAllFav uses the same code and tags, so a list
     * started by one of these methods is continued by the other; updateVideo routes code 3 to
     * getAllFav.
     */
    public void getVideoFavorite() {

        if(isOnline()) {
            methodLoadVideo = 3;
            view.loadProgressVideoInfo(false);
            addSubscription(subscriptionVideoFavorite = model.getVideoFavorite(String.valueOf(this.model.getUserId()),
                                    getVideoSize(videoInfo, "VideoFavorite", "VideoFavorite_"),
                                    30,
                                    this.model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        // A page is appended only when the stored list carries code 3 equal to the
                        // current methodLoadVideo and both favorite tags; any other stored list is
                        // replaced by this response.
                        @Override
                        public void onNext(Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {//Если старый список пустой
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(3);
                                    videoInfo.setIdCategory("VideoFavorite");
                                    videoInfo.setIdGender("VideoFavorite_");
                                    view.smoothScrollToPosition();
                                } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                    if (videoInfo.getIdCategory().equals("VideoFavorite")) {//Если идент категории не менялся
                                        if (videoInfo.getIdGender().equals("VideoFavorite_")) {//Если идент жанра не менялся то добавить к текущему списку
                                            videoInfo.getResults().addAll(videoCategoryGanresList.body().getResults());
                                        } else {
                                            videoInfo = null;
                                            videoInfo = videoCategoryGanresList.body();
                                            videoInfo.setMethodLoadVideo(3);
                                            videoInfo.setIdCategory("VideoFavorite");
                                            videoInfo.setIdGender("VideoFavorite_");
                                            view.smoothScrollToPosition();
                                        }
                                    } else {//Если категория отличается
                                        videoInfo = null;
                                        videoInfo = videoCategoryGanresList.body();
                                        videoInfo.setMethodLoadVideo(3);
                                        videoInfo.setIdCategory("VideoFavorite");
                                        videoInfo.setIdGender("VideoFavorite_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если переходим бетссистемно из другой категории
                                    videoInfo = null;
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(3);
                                    videoInfo.setIdCategory("VideoFavorite");
                                    videoInfo.setIdGender("VideoFavorite_");
                                    view.smoothScrollToPosition();
                                }

                                view.loadProgressVideoInfo(true);
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Pages through videos the user has not finished, via getVideoNotEnded, under code 4 and the
     * tags "VideoNotEnded" and "VideoNotEnded_". getAllNotEnded shares code and tags, and
     * updateVideo routes code 4 there, so later pages of a list started here come from the search
     * endpoint.
     */
    public void getVideoNotEnded() {
        if (isOnline()) {
            methodLoadVideo = 4;
            view.loadProgressVideoInfo(false);
            addSubscription(subscriptionVideoNotEned = model.getVideoNotEnded(String.valueOf(this.model.getUserId()),
                    getVideoSize(videoInfo, "VideoNotEnded", "VideoNotEnded_"),
                    30,
                    this.model.readTokenSharedPreference())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        // Append-or-replace decision for code 4: append only when code and both
                        // not-ended tags match the stored list, otherwise start a new list and
                        // scroll.
                        @Override
                        public void onNext(Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {//Если старый список пустой
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(4);
                                    videoInfo.setIdCategory("VideoNotEnded");
                                    videoInfo.setIdGender("VideoNotEnded_");
                                    view.smoothScrollToPosition();
                                } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                    if (videoInfo.getIdCategory().equals("VideoNotEnded")) {//Если идент категории не менялся
                                        if (videoInfo.getIdGender().equals("VideoNotEnded_")) {//Если идент жанра не менялся то добавить к текущему списку
                                            videoInfo.getResults().addAll(videoCategoryGanresList.body().getResults());
                                        } else {
                                            videoInfo = null;
                                            videoInfo = videoCategoryGanresList.body();
                                            videoInfo.setMethodLoadVideo(4);
                                            videoInfo.setIdCategory("VideoNotEnded");
                                            videoInfo.setIdGender("VideoNotEnded_");
                                            view.smoothScrollToPosition();
                                        }
                                    } else {//Если категория отличается
                                        videoInfo = null;
                                        videoInfo = videoCategoryGanresList.body();
                                        videoInfo.setMethodLoadVideo(4);
                                        videoInfo.setIdCategory("VideoNotEnded");
                                        videoInfo.setIdGender("VideoNotEnded_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если переходим бетссистемно из другой категории
                                    videoInfo = null;
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(4);
                                    videoInfo.setIdCategory("VideoNotEnded");
                                    videoInfo.setIdGender("VideoNotEnded_");
                                    view.smoothScrollToPosition();
                                }
                                view.loadProgressVideoInfo(true);
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }


    /**
     * Writes the favorite flag (1 or 0) onto the video at view.getIdVideoInfo() in the current
     * list. It needs videoInfo to be loaded and the index to be in range.
     */
    public void setBackParams(boolean favorite) {
        if (favorite) {
            this.videoInfo.getResults().get(view.getIdVideoInfo()).setFavorite(1);
        } else {
            this.videoInfo.getResults().get(view.getIdVideoInfo()).setFavorite(0);
        }

    }

    /**
     * Packs the fields of the video at view.getIdVideoInfo() into a Bundle and passes it to
     * view.showFilmInfo. Nothing happens while videoInfo is null. It also reads the selected
     * category title from videoCategory, so categories must be loaded even when the list came from
     * another source.
     */
    public void showFilmInfo() {
        if(this.videoInfo !=null){
        Bundle bundle = new Bundle();
        bundle.putString("video_id", this.videoInfo.getResults().get(view.getIdVideoInfo()).getId());
        bundle.putString("video_name", this.videoInfo.getResults().get(view.getIdVideoInfo()).getName());
        bundle.putString("video_original_name", this.videoInfo.getResults().get(view.getIdVideoInfo()).getOriginalName());
        bundle.putString("video_description", this.videoInfo.getResults().get(view.getIdVideoInfo()).getDescription());
        bundle.putString("video_director", this.videoInfo.getResults().get(view.getIdVideoInfo()).getDirector());
        bundle.putString("video_actors", this.videoInfo.getResults().get(view.getIdVideoInfo()).getActors());
        bundle.putString("video_year", this.videoInfo.getResults().get(view.getIdVideoInfo()).getYear());
        bundle.putString("video_genres", this.videoInfo.getResults().get(view.getIdVideoInfo()).getGenres());
        bundle.putString("video_censored", this.videoInfo.getResults().get(view.getIdVideoInfo()).getCensored());
        bundle.putString("video_cover", this.videoInfo.getResults().get(view.getIdVideoInfo()).getCover());
        // toString() is called on hd, rating and favorite values, so each must be non-null for the
        // bundle to be built.
        bundle.putString("video_hd", this.videoInfo.getResults().get(view.getIdVideoInfo()).getHd().toString());
        bundle.putString("video_rating_kinopoisk", this.videoInfo.getResults().get(view.getIdVideoInfo()).getRatingKinopoisk().toString());
        bundle.putString("video_category", videoCategory.getResults().get(view.getIdCategory()).getTitle().toString());
        // video_serial carries the number of entries in the video's series list, while
        // video_is_serial below carries getIsSeries() as given.
        bundle.putInt("video_serial", this.videoInfo.getResults().get(view.getIdVideoInfo()).getSeries().size());
        // The key video_mpaa carries the IMDb rating string.
        bundle.putString("video_mpaa", this.videoInfo.getResults().get(view.getIdVideoInfo()).getRatingImdb().toString());
        bundle.putString("video_favorite", this.videoInfo.getResults().get(view.getIdVideoInfo()).getFavorite().toString());

        bundle.putInt("video_is_serial", this.videoInfo.getResults().get(view.getIdVideoInfo()).getIsSeries());

        bundle.putString("video_not_ended_episode", this.videoInfo.getResults().get(this.view.getIdVideoInfo()).getNotEndedEpisode());
        bundle.putInt("isvideo_notEnded",this.videoInfo.getResults().get(view.getIdVideoInfo()).getNotEnded());

        // An empty end time becomes position 0; any other value is parsed with Integer.parseInt,
        // which throws NumberFormatException if it is not a plain integer string.
        if(!this.videoInfo.getResults().get(view.getIdVideoInfo()).getEnd_time().equals("")){
            bundle.putInt("videoNotEndedPos_",Integer.parseInt(this.videoInfo.getResults().get(view.getIdVideoInfo()).getEnd_time()));
        }
        else {
            bundle.putInt("videoNotEndedPos_",0);
        }

        view.showFilmInfo(bundle);
        }
    }

    /**
     * Must be called before any other method: it runs the App component's inject on this presenter
     * and stores the view that every load method writes to.
     */
    public void onCreate(VIDEOView view) {
        App.getComponent().inject(this);

        this.view = view;
    }

    /**
     * Loads a top list once with the header map; code 999 has no case in updateVideo and videoSize
     * is reset to 0, so the response always replaces videoInfo and is never paged.
     */
    public void getVideoTop() {
        if (isOnline()) {

            L.i("updateVideo methodLoadVideo|5="+methodLoadVideo);
            // The code is set before the request so that a later paged response sees a mismatch
            // and starts a fresh list instead of appending to this one.
            methodLoadVideo = 999;
            videoSize = 0;

            view.loadProgressVideoInfo(false);
            addSubscription(subscriptionVideoTop = model.getVideoTop(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }
                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                // The body becomes videoInfo untagged, and both static lists get
                                // fresh copies, so a later getVideoSortBy("no") restores this
                                // order.
                                videoInfo = videoCategoryGanresList.body();
                                view.loadProgressVideoInfo(true);
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);

                                view.showVideoInfo(videoCategoryGanresList.body().getResults());
                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Same flow as getVideoTop for the month top list: code 999, videoSize 0, one response
     * replacing videoInfo and copied into both static lists.
     */
    public void getVideoTopMonth() {
        if(isOnline()) {
            methodLoadVideo =999;
            L.i("updateVideo methodLoadVideo4|="+methodLoadVideo);
            videoSize = 0;
            view.loadProgressVideoInfo(false);
            addSubscription(subscriptionVideoTopM = model.getVideoTopMonth(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                videoInfo = videoCategoryGanresList.body();
                                view.loadProgressVideoInfo(true);
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                view.showVideoInfo(videoCategoryGanresList.body().getResults());
                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        } else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Same single-response flow as getVideoTop for the videos watched today, using code 999 and
     * videoSize 0.
     */
    public void getVideoWatchToday() {

        if(isOnline()) {


            L.i("updateVideo methodLoadVideo|="+methodLoadVideo);
            methodLoadVideo = 999;
            videoSize = 0;
            view.loadProgressVideoInfo(false);
            addSubscription(subscriptionVideoTopW = model.getVideoWatchToday( model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                videoInfo = videoCategoryGanresList.body();
                                view.loadProgressVideoInfo(true);
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                view.showVideoInfo(videoCategoryGanresList.body().getResults());
                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }




    /**
     * Same single-response flow as getVideoTop for serials, under code 999.
     */
    public void getVideoSerials() {

        if(isOnline()) {

            L.i("updateVideo methodLoadVideo1|="+methodLoadVideo);
            methodLoadVideo = 999;
            videoSize = 0;
            view.loadProgressVideoInfo(false);
            // The subscription is stored in subscriptionVideoTopW, the field getVideoWatchToday
            // also writes.
            addSubscription(subscriptionVideoTopW = model.getVideoSerials( model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                videoInfo = videoCategoryGanresList.body();
                                view.loadProgressVideoInfo(true);
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                view.showVideoInfo(videoCategoryGanresList.body().getResults());
                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Pages through the "Cartoon" genre of the "movies" category via getVideoCategoryGanres under
     * code 2. The tags passed to getVideoSize are "movies_" and "Cartoon_", the same ones onNext
     * writes, so consecutive calls get offsets 0, 30, 60 and so on.
     */
    public void loadVideoCategoryCartoon() {
        if(isOnline()) {
        methodLoadVideo = 2;
        view.loadProgressVideoInfo(false);
        addSubscription(subscriptionVideoGenresCategory = model.getVideoCategoryGanres("movies", "Cartoon", getVideoSize(videoInfo, "movies_", "Cartoon_"), 30, this.model.readTokenSharedPreference())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VideoInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadProgressVideoInfo(true);
                    }

                    // Append-or-replace for code 2: a page is added only to a list tagged
                    // "movies_" and "Cartoon_" with code 2; anything else is replaced. The log
                    // line records methodLoadVideo as it stands when the response arrives.
                    @Override
                    public void onNext(Response<VideoInfo> videoCategoryGanresList) {
                        L.i("updateVideo methodLoadVideo0|="+methodLoadVideo);
                        boolean statusCode = videoCategoryGanresList.code() == 200;
                        boolean isResults = videoCategoryGanresList.body() == null ? false : true;

                        if (statusCode & isResults) {
                            if (videoInfo == null) {//Если старый список пустой
                                videoInfo = videoCategoryGanresList.body();
                                videoInfo.setMethodLoadVideo(2);
                                videoInfo.setIdCategory("movies_");
                                videoInfo.setIdGender("Cartoon_");
                                view.smoothScrollToPosition();
                            } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                if (videoInfo.getIdCategory().equals("movies_")) {//Если идент категории не менялся
                                    if (videoInfo.getIdGender().equals("Cartoon_")) {//Если идент жанра не менялся то добавить к текущему списку
                                        videoInfo.getResults().addAll(videoCategoryGanresList.body().getResults());
                                    } else {
                                        videoInfo = null;
                                        videoInfo = videoCategoryGanresList.body();
                                        videoInfo.setMethodLoadVideo(2);
                                        videoInfo.setIdCategory("movies_");
                                        videoInfo.setIdGender("Cartoon_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если категория отличается
                                    videoInfo = null;
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(2);
                                    videoInfo.setIdCategory("movies_");
                                    videoInfo.setIdGender("Cartoon_");
                                    view.smoothScrollToPosition();
                                }
                            } else {//Если переходим бетссистемно из другой категории
                                videoInfo = null;
                                videoInfo = videoCategoryGanresList.body();
                                videoInfo.setMethodLoadVideo(2);
                                videoInfo.setIdCategory("movies_");
                                videoInfo.setIdGender("Cartoon_");
                                view.smoothScrollToPosition();
                            }
                            view.loadProgressVideoInfo(true);
                            if (videoInfo.getResults().size() > videoSize) {
                                view.showVideoInfo(videoInfo.getResults());
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                            } else {
                                Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                            }


                        } else if (401 == videoCategoryGanresList.code()) {
                            Intent intent = new Intent(app, AuthorizationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        }
                    }
                }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }


    /**
     * Reorders videoInfo's results in place and redisplays them. "reversed" reverses the current
     * order, "no" restores the load order, and "genres", "year" and "director" sort descending by
     * comparing strings. Any other key changes nothing and does not refresh the view, and nothing
     * happens while videoInfo is null. The static lists are not reordered.
     */
    public void getVideoSortBy(String sortBy) {

        if (videoInfo != null) {
            switch (sortBy) {
                // Reversing twice restores the order before the first reversal, not necessarily
                // the load order.
                case "reversed":
                    Collections.reverse(videoInfo.getResults());
                    view.showVideoInfo(videoInfo.getResults());
                    break;
                case "no":
                    // Puts back the order the list was loaded in, kept in mListVideoInfoNoSort.
                    videoInfo.getResults().clear();
                    videoInfo.getResults().addAll(mListVideoInfoNoSort);
                    view.showVideoInfo(videoInfo.getResults());
                    break;
                // Comparing o2 to o1 gives descending order; the comparison is lexicographic, and
                // a null genres value throws NullPointerException.
                case "genres":
                    Collections.sort(videoInfo.getResults(), new Comparator<ResultVideoInfo>() {
                        @Override
                        public int compare(ResultVideoInfo o1, ResultVideoInfo o2) {
                            return o2.getGenres().compareTo(o1.getGenres());
                        }
                    });
                    view.showVideoInfo(videoInfo.getResults());
                    break;
                // Years are compared as strings, descending; for four-digit years this matches
                // numeric order, so "2015" comes before "2009".
                case "year":
                    Collections.sort(videoInfo.getResults(), new Comparator<ResultVideoInfo>() {
                        @Override
                        public int compare(ResultVideoInfo o1, ResultVideoInfo o2) {
                            return  o2.getYear().compareTo(o1.getYear());
                        }
                    });
                    view.showVideoInfo(videoInfo.getResults());
                    break;
                // This case compares getName() values, descending, so titles starting with later
                // letters come first.
                case "director":
                    Collections.sort(videoInfo.getResults(), new Comparator<ResultVideoInfo>() {
                        @Override
                        public int compare(ResultVideoInfo o1, ResultVideoInfo o2) {
                            return o2.getName().compareTo(o1.getName());
                        }
                    });
                    view.showVideoInfo(videoInfo.getResults());
                    break;
            }
        }
    }

    /**
     * Lets the view ask which list source is active, for example before deciding whether to
     * request more.
     */
    public int getMethodLoadVideo() {
        return methodLoadVideo;
    }




    /**
     * Requests the next page of the current list, or the first page if videoInfo was cleared. Only
     * codes 0 to 4, 10, 11, 12 and 14 have a case; after a search, top list, top 100 or
     * compilation load (998, 999, 467, 468, 538) the call does nothing. Codes 1, 3 and 4 are
     * routed to the msearch-based methods, not to the methods that first set those codes.
     */
    public void updateVideo() {
        L.i("updateVideo methodLoadVideo|="+methodLoadVideo);
        switch (methodLoadVideo) {
            case 0: //VideoAll
                getVideoAll();
                break;
            case 1:
                getAllCategoryGanres();
                break;
            case 2:
                loadVideoCategoryCartoon();
                break;
            case 3:
                getAllFav();
                break;
            case 4:
                 getAllNotEnded();
                break;
            case 10://All
                getAll();
                break;
            case 14:
                getAllSerials();
                break;
            case 11: //Film
                getAllFilms();
                break;
            case 12://Cartoon
                getAllCartoons();
                break;
        }
    }



    /**
     * Returns the next offset and writes this.videoSize as a side effect. The count is kept only
     * when the stored list is tagged with both given ids; otherwise the offset and videoSize are
     * 0. Example: a list tagged "films"/"films_" holding 60 items gives 60 for getAllFilms, while
     * getAllSerials would get 0.
     */
    private int getVideoSize(VideoInfo videoInfo, String idCategory, String idGender) {
        int size = 0;
        // No current list means a first page: offset 0 and videoSize 0.
        if (videoInfo == null) {
            this.videoSize = 0;
        } else {
            // Both tags must be non-null on a non-null videoInfo, since equals is called on them.
            if (videoInfo.getIdCategory().equals(idCategory)) {
                if (videoInfo.getIdGender().equals(idGender)) {
                    size = videoInfo.getResults().size();
                    this.videoSize = size;
                } else
                    this.videoSize = 0;
            } else
                this.videoSize = 0;
        }
        // size stays 0 in every branch except the matching one, so the return value and videoSize
        // always agree when this method returns.
        return size;
    }

    /**
     * Pages through films with model.msearch: the body asks for 30 items of type "films" at the
     * offset from getVideoSize, with default sort and no other filters. Results are tagged code 11
     * and "films"/"films_", so repeated calls through updateVideo continue the list.
     */
    public void getAllFilms(){
        if(isOnline()) {
            // getVideoSize runs before methodLoadVideo is set; it depends only on the tags of the
            // stored list, not on the code.
            Map<String,String> body=generateSearchBody(30,getVideoSize(videoInfo, "films", "films_"),"films","default",0,0,"","","","","","");
            methodLoadVideo = 11;
            addSubscription(subscriptionAllFilms = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                            L.i("");
                        }

                        // A failed request only logs; the list, videoSize and the progress
                        // indicator are left as they were.
                        @Override
                        public void onError(Throwable e) {
                            L.i("");

                        }

                        // Append-or-replace for code 11: a page is appended to a list tagged 11,
                        // "films" and "films_"; any other stored list is replaced and the view
                        // smooth-scrolls. The end-of-list check below then compares against the
                        // videoSize computed when the request started.
                        @Override
                        public void onNext(Response<VideoInfo> responseBody) {
                            boolean statusCode = responseBody.code() == 200;
                            boolean isResults = responseBody.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {//Если старый список пустой
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(11);
                                    videoInfo.setIdCategory("films");
                                    videoInfo.setIdGender("films_");
                                    view.smoothScrollToPosition();
                                } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                    if (videoInfo.getIdCategory().equals("films")) {//Если идент категории не менялся
                                        if (videoInfo.getIdGender().equals("films_")) {//Если идент жанра не менялся то добавить к текущему списку
                                            videoInfo.getResults().addAll(responseBody.body().getResults());
                                        } else {
                                            videoInfo = null;
                                            videoInfo = responseBody.body();
                                            videoInfo.setMethodLoadVideo(11);
                                            videoInfo.setIdCategory("films");
                                            videoInfo.setIdGender("films_");
                                            view.smoothScrollToPosition();
                                        }
                                    } else {//Если категория отличается
                                        videoInfo = null;
                                        videoInfo = responseBody.body();
                                        videoInfo.setMethodLoadVideo(11);
                                        videoInfo.setIdCategory("films");
                                        videoInfo.setIdGender("films_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если переходим бетссистемно из другой категории
                                    videoInfo = null;
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(11);
                                    videoInfo.setIdCategory("films");
                                    videoInfo.setIdGender("films_");
                                    view.smoothScrollToPosition();
                                }
                                view.loadProgressVideoInfo(true);
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == responseBody.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }
    /**
     * Same paging flow as getAllFilms for type "cartoons", under code 12 with the tags "cartoons"
     * and "cartoons_".
     */
    public void getAllCartoons(){

        if(isOnline()) {
            Map<String,String> body=generateSearchBody(30,getVideoSize(videoInfo, "cartoons", "cartoons_"),"cartoons","default",0,0,"","","","","","");
            methodLoadVideo = 12;
            addSubscription(subscriptionAllCartoons = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VideoInfo>>() {
                    @Override
                    public void onCompleted() {

                        L.i("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("");

                    }

                    // Append-or-replace for code 12 with the cartoon tags; a mismatch in code or
                    // either tag starts a new list.
                    @Override
                    public void onNext(Response<VideoInfo> responseBody) {
                        boolean statusCode = responseBody.code() == 200;
                        boolean isResults = responseBody.body() == null ? false : true;

                        if (statusCode & isResults) {
                            if (videoInfo == null) {//Если старый список пустой
                                videoInfo = responseBody.body();
                                videoInfo.setMethodLoadVideo(12);
                                videoInfo.setIdCategory("cartoons");
                                videoInfo.setIdGender("cartoons_");
                                view.smoothScrollToPosition();
                            } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                if (videoInfo.getIdCategory().equals("cartoons")) {//Если идент категории не менялся
                                    if (videoInfo.getIdGender().equals("cartoons_")) {//Если идент жанра не менялся то добавить к текущему списку
                                        videoInfo.getResults().addAll(responseBody.body().getResults());
                                    } else {
                                        videoInfo = null;
                                        videoInfo = responseBody.body();
                                        videoInfo.setMethodLoadVideo(12);
                                        videoInfo.setIdCategory("cartoons");
                                        videoInfo.setIdGender("cartoons_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если категория отличается
                                    videoInfo = null;
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(12);
                                    videoInfo.setIdCategory("cartoons");
                                    videoInfo.setIdGender("cartoons_");
                                    view.smoothScrollToPosition();
                                }
                            } else {//Если переходим бетссистемно из другой категории
                                videoInfo = null;
                                videoInfo = responseBody.body();
                                videoInfo.setMethodLoadVideo(12);
                                videoInfo.setIdCategory("cartoons");
                                videoInfo.setIdGender("cartoons_");
                                view.smoothScrollToPosition();
                            }
                            view.loadProgressVideoInfo(true);
                            if (videoInfo.getResults().size() > videoSize) {
                                view.showVideoInfo(videoInfo.getResults());
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                            } else {
                                Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                            }


                        } else if (401 == responseBody.code()) {
                            Intent intent = new Intent(app, AuthorizationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        }
                    }
                }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }
    /**
     * Same paging flow as getAllFilms for type "serials", under code 14 with the tags "serials"
     * and "serials_".
     */
    public void getAllSerials(){
        if(isOnline()) {
            Map<String, String> body = generateSearchBody(30,getVideoSize(videoInfo, "serials", "serials_"),"serials","default",0,0,"","","","","","" );
            methodLoadVideo = 14;
        addSubscription(subscriptionAllSerials = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VideoInfo>>() {
                    @Override
                    public void onCompleted() {

                        L.i("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("");

                    }

                    // Append-or-replace for code 14 with the serial tags, followed by the usual
                    // end-of-list check.
                    @Override
                    public void onNext(Response<VideoInfo> responseBody) {
                        boolean statusCode = responseBody.code() == 200;
                        boolean isResults = responseBody.body() == null ? false : true;

                        if (statusCode & isResults) {
                            if (videoInfo == null) {//Если старый список пустой
                                videoInfo = responseBody.body();
                                videoInfo.setMethodLoadVideo(14);
                                videoInfo.setIdCategory("serials");
                                videoInfo.setIdGender("serials_");
                                view.smoothScrollToPosition();
                            } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                if (videoInfo.getIdCategory().equals("serials")) {//Если идент категории не менялся
                                    if (videoInfo.getIdGender().equals("serials_")) {//Если идент жанра не менялся то добавить к текущему списку
                                        videoInfo.getResults().addAll(responseBody.body().getResults());
                                    } else {
                                        videoInfo = null;
                                        videoInfo = responseBody.body();
                                        videoInfo.setMethodLoadVideo(14);
                                        videoInfo.setIdCategory("serials");
                                        videoInfo.setIdGender("serials_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если категория отличается
                                    videoInfo = null;
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(14);
                                    videoInfo.setIdCategory("serials");
                                    videoInfo.setIdGender("serials_");
                                    view.smoothScrollToPosition();
                                }
                            } else {//Если переходим бетссистемно из другой категории
                                videoInfo = null;
                                videoInfo = responseBody.body();
                                videoInfo.setMethodLoadVideo(14);
                                videoInfo.setIdCategory("serials");
                                videoInfo.setIdGender("serials_");
                                view.smoothScrollToPosition();
                            }
                            view.loadProgressVideoInfo(true);
                            if (videoInfo.getResults().size() > videoSize) {
                                view.showVideoInfo(videoInfo.getResults());
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                            } else {
                                Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                            }


                        } else if (401 == responseBody.code()) {
                            Intent intent = new Intent(app, AuthorizationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        }
                    }
                }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }


    }

    /**
     * Pages through unfinished videos with model.msearch: type "all" with not_end set to 1. It
     * writes code 4 and the "VideoNotEnded" tags, the same as getVideoNotEnded, so a list started
     * by either method is continued here through updateVideo.
     */
    public void getAllNotEnded(){
        if (isOnline()) {
            Map<String, String> body = generateSearchBody(30,getVideoSize(videoInfo, "VideoNotEnded", "VideoNotEnded_"),"all","default",1,0,"","","","","","" );
            methodLoadVideo = 4;
            addSubscription(subscriptionNotEnded = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                            L.i("");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("");

                        }

                        // Append-or-replace for code 4 with the not-ended tags, identical in shape
                        // to the other paged handlers.
                        @Override
                        public void onNext(Response<VideoInfo> responseBody) {
                            boolean statusCode = responseBody.code() == 200;
                            boolean isResults = responseBody.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {//Если старый список пустой
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(4);
                                    videoInfo.setIdCategory("VideoNotEnded");
                                    videoInfo.setIdGender("VideoNotEnded_");
                                    view.smoothScrollToPosition();
                                } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                    if (videoInfo.getIdCategory().equals("VideoNotEnded")) {//Если идент категории не менялся
                                        if (videoInfo.getIdGender().equals("VideoNotEnded_")) {//Если идент жанра не менялся то добавить к текущему списку
                                            videoInfo.getResults().addAll(responseBody.body().getResults());
                                        } else {
                                            videoInfo = null;
                                            videoInfo = responseBody.body();
                                            videoInfo.setMethodLoadVideo(4);
                                            videoInfo.setIdCategory("VideoNotEnded");
                                            videoInfo.setIdGender("VideoNotEnded_");
                                            view.smoothScrollToPosition();
                                        }
                                    } else {//Если категория отличается
                                        videoInfo = null;
                                        videoInfo = responseBody.body();
                                        videoInfo.setMethodLoadVideo(4);
                                        videoInfo.setIdCategory("VideoNotEnded");
                                        videoInfo.setIdGender("VideoNotEnded_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если переходим бетссистемно из другой категории
                                    videoInfo = null;
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(4);
                                    videoInfo.setIdCategory("VideoNotEnded");
                                    videoInfo.setIdGender("VideoNotEnded_");
                                    view.smoothScrollToPosition();
                                }
                                view.loadProgressVideoInfo(true);
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == responseBody.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Pages through favorites with model.msearch: type "all" with fav set to 1 and not_end 0. The
     * code 3 and the "VideoFavorite" tags match getVideoFavorite, so the two methods extend each
     * other's lists.
     */
    public void getAllFav(){
        if (isOnline()) {
            Map<String, String> body = generateSearchBody(30,getVideoSize(videoInfo, "VideoFavorite", "VideoFavorite_"),
                    "all",
                    "default",
                    0,
                    1,
                    "","","","","","" );
            methodLoadVideo = 3;
            addSubscription(subscriptionFav = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                            L.i("");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("");

                        }

                        // Append-or-replace for code 3 with the favorite tags; the end-of-list
                        // toast appears once a page adds nothing.
                        @Override
                        public void onNext(Response<VideoInfo> responseBody) {
                            boolean statusCode = responseBody.code() == 200;
                            boolean isResults = responseBody.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {//Если старый список пустой
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(3);
                                    videoInfo.setIdCategory("VideoFavorite");
                                    videoInfo.setIdGender("VideoFavorite_");
                                    view.smoothScrollToPosition();
                                } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                    if (videoInfo.getIdCategory().equals("VideoFavorite")) {//Если идент категории не менялся
                                        if (videoInfo.getIdGender().equals("VideoFavorite_")) {//Если идент жанра не менялся то добавить к текущему списку
                                            videoInfo.getResults().addAll(responseBody.body().getResults());
                                        } else {
                                            videoInfo = null;
                                            videoInfo = responseBody.body();
                                            videoInfo.setMethodLoadVideo(3);
                                            videoInfo.setIdCategory("VideoFavorite");
                                            videoInfo.setIdGender("VideoFavorite_");
                                            view.smoothScrollToPosition();
                                        }
                                    } else {//Если категория отличается
                                        videoInfo = null;
                                        videoInfo = responseBody.body();
                                        videoInfo.setMethodLoadVideo(3);
                                        videoInfo.setIdCategory("VideoFavorite");
                                        videoInfo.setIdGender("VideoFavorite_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если переходим бетссистемно из другой категории
                                    videoInfo = null;
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(3);
                                    videoInfo.setIdCategory("VideoFavorite");
                                    videoInfo.setIdGender("VideoFavorite_");
                                    view.smoothScrollToPosition();
                                }
                                view.loadProgressVideoInfo(true);
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == responseBody.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Pages through every type with model.msearch under code 10 and the tags "all" and "all_",
     * with no filters.
     */
    public void getAll() {
        if (isOnline()) {
            Map<String, String> body = generateSearchBody(30,getVideoSize(videoInfo, "all", "all_"),"all","default",0,0,"","","","","","" );
            methodLoadVideo = 10;
            addSubscription(subscriptionAll = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {

                            L.i("");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("");

                        }

                        // Append-or-replace for code 10; only a list tagged 10, "all" and "all_"
                        // is extended.
                        @Override
                        public void onNext(Response<VideoInfo> responseBody) {
                            boolean statusCode = responseBody.code() == 200;
                            boolean isResults = responseBody.body() == null ? false : true;

                            if (statusCode & isResults) {
                                if (videoInfo == null) {//Если старый список пустой
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(10);
                                    videoInfo.setIdCategory("all");
                                    videoInfo.setIdGender("all_");
                                    view.smoothScrollToPosition();
                                } else if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                    if (videoInfo.getIdCategory().equals("all")) {//Если идент категории не менялся
                                        if (videoInfo.getIdGender().equals("all_")) {//Если идент жанра не менялся то добавить к текущему списку
                                            videoInfo.getResults().addAll(responseBody.body().getResults());
                                        } else {
                                            videoInfo = null;
                                            videoInfo = responseBody.body();
                                            videoInfo.setMethodLoadVideo(10);
                                            videoInfo.setIdCategory("all");
                                            videoInfo.setIdGender("all_");
                                            view.smoothScrollToPosition();
                                        }
                                    } else {//Если категория отличается
                                        videoInfo = null;
                                        videoInfo = responseBody.body();
                                        videoInfo.setMethodLoadVideo(10);
                                        videoInfo.setIdCategory("all");
                                        videoInfo.setIdGender("all_");
                                        view.smoothScrollToPosition();
                                    }
                                } else {//Если переходим бетссистемно из другой категории
                                    videoInfo = null;
                                    videoInfo = responseBody.body();
                                    videoInfo.setMethodLoadVideo(10);
                                    videoInfo.setIdCategory("all");
                                    videoInfo.setIdGender("all_");
                                    view.smoothScrollToPosition();
                                }
                                view.loadProgressVideoInfo(true);
                                if (videoInfo.getResults().size() > videoSize) {
                                    view.showVideoInfo(videoInfo.getResults());
                                    mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                } else {
                                    Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                                }


                            } else if (401 == responseBody.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }
    }

    /**
     * Search-endpoint version of loadVideoCategoryGanres: it reads the selected category and genre
     * ids, but the body sends only the genre id with type "all", so the category affects the
     * paging tags and not the query. updateVideo uses this method for code 1, including for lists
     * that loadVideoCategoryGanres started.
     */
    public void getAllCategoryGanres(){
        if(isOnline()) {
            String catg=videoCategory.getResults().get(view.getIdCategory()).getId();
            String gnrs=videoGenres.getResults().get(view.getIdGenres()).getId();
            // The category and genre ids double as the tags checked by getVideoSize, so
            // reselecting the same pair continues the list and changing either starts over at
            // offset 0.
            Map<String,String> body=generateSearchBody(30,getVideoSize(videoInfo, catg, gnrs),"all","default",0,0,"","","",gnrs,"","");
            methodLoadVideo = 1;
            addSubscription(subscriptionVideoGenresCategory = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VideoInfo>>() {
                    @Override
                    public void onCompleted() {

                        // The progress indicator is reset on completion too, which covers the 500
                        // branch that takes no action in onNext.
                        view.loadProgressVideoInfo(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadProgressVideoInfo(true);
                    }

                    // Same decision as loadVideoCategoryGanres: append only when videoInfo carries
                    // code 1 equal to methodLoadVideo and both ids equal the view's current
                    // selection; otherwise adopt the body, tag it with code 1 and the ids, and
                    // smooth-scroll.
                    @Override
                    public void onNext(Response<VideoInfo> videoCategoryGanresList) {
                        boolean statusCode = videoCategoryGanresList.code() == 200;
                        boolean isResults = videoCategoryGanresList.body() == null ? false : true;

                        if (statusCode & isResults) {
                            if (videoInfo == null) {
                                videoInfo = videoCategoryGanresList.body();
                                videoInfo.setMethodLoadVideo(1);
                                videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                view.smoothScrollToPosition();
                            } else
                            if (videoInfo.getMethodLoadVideo() == methodLoadVideo) {
                                if (videoInfo.getIdCategory().equals(videoCategory.getResults().get(view.getIdCategory()).getId())) {
                                    if (videoInfo.getIdGender().equals(videoGenres.getResults().get(view.getIdGenres()).getId())) {
                                        videoInfo.getResults().addAll(videoCategoryGanresList.body().getResults());
                                    } else {
                                        videoInfo=null;
                                        videoInfo = videoCategoryGanresList.body();
                                        videoInfo.setMethodLoadVideo(1);
                                        videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                        videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                        view.smoothScrollToPosition();
                                    }
                                }
                                else {
                                    videoInfo=null;
                                    videoInfo = videoCategoryGanresList.body();
                                    videoInfo.setMethodLoadVideo(1);
                                    videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                    videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                    view.smoothScrollToPosition();
                                }
                            } else {
                                videoInfo=null;
                                videoInfo = videoCategoryGanresList.body();
                                videoInfo.setMethodLoadVideo(1);
                                videoInfo.setIdCategory(videoCategory.getResults().get(view.getIdCategory()).getId());
                                videoInfo.setIdGender(videoGenres.getResults().get(view.getIdGenres()).getId());
                                view.smoothScrollToPosition();
                            }



                            view.loadProgressVideoInfo(true);
                            if (videoInfo.getResults().size() > videoSize) {
                                view.showVideoInfo(videoInfo.getResults());
                                mListVideoInfo = new ArrayList<>(videoInfo.getResults());
                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                            } else {
                                Toast.makeText(app, "Конец списка", Toast.LENGTH_LONG).show();
                            }


                        } else if (401 == videoCategoryGanresList.code()) {
                            Intent intent = new Intent(app, AuthorizationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            app.startActivity(intent);
                        } else if (500 == videoCategoryGanresList.code()) {
                        } else {
                            view.loadProgressVideoInfo(true);
                            Toast.makeText(app, "Категория пустая", Toast.LENGTH_LONG).show();
                        }
                    }

            }));}else {
                view.showError(app.getResources().getString(R.string.internet_connection));
            }
    }



    /**
     * Runs an advanced search through model.msearch with name, actor, director, genre, country,
     * year and both rating ranges, asking for up to 100000 items in one response. Under code 998
     * the result is not paged by updateVideo and is shown with showVideoInfoSearch.
     */
    public void msearch(String name,String genre,String country,String year,String actor,String director,String kp_low,String kp_high,String imdb_low,String imdb_high){
        if(isOnline()) {
            L.i("updateVideo methodLoadVideo6|="+methodLoadVideo);
            methodLoadVideo = 998;
            videoSize = 0;
            view.loadProgressVideoInfo(false);

            // getVideoSize can overwrite the videoSize just reset to 0 if the stored list carries
            // the tags "search" and "search_", and its return value becomes the offset.
            int vsize=getVideoSize(videoInfo, "search", "search_");
                // Calls the 17-parameter overload: the filter arguments are passed in the
                // overload's order (name, actor, director, genre, country, year), comp_id is sent
                // empty, and the four rating bounds follow.
                Map<String, String> body = generateSearchBody(100000,vsize,
                        "all",
                        "default",
                        0,
                        0,
                        name,actor,
                        director,
                        genre,
                        country,
                        year,
                        "",
                        kp_low,
                        kp_high,
                        imdb_low,
                        imdb_high);




            addSubscription(subscriptionSearh = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            L.i("updateVideo methodLoadVideo61|="+methodLoadVideo);
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                videoInfo = videoCategoryGanresList.body();
                                mclear();
                                mListVideoInfo = videoCategoryGanresList.body().getResults();
                                // Unlike the other search-style handlers, a null results list is
                                // tolerated here: the unsorted snapshot becomes an empty list
                                // instead of throwing.
                                if(mListVideoInfo!=null)
                                {
                                    mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                }else {
                                    mListVideoInfoNoSort = new ArrayList<>();
                                }

                                view.loadProgressVideoInfo(true);
                                view.showVideoInfoSearch(videoCategoryGanresList.body().getResults());


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }

    /**
     * Loads one page of 100 items sorted with "imdbup" under code 467 and shows it with
     * showVideoInfoSearch; updateVideo has no case for 467, so nothing further is paged.
     */
    public void get100Imbd(){


        if(isOnline()) {
            L.i("updateVideo methodLoadVideo6|=" + methodLoadVideo);
            methodLoadVideo = 467;
            videoSize = 0;
            view.loadProgressVideoInfo(false);
            int vsize=getVideoSize(videoInfo, "100imbd", "100imbd_");
            // Uses the 12-parameter overload, so the body has no comp_id or rating keys.
            Map<String, String> body = generateSearchBody(100,vsize,
                    "all",
                    "imdbup",
                    0,
                    0,
                    "","","","","","");
            addSubscription(subscription100Imbd = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        // The response replaces videoInfo untagged; mListVideoInfo takes the
                        // returned results list and mListVideoInfoNoSort a copy of it, which
                        // throws if the results are null.
                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            L.i("updateVideo methodLoadVideo61|="+methodLoadVideo);
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                videoInfo = videoCategoryGanresList.body();
                                mclear();
                                mListVideoInfo = videoCategoryGanresList.body().getResults();

                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                view.loadProgressVideoInfo(true);
                                view.showVideoInfoSearch(videoCategoryGanresList.body().getResults());


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }

    /**
     * Same flow as get100Imbd with sort "kpup" and code 468.
     */
    public void get100Kinopoisk(){

        if(isOnline()) {
            L.i("updateVideo methodLoadVideo6|="+methodLoadVideo);
            methodLoadVideo = 468;
            videoSize = 0;
            view.loadProgressVideoInfo(false);
            int vsize=getVideoSize(videoInfo, "100kinopoisk", "100kinopoisk_");
            Map<String, String> body = generateSearchBody(100,vsize,
                    "all",
                    "kpup",
                    0,
                    0,
                    "","","","","","");
            addSubscription(subscription100Kinopoisk = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        // Replaces the current list with the response and shows it through the
                        // search path; a null results list throws when the snapshot copy is made.
                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            L.i("updateVideo methodLoadVideo61|="+methodLoadVideo);
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                videoInfo = videoCategoryGanresList.body();
                                mclear();
                                mListVideoInfo = videoCategoryGanresList.body().getResults();

                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                view.loadProgressVideoInfo(true);
                                view.showVideoInfoSearch(videoCategoryGanresList.body().getResults());


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }


    /**
     * Loads the videos of one compilation, identified by copId, asking for up to 10000 items in
     * one request under code 538. The id normally comes from getIdCatPopular.
     */
    public void getVideoComplitation(String copId){

        if(isOnline()) {
            L.i("updateVideo methodLoadVideo6|="+methodLoadVideo);
            methodLoadVideo = 538;
            videoSize = 0;
            view.loadProgressVideoInfo(false);



            int vsize=getVideoSize(videoInfo, "catvideopopul", "catvideopopul_");
            // Uses the 13-parameter overload so that copId is sent as comp_id, with every text
            // filter empty.
            Map<String, String> body = generateSearchBody(10000,vsize,
                    "all",
                    "default",
                    0,
                    0,
                    "","","","","","",copId);




            addSubscription(subscriptionVideoCatPopulars = model.msearch(body,model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<VideoInfo>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressVideoInfo(true);
                        }

                        // The response replaces videoInfo and is shown through
                        // showVideoInfoSearch; there is no end-of-list check because this list is
                        // never paged.
                        @Override
                        public void onNext(final Response<VideoInfo> videoCategoryGanresList) {
                            L.i("updateVideo methodLoadVideo61|="+methodLoadVideo);
                            boolean statusCode = videoCategoryGanresList.code() == 200;
                            boolean isResults = videoCategoryGanresList.body() == null ? false : true;
                            if (statusCode & isResults) {
                                videoInfo = videoCategoryGanresList.body();
                                mclear();
                                mListVideoInfo = videoCategoryGanresList.body().getResults();

                                mListVideoInfoNoSort = new ArrayList<>(mListVideoInfo);
                                view.loadProgressVideoInfo(true);
                                view.showVideoInfoSearch(videoCategoryGanresList.body().getResults());


                            } else if (401 == videoCategoryGanresList.code()) {
                                Intent intent = new Intent(app, AuthorizationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                app.startActivity(intent);
                            }
                        }
                    }));
        }else {
            view.showError(app.getResources().getString(R.string.internet_connection));
        }

    }


    /**
     * Builds the form map for model.msearch: limit and offset as decimal strings, uid from
     * model.getUserId(), type, sort, not_end and fav flags, and the text filters as given. Values
     * are stored as passed, and HashMap accepts null values.
     */
    private  Map<String,String> generateSearchBody(int limit,int offset, String type,String sort,int not_end,int fav,String name,String actor,String director,String genre,String country,String year){


        Map<String,String> body=new HashMap<>();
        body.put("limit", String.valueOf(limit));
        body.put("offset", String.valueOf(offset));
        body.put("uid", String.valueOf(model.getUserId()));
        body.put("type", type);
        body.put("sort", sort);
        body.put("not_end", String.valueOf(not_end));
        body.put("fav", String.valueOf(fav));
        body.put("name", name);
        body.put("actor", actor);
        body.put("director", director);
        body.put("genre", genre);
        body.put("country", country);
        body.put("year", year);

        return body;
    }

    /**
     * Same map as the 12-parameter overload plus a comp_id entry; used by getVideoComplitation to
     * select one compilation.
     */
    private  Map<String,String> generateSearchBody(int limit,int offset, String type,String sort,int not_end,int fav,String name,String actor,String director,String genre,String country,String year,String comp_id){


        Map<String,String> body=new HashMap<>();
        body.put("limit", String.valueOf(limit));
        body.put("offset", String.valueOf(offset));
        body.put("uid", String.valueOf(model.getUserId()));
        body.put("type", type);
        body.put("sort", sort);
        body.put("not_end", String.valueOf(not_end));
        body.put("fav", String.valueOf(fav));
        body.put("name", name);
        body.put("actor", actor);
        body.put("director", director);
        body.put("genre", genre);
        body.put("country", country);
        body.put("year", year);

        body.put("comp_id", comp_id);

        return body;
    }

    /**
     * Same map as the comp_id overload plus kp_low, kp_high, imdb_low and imdb_high; only msearch
     * uses it.
     */
    private  Map<String,String> generateSearchBody(int limit,int offset, String type,String sort,int not_end,int fav,String name,String actor,String director,String genre,String country,String year,String comp_id,
                                                   String kp_low,
                                                   String kp_high,
                                                   String imdb_low,
                                                   String imdb_high){


        Map<String,String> body=new HashMap<>();
        body.put("limit", String.valueOf(limit));
        body.put("offset", String.valueOf(offset));
        body.put("uid", String.valueOf(model.getUserId()));
        body.put("type", type);
        body.put("sort", sort);
        body.put("not_end", String.valueOf(not_end));
        body.put("fav", String.valueOf(fav));
        body.put("name", name);
        body.put("actor", actor);
        body.put("director", director);
        body.put("genre", genre);
        body.put("country", country);
        body.put("year", year);

        body.put("comp_id", comp_id);
        body.put("kp_low", kp_low);
        body.put("kp_high", kp_high);
        body.put("imdb_low", imdb_low);
        body.put("imdb_high", imdb_high);



        return body;
    }


    /**
     * Builds the side-panel data in display order: Все, Фильмы, Мультфильмы, Сериалы, Избранное,
     * Отложенный просмотр, then the popular compilations group and the genre group. It needs
     * videoGenres to be loaded, and the icons of the favorite and not-ended items come from the
     * view.
     */
    @Override
    public LinkedHashMap<ExpandableItem, List<ExpandableItem>> getDataVideoInfo() {
        LinkedHashMap<ExpandableItem, List<ExpandableItem>> expandableListDetail = new LinkedHashMap<>();
        // The six flat groups all map to this one list instance, so adding a child to it would
        // show under all six.
        List<ExpandableItem> emptyList = new ArrayList<>();

        ExpandableItem btn1 = new ExpandableItem(-1, "Фильмы");
        ExpandableItem btn0 = new ExpandableItem(-1, "Все");
        ExpandableItem btn2 = new ExpandableItem(-1, "Мультфильмы");
        ExpandableItem btn3 = new ExpandableItem(-1, "Сериалы");


        ExpandableItem genre = new ExpandableItem(R.drawable.icn_program, "Жанр");
        List<ExpandableItem> genres = new ArrayList<>();

        List<ExpandableItem> popularChilds = new ArrayList<>();

        // Genre children follow videoGenres order, so the "All" entry moved to the front by
        // sortVideoGanres is the first genre child.
        for (ResultVideoGenres rvg : videoGenres.getResults()) {
            genres.add(new ExpandableItem(-1, rvg.getTitle()));
        }

        //popular
        ExpandableItem popular = new ExpandableItem(R.drawable.icn_diamond, "Популярные подборки");

        // Three fixed entries come first, so the first compilation is the fourth popular child
        // (index 3); getIdCatPopular(int, int) subtracts a start offset to map a position back
        // into catPopulars.
        popularChilds.add(new ExpandableItem(R.drawable.icn_eye, "Смотрели сегодня"));
        popularChilds.add(new ExpandableItem(R.drawable.icn_diamond, "Популярные за все время"));
        popularChilds.add(new ExpandableItem(R.drawable.icn_heart, "Популярные в этом месяце"));

        // Before getCompilations succeeds, catPopulars is null and only the three fixed entries
        // appear.
        if(catPopulars!=null)
        {
            for(ResultCatPopular rcp : catPopulars){
                popularChilds.add(new ExpandableItem(R.drawable.icn_heart, rcp.getName()));
            }
        }




        // These two group icons are taken from the view at build time, so the view can change them
        // between builds.
        ExpandableItem favorite = new ExpandableItem(view.getFavIcon(), "Избранное");
        ExpandableItem delayWatch = new ExpandableItem(view.getNotEndedIcon(), "Отложенный просмотр");


        // Insertion order decides display order because the map is a LinkedHashMap.
        expandableListDetail.put(btn0, emptyList);
        expandableListDetail.put(btn1, emptyList);
        expandableListDetail.put(btn2, emptyList);
        expandableListDetail.put(btn3, emptyList);
        expandableListDetail.put(favorite, emptyList);
        expandableListDetail.put(delayWatch, emptyList);

        expandableListDetail.put(popular, popularChilds);
        expandableListDetail.put(genre, genres);

        return expandableListDetail;

    }

    /**
     * Drops the current list so that updateVideo requests the first page of the active source;
     * getVideoSize then returns 0 and the handler takes the new-list branch. For codes that
     * updateVideo does not handle, the list is only cleared.
     */
    public void restartCertainObj(){
        this.videoInfo=null;
        updateVideo();
    }

    /**
     * Applies playback and favorite state to every entry of the static mListVideoInfo whose id
     * equals id, without a network call. The paging handlers fill that list with a shallow copy,
     * so the changed item objects are the same ones in videoInfo's results. The episode is updated
     * only for serials.
     */
    public void changeMainArrayOffline(String id,boolean isSerial,String endTime,String isVideoNotEnded,String seasVideo,boolean isFavorite) {
        if(mListVideoInfo!=null){
            if(mListVideoInfo.size()>0){
                for(ResultVideoInfo rif : mListVideoInfo){
                    if(rif.getId().equals(id)){
                        rif.setEnd_time(endTime);
                        // Integer.valueOf throws NumberFormatException unless isVideoNotEnded is
                        // an integer string.
                        rif.setNotEnded(Integer.valueOf(isVideoNotEnded));

                        Integer fav;
                        if(isFavorite){
                            fav=1;
                        }else {
                            fav=0;
                        }
                        rif.setFavorite(fav);
                        // For non-serials the stored episode value is left as it was.
                        if(isSerial){
                            rif.setNotEndedEpisode(seasVideo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forces the next paged request to start at offset 0, since getVideoSize treats a null list as
     * empty.
     */
    public void nullVideoInfo() {
        this.videoInfo=null;
    }

    /**
     * Looks up a compilation id by display name; returns the first match, or "" when nothing
     * matches or catPopulars is not loaded.
     */
    private String getIdCatPopular(String name){
        if(catPopulars!=null)
        {
            for(ResultCatPopular rcp : catPopulars){
                if(rcp.getName().equals(name))
                {
                    return rcp.getId();

                }
            }
        }

        return "";
    }

    /**
     * Maps a position in a list to a compilation id by subtracting start. Example: num 5 with
     * start 3 gives index 2, the third compilation. Positions outside the list give "". It needs
     * catPopulars to be loaded, since size() is called on it.
     */
    public String getIdCatPopular(int num,int start) {
        int realKey=num-start;
        // Both bounds are checked, so a num smaller than start or past the last compilation
        // returns "" instead of throwing.
        if(realKey>=0&&realKey<=catPopulars.size()-1){
            return catPopulars.get(realKey).getId();
        }else {
            return "";
        }

    }

    /**
     * Empties the shared static list, or creates an empty one if it is null; the search-style
     * handlers call it before replacing mListVideoInfo with the new results.
     */
    public void mclear() {
        if(this.mListVideoInfo!=null){
            mListVideoInfo.clear();
        }else {
            mListVideoInfo=new ArrayList<>();
        }
    }


}
