/*
 * Supplies the year, genre and country choices and the rating value lists for a filter screen,
 * then maps the user's picks back to the values the rest of the app uses. Year, genre and country
 * lists come either from the network loaders, which fetch on a background thread and hand results
 * to the FilterView on the main thread, or from the offline loaders, which build fixed lists at
 * once. Both kinds store their result in the same public fields. The lookup helpers read those
 * fields, so a loader of the matching kind must have run first. The rating-range builders keep
 * their latest list in ratingK and ratingK2, and getRatingK1 and getRatingK2 turn positions in
 * those lists back into numbers.
 */
package tv.ixmevo.luga_link_tv.presenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.ixmevo.luga_link_tv.model.dto.filter.CountryResponse;
import tv.ixmevo.luga_link_tv.model.dto.filter.GenreResponse;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultCountry;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultGenre;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultYear;
import tv.ixmevo.luga_link_tv.model.dto.filter.YearResponse;
import tv.ixmevo.luga_link_tv.other.App;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.view.fragments.FilterView;

/**
 * Presenter bound to one FilterView; network results are observed on the Android main thread, so
 * every field write from a loader happens on that thread.
 */
public class FilterPresenter extends BasePresenter {

    /**
     * Set only in onCreate; every loader pushes its result here, so calling an offline loader
     * before onCreate throws a NullPointerException at once, and a network loader throws when its
     * result arrives.
     */
    FilterView view;

    /**
     * Current choice lists, each replaced wholesale by whichever loader of that kind ran last,
     * network or offline; the lookup methods search whatever list is stored at the time of the
     * call.
     */
    public List<ResultGenre> genres;
    public List<ResultCountry> countries;
    public List<ResultYear> years;

    public List<String> allRatingKinopoisk;
    /**
     * Built lazily and cached on first use by getArrRatingLess and getArrRating respectively.
     */
    public List<String> allRatingPrcLess;
    public List<String> allRatingPrc;
    /**
     * Latest list from getAllRatingKinopoiskMore; getRatingK1 reads positions from it, so
     * positions must refer to the most recently built list.
     */
    public List<String> ratingK;// для более определенных кинопарметров
    /**
     * Latest list from getAllRatingKinopoiskLess, read by getRatingK2 in the same way.
     */
    public List<String> ratingK2;// для лесс определенных кинопарметров
    public List<String> ratingIBDM, ratingIBDM2;

    /**
     * Handle of the latest request of each kind; a repeated call overwrites its field, and each
     * handle is also passed to addSubscription.
     */
    private Subscription subscriptionYear;
    private Subscription subscriptionGenres;
    private Subscription subscriptionCountries;

    /**
     * Must be called before any loader: it runs injection through the App component and stores the
     * view that every result is delivered to.
     */
    public void onCreate(FilterView view) {
        App.getComponent().inject(this);
        this.view = view;
    }

    public void getyears() {
        // When offline nothing is requested and the view gets no callback, so the fixed list has
        // to be requested separately with getyearsoff.
        if (isOnline()) {
            // The request runs on the io scheduler and results are delivered on the main thread,
            // so onNext can update the view directly.
            subscriptionYear = model.getyears(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<YearResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // An error ends the stream without calling the view, so years keeps
                        // whatever it held before.
                        @Override
                        public void onError(Throwable e) {
                            L.i("");
                        }

                        @Override
                        public void onNext(Response<YearResponse> lnk) {
                            // Both an HTTP 200 code and a non-null body are required; any other
                            // response, such as 304 or 500, is ignored and leaves years and the
                            // view unchanged.
                            boolean status = (lnk.code() == 200) & (lnk.body() == null ? false : true);
                            if (status) {
                                // The server list replaces years, so later lookups search the
                                // server entries rather than the offline ones.
                                years = lnk.body().getResults();
                                view.setYears(years);
                            }
                        }
                    });
            addSubscription(subscriptionYear);
        }
    }

    /**
     * Same flow as getyears, but for genres and delivered through setGenres.
     */
    public void getgenres() {
        if (isOnline()) {
            subscriptionGenres = model.getgenres(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<GenreResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Unlike the year and country requests this handler does not even log, so
                        // a failed request silently leaves genres as it was.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Response<GenreResponse> lnk) {
                            boolean status = (lnk.code() == 200) & (lnk.body() == null ? false : true);
                            if (status) {
                                // Replaces genres, which getGenreEn and indexGenres then search.
                                genres = lnk.body().getResults();
                                view.setGenres(genres);
                            }
                        }
                    });
            addSubscription(subscriptionGenres);
        }
    }

    /**
     * Same flow as getyears, for countries; the stored list is what getCountryEn searches.
     */
    public void getcountries() {
        if (isOnline()) {
            subscriptionCountries = model.getcountry(model.generateHeadersAuthMgalinkApi())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<CountryResponse>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("");
                        }

                        @Override
                        public void onNext(Response<CountryResponse> lnk) {
                            boolean status = (lnk.code() == 200) & (lnk.body() == null ? false : true);
                            if (status) {
                                // Replaces countries only on a 200 response with a body.
                                countries = lnk.body().getResults();
                                view.setCountries(countries);
                            }
                        }
                    });
            addSubscription(subscriptionCountries);
        }
    }

    /**
     * Builds the fixed offline year list of 78 entries and delivers it through setYearsOff rather
     * than setYears. Entry 0 is the catch-all choice made with the two-argument constructor; the
     * rest are single years in ascending order, with gaps before 1950 and every year from 1950 to
     * 2021.
     */
    public void getyearsoff() {
        // A fresh list on each call, so the view receives a new instance and any earlier list it
        // held is left untouched.
        years = new ArrayList<ResultYear>();
        years.add(new ResultYear("Все", "Все"));
        years.add(new ResultYear("1931"));
        years.add(new ResultYear("1939"));
        years.add(new ResultYear("1942"));
        years.add(new ResultYear("1947"));
        years.add(new ResultYear("1948"));
        years.add(new ResultYear("1950"));
        years.add(new ResultYear("1951"));
        years.add(new ResultYear("1952"));
        years.add(new ResultYear("1953"));
        years.add(new ResultYear("1954"));
        years.add(new ResultYear("1955"));
        years.add(new ResultYear("1956"));
        years.add(new ResultYear("1957"));
        years.add(new ResultYear("1958"));
        years.add(new ResultYear("1959"));
        years.add(new ResultYear("1960"));
        years.add(new ResultYear("1961"));
        years.add(new ResultYear("1962"));
        years.add(new ResultYear("1963"));
        years.add(new ResultYear("1964"));
        years.add(new ResultYear("1965"));
        years.add(new ResultYear("1966"));
        years.add(new ResultYear("1967"));
        years.add(new ResultYear("1968"));
        years.add(new ResultYear("1969"));
        years.add(new ResultYear("1970"));
        years.add(new ResultYear("1971"));
        years.add(new ResultYear("1972"));
        years.add(new ResultYear("1973"));
        years.add(new ResultYear("1974"));
        years.add(new ResultYear("1975"));
        years.add(new ResultYear("1976"));
        years.add(new ResultYear("1977"));
        years.add(new ResultYear("1978"));
        years.add(new ResultYear("1979"));
        years.add(new ResultYear("1980"));
        years.add(new ResultYear("1981"));
        years.add(new ResultYear("1982"));
        years.add(new ResultYear("1983"));
        years.add(new ResultYear("1984"));
        years.add(new ResultYear("1985"));
        years.add(new ResultYear("1986"));
        years.add(new ResultYear("1987"));
        years.add(new ResultYear("1988"));
        years.add(new ResultYear("1989"));
        years.add(new ResultYear("1990"));
        years.add(new ResultYear("1991"));
        years.add(new ResultYear("1992"));
        years.add(new ResultYear("1993"));
        years.add(new ResultYear("1994"));
        years.add(new ResultYear("1995"));
        years.add(new ResultYear("1996"));
        years.add(new ResultYear("1997"));
        years.add(new ResultYear("1998"));
        years.add(new ResultYear("1999"));
        years.add(new ResultYear("2000"));
        years.add(new ResultYear("2001"));
        years.add(new ResultYear("2002"));
        years.add(new ResultYear("2003"));
        years.add(new ResultYear("2004"));
        years.add(new ResultYear("2005"));
        years.add(new ResultYear("2006"));
        years.add(new ResultYear("2007"));
        years.add(new ResultYear("2008"));
        years.add(new ResultYear("2009"));
        years.add(new ResultYear("2010"));
        years.add(new ResultYear("2011"));
        years.add(new ResultYear("2012"));
        years.add(new ResultYear("2013"));
        years.add(new ResultYear("2014"));
        years.add(new ResultYear("2015"));
        years.add(new ResultYear("2016"));
        years.add(new ResultYear("2017"));
        years.add(new ResultYear("2018"));
        years.add(new ResultYear("2019"));
        years.add(new ResultYear("2020"));
        years.add(new ResultYear("2021"));
        view.setYearsOff(years);
    }

    /**
     * Builds the offline genre list of 25 pairs of English key and Russian label, delivered
     * through setGenresOff. Index 0 is the catch-all entry, which is also what indexGenres returns
     * for an unknown key. Keys are compared exactly, so lowercase keys such as biography or sport
     * only match lowercase input.
     */
    public void getgenresoff() {
        genres = new ArrayList<ResultGenre>();
        genres.add(new ResultGenre("All", "Все"));
        genres.add(new ResultGenre("4K", "4K"));
        genres.add(new ResultGenre("Action", "Боевик"));
        genres.add(new ResultGenre("Adventure", "Приключение"));
        genres.add(new ResultGenre("Anime", "Аниме"));
        genres.add(new ResultGenre("biography", "Биография"));
        genres.add(new ResultGenre("Cartoon", "Мультфильмы"));
        genres.add(new ResultGenre("Comedy", "Комедия"));
        genres.add(new ResultGenre("Comics", "Комиксы"));
        genres.add(new ResultGenre("Concerts", "Концерты"));
        genres.add(new ResultGenre("criminal", "Криминал"));
        genres.add(new ResultGenre("Detective", "Детектив"));
        genres.add(new ResultGenre("Documentary", "Документальное"));
        genres.add(new ResultGenre("Drama", "Драма"));
        genres.add(new ResultGenre("Family", "Семейное"));
        genres.add(new ResultGenre("Fantasy", "Фэнтэзи"));
        genres.add(new ResultGenre("Fiction", "Фантастика"));
        genres.add(new ResultGenre("historical", "Исторический"));
        genres.add(new ResultGenre("Horror", "Хоррор"));
        genres.add(new ResultGenre("Melodrama", "Мелодрама"));
        genres.add(new ResultGenre("military", "Военный"));
        genres.add(new ResultGenre("Musical", "Музыкальный"));
        genres.add(new ResultGenre("sport", "Спорт"));
        genres.add(new ResultGenre("Thriller", "Триллер"));
        genres.add(new ResultGenre("Western", "Вестерн"));
        view.setGenresOff(genres);
    }

    /**
     * Builds the offline country list of 86 pairs of English key and Russian label, delivered
     * through setCountriesOff, with the catch-all entry at index 0. getCountryEn returns the key
     * of the first entry whose label matches, so the order here decides the result if labels ever
     * repeat.
     */
    public void getcountriesoff() {
        countries = new ArrayList<ResultCountry>();
        countries.add(new ResultCountry("All", "Все"));
        countries.add(new ResultCountry("Australia", "Австралия"));
        countries.add(new ResultCountry("Austria", "Австрия"));
        countries.add(new ResultCountry("Argentina", "Аргентина"));
        countries.add(new ResultCountry("Armenia", "Армения"));
        countries.add(new ResultCountry("Aruba", "Аруба"));
        countries.add(new ResultCountry("Belarus", "Беларусь"));
        countries.add(new ResultCountry("Belgium", "Бельгия"));
        countries.add(new ResultCountry("Bulgaria", "Болгария"));
        countries.add(new ResultCountry("Bosnia and Herzegovina", "Босния и Герцеговина"));
        countries.add(new ResultCountry("Brazil", "Бразилия"));
        countries.add(new ResultCountry("United Kingdom", "Великобритания"));
        countries.add(new ResultCountry("Hungary", "Венгрия"));
        countries.add(new ResultCountry("Venezuela", "Венесуэла"));
        countries.add(new ResultCountry("Germany", "Германия"));
        countries.add(new ResultCountry("Germany (FRG)", "Германия (ФРГ)"));
        countries.add(new ResultCountry("Hong Kong", "Гонконг"));
        countries.add(new ResultCountry("Greece", "Греция"));
        countries.add(new ResultCountry("Georgia", "Грузия"));
        countries.add(new ResultCountry("Denmark", "Дания"));
        countries.add(new ResultCountry("Israel", "Израиль"));
        countries.add(new ResultCountry("India", "Индия"));
        countries.add(new ResultCountry("Indonesia", "Индонезия"));
        countries.add(new ResultCountry("Iran", "Иран"));
        countries.add(new ResultCountry("Ireland", "Ирландия"));
        countries.add(new ResultCountry("Iceland", "Исландия"));
        countries.add(new ResultCountry("Spain", "Испания"));
        countries.add(new ResultCountry("Italy", "Италия"));
        countries.add(new ResultCountry("Kazakhstan", "Казахстан"));
        countries.add(new ResultCountry("Cayman islands", "Каймановы острова"));
        countries.add(new ResultCountry("Cambodia", "Камбоджа"));
        countries.add(new ResultCountry("Cameroon", "Камерун"));
        countries.add(new ResultCountry("Canada", "Канада"));
        countries.add(new ResultCountry("Qata", "Катар"));
        countries.add(new ResultCountry("Cyprus", "Кипр"));
        countries.add(new ResultCountry("China", "Китай"));
        countries.add(new ResultCountry("PRC", "КНР"));
        countries.add(new ResultCountry("Colombia", "Колумбия"));
        countries.add(new ResultCountry("Congo (DRC)", "Конго (ДРК)"));
        countries.add(new ResultCountry("South Korea", "Корея Южная"));
        countries.add(new ResultCountry("Costa Rica", "Коста-Рика"));
        countries.add(new ResultCountry("Latvia", "Латвия"));
        countries.add(new ResultCountry("Lebanon", "Ливан"));
        countries.add(new ResultCountry("Lithuania", "Литва"));
        countries.add(new ResultCountry("Luxembourg", "Люксембург"));
        countries.add(new ResultCountry("Mauritius", "Маврикий"));
        countries.add(new ResultCountry("Malaysia", "Малайзия"));
        countries.add(new ResultCountry("Malta", "Мальта"));
        countries.add(new ResultCountry("Morocco", "Марокко"));
        countries.add(new ResultCountry("Mexico", "Мексика"));
        countries.add(new ResultCountry("Nepal", "Непал"));
        countries.add(new ResultCountry("Netherlands", "Нидерланды"));
        countries.add(new ResultCountry("New Zealand", "Новая Зеландия"));
        countries.add(new ResultCountry("Norway", "Норвегия"));
        countries.add(new ResultCountry("UAE", "ОАЭ"));
        countries.add(new ResultCountry("Panama", "Панама"));
        countries.add(new ResultCountry("Paraguay", "Парагвай"));
        countries.add(new ResultCountry("Peru", "Перу"));
        countries.add(new ResultCountry("Poland", "Польша"));
        countries.add(new ResultCountry("Portugal", "Португалия"));
        countries.add(new ResultCountry("Puerto Rico", "Пуэрто Рико"));
        countries.add(new ResultCountry("Russia", "Россия"));
        countries.add(new ResultCountry("Romania", "Румыния"));
        countries.add(new ResultCountry("Saudi Arabia", "Саудовская Аравия"));
        countries.add(new ResultCountry("Serbia", "Сербия"));
        countries.add(new ResultCountry("Singapore", "Сингапур"));
        countries.add(new ResultCountry("Slovakia", "Словакия"));
        countries.add(new ResultCountry("Slovenia", "Словения"));
        countries.add(new ResultCountry("THE USSR", "СССР"));
        countries.add(new ResultCountry("USA", "США"));
        countries.add(new ResultCountry("Thailand", "Таиланд"));
        countries.add(new ResultCountry("Taiwan", "Тайвань"));
        countries.add(new ResultCountry("Tunisia", "Тунис"));
        countries.add(new ResultCountry("Turkey", "Турция"));
        countries.add(new ResultCountry("Ukraine", "Украина"));
        countries.add(new ResultCountry("Philippines", "Филиппины"));
        countries.add(new ResultCountry("Finland", "Финляндия"));
        countries.add(new ResultCountry("France", "Франция"));
        countries.add(new ResultCountry("Croatia", "Хорватия"));
        countries.add(new ResultCountry("Czech", "Чехия"));
        countries.add(new ResultCountry("Chile", "Чили"));
        countries.add(new ResultCountry("Switzerland", "Швейцария"));
        countries.add(new ResultCountry("Sweden", "Швеция"));
        countries.add(new ResultCountry("SOUTH AFRICA", "ЮАР"));
        countries.add(new ResultCountry("Yugoslavia", "Югославия"));
        countries.add(new ResultCountry("Japan", "Япония"));
        view.setCountriesOff(countries);
    }

    /**
     * Linear search of genres by Russian label, returning the matching English key, or an empty
     * string when nothing matches. genres must already be loaded and genreRu must be non-null, or
     * the loop throws a NullPointerException. Example: with the offline list, the label Все gives
     * All.
     */
    public String getGenreEn(String genreRu) {
        String genreEn = "";
        for (ResultGenre rg : genres) {
            if (genreRu.equals(rg.getGenreRu())) {
                genreEn = rg.getGenreEn();
                // The first match wins; the rest of the list is not examined.
                break;
            }
        }
        return genreEn;
    }

    /**
     * Same search over countries: label to English key, an empty string when absent, and the same
     * non-null preconditions on countries and countryRu.
     */
    public String getCountryEn(String countryRu) {
        String countryEn = "";
        for (ResultCountry rg : countries) {
            if (countryRu.equals(rg.getCountryRu())) {
                countryEn = rg.getCountryEn();
                break;
            }
        }
        return countryEn;
    }

    /**
     * Built once and then cached: i runs 0.0, 0.5, and so on up to 9.5, giving 20 strings from 0.0
     * to 9.5. Because 0.5 is exact in binary float, the steps do not drift. Later calls return the
     * same list object, so a change by one caller is seen by all.
     */
    public List<String> getArrRating() {
        if (allRatingPrc == null) {
            allRatingPrc = new ArrayList<String>();
            for (float i = 0.f; i < 10.f; i += 0.5f) {
                if (i == 10.)
                    allRatingPrc.add("10.0");
                else
                    allRatingPrc.add("" + i);
            }
        }
        return allRatingPrc;
    }

    /**
     * Same caching, counting down: 10.0, 9.5, and so on down to 0.5, giving 20 strings and
     * stopping before 0.
     */
    public List<String> getArrRatingLess() {
        if (allRatingPrcLess == null) {
            allRatingPrcLess = new ArrayList<String>();
            for (float i = 10.0f; i > 0f; i -= 0.5f) {
                if (i == 10.)
                    allRatingPrcLess.add("10.0");
                else
                    allRatingPrcLess.add("" + i);
            }
        }
        return allRatingPrcLess;
    }

    /**
     * Rebuilt on every call and stored in ratingK. Entry 0 is an empty placeholder, followed by
     * values from startIndex upward in steps of 0.5 while below endIndex. Example: (5, 7) gives
     * the placeholder, then 5.0, 5.5, 6.0 and 6.5. If startIndex is not below endIndex, only the
     * placeholder remains.
     */
    public List<String> getAllRatingKinopoiskMore(float startIndex, float endIndex) {
        ratingK = new ArrayList<String>();
        ratingK.add("");
        for (float i = startIndex; i < endIndex; i += 0.5f) {
            // String concatenation uses the float's default text form, so whole values appear as
            // 5.0, not 5; getRatingK1 parses that form back.
            ratingK.add("" + i);
        }

        return ratingK;
    }

    /**
     * Mirror of the upward builder, stored in ratingK2: a placeholder, then values from startIndex
     * downward in steps of 0.5 while above endIndex. Example: (8, 6) gives the placeholder, then
     * 8.0, 7.5, 7.0 and 6.5. If startIndex is not above endIndex, only the placeholder remains.
     */
    public List<String> getAllRatingKinopoiskLess(float startIndex, float endIndex) {
        ratingK2 = new ArrayList<String>();
        ratingK2.add("");
        for (float i = startIndex; i > endIndex; i -= 0.5f) {
            ratingK2.add("" + i);
        }

        return ratingK2;
    }

    /**
     * Maps a position in the latest ratingK list to its number. It returns -2 when the list is
     * unbuilt, when pos is 0 (the placeholder) or when pos is past the end, and -1 for an empty
     * entry at a valid position. Example: after getAllRatingKinopoiskMore(5, 7), pos 2 gives 5.5
     * and pos 5 gives -2.
     */
    public float getRatingK1(int pos) {
        if ((ratingK != null) && (pos > 0) && (ratingK.size() - 1 >= pos)) {
            if (!ratingK.get(pos).equals("")) {
                // Float.valueOf parses the text written by the builder, and the result is unboxed
                // to the float return value.
                return Float.valueOf(ratingK.get(pos));
            } else {
                return -1.f;
            }
        } else {
            return -2.f;
        }
    }

    /**
     * Same mapping for ratingK2 with the same -2 and -1 codes; after getAllRatingKinopoiskLess(8,
     * 6), pos 1 gives 8.0 and pos 0 gives -2.
     */
    public float getRatingK2(int pos) {
        if ((ratingK2 != null) && (pos > 0) && (ratingK2.size() - 1 >= pos)) {
            if (!ratingK2.get(pos).equals("")) {
                return Float.valueOf(ratingK2.get(pos));
            } else {
                return -1.f;
            }
        } else {
            return -2.f;
        }
    }

    /**
     * Finds the English key gen in genres and returns its position, or 0 when no entry matches,
     * which in the offline list is the catch-all. genres must already be loaded.
     */
    public int indexGenres(String gen) {
        for (ResultGenre rg : genres) {
            if (rg.getGenreEn().equals(gen)) {
                // List.indexOf uses equals, so it returns the first entry equal to the matched
                // one.
                return genres.indexOf(rg);
            }
        }
        return 0;
    }

    /**
     * Unlike indexGenres, this returns -1 when strVal is absent, as List.indexOf does, so callers
     * get -1 rather than a fallback to index 0.
     */
    public int indexOfArr(String strVal, List<String> arr) {
        return arr.indexOf(strVal);
    }
}
