/*
 * Collects search filters in a dialog and hands them to the target fragment that opened it: year,
 * country, genre, actor, director, and a low/high bound for both IMDB and Kinopoisk ratings.
 * onCreate builds a FilterPresenter, and onViewCreated binds the views, restores earlier choices
 * from the arguments, wires the listeners and asks the presenter for the year, country and genre
 * lists. The FilterView setters below rebuild the spinner adapters from the lists they receive,
 * and reselect any restored year or country. The search button turns the current selections into
 * an Intent, delivers it through the target fragment's onActivityResult and dismisses the dialog.
 * The mview* fields are shared between each spinner's item-selected and focus listeners so that
 * the focus highlight lands on the shown item.
 */
package tv.ixmevo.luga_link_tv.view.dialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultCountry;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultGenre;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultYear;
import tv.ixmevo.luga_link_tv.other.mviews.MEditText;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.presenter.FilterPresenter;
import tv.ixmevo.luga_link_tv.view.IMKeyListener;
import tv.ixmevo.luga_link_tv.view.fragments.FilterView;

/**
 * Receives lists as a FilterView, gets remote keys through myOnKeyDown from IMKeyListener, and
 * dialog keys through onKey.
 */
public class FilterDialog3 extends DialogFragment
        implements FilterView, IMKeyListener, DialogInterface.OnKeyListener {

  /**
   * These spinners and the widgets below are filled in by ButterKnife.bind in onCreateView, so
   * they are null until the view is inflated.
   */
  @BindView(R.id.spinYears) Spinner spinYears;
  @BindView(R.id.spinCountries) Spinner spinCountries;
  @BindView(R.id.spinGenres) Spinner spinGenres;
  /**
   * Each rating has two spinners: the first is fed by presenter.getArrRating() and the second by
   * getArrRatingLess(); the search button orders the two values into a low and a high bound.
   */
  @BindView(R.id.spinRatingIMBD) Spinner spinRatingIMBD;
  @BindView(R.id.spinRatingKinopoisk) Spinner spinRatingKinopoisk;
  @BindView(R.id.spinRatingIMBD2) Spinner spinRatingIMBD2;
  @BindView(R.id.spinRatingKinopoisk2) Spinner spinRatingKinopoisk2;

  @BindView(R.id.etSearchActor) MEditText etSearchActor;
  @BindView(R.id.etSearchDirector) MEditText etSearchDirector;
  @BindView(R.id.searchBtn) Button searchBtn;
  @BindView(R.id.clearBtn) Button clearBtn;

  /**
   * Created in onCreate before any view exists and stopped in onDismiss.
   */
  FilterPresenter presenter;
  List<String> years;
  List<String> genres;
  List<String> countries;
  int cntGrs = 0;
  int cntYears = 0;
  int cntCountries = 0;

  /**
   * Each holds the item view that its spinner last reported in onItemSelected, and stays null
   * until the first selection; the focus listeners draw on it instead of on the whole spinner.
   */
  View mviewYears = null;
  View mviewGnrs = null;
  View mviewCountries = null;
  View mviewRatingIMDB = null;
  View mviewRatingKinopoisk = null;
  View mviewRatingIMDB2 = null;
  View mviewRatingKinopoisk2 = null;

  boolean isFirstKinopoisk = false;
  boolean isFirstKinopoisk2 = false;
  boolean isFirstIMDB = false;
  boolean isFirstIMDB2 = false;

  /**
   * Filled from the fragment arguments in onViewCreated; "" means there is nothing to restore for
   * that filter.
   */
  private String fltYear = "";
  private String fltGenre = "";
  private String fltCountry = "";
  private String fltActor = "";
  private String fltDirector = "";
  private String fltRatKinopoisk = "";
  private String fltRatImdb = "";
  private String fltRatKinopoisk2 = "";
  private String fltRatImdb2 = "";

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter must exist before onViewCreated, which requests lists and rating arrays from
    // it.
    presenter = new FilterPresenter();
    presenter.onCreate(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the dialog attaches the returned view itself.
    View v = inflater.inflate(R.layout.fragment_dialog3, container, false);
    // Must run before onViewCreated touches any @BindView field.
    ButterKnife.bind(this, v);

    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    ///настройка спинеров на эту вьюшку
    spinYears.setBackground(getActivity().getResources().getDrawable(R.color.background_));
    // Like spinYears above, every spinner starts on the plain background colour, which its focus
    // listener puts back when focus leaves.
    spinCountries.setBackground(getActivity().getResources().getDrawable(R.color.background_));
    spinGenres.setBackground(getActivity().getResources().getDrawable(R.color.background_));
    spinRatingIMBD.setBackground(getActivity().getResources().getDrawable(R.color.background_));
    spinRatingKinopoisk.setBackground(getActivity().getResources().getDrawable(R.color.background_));

    spinRatingIMBD2.setBackground(getActivity().getResources().getDrawable(R.color.background_));
    spinRatingKinopoisk2.setBackground(getActivity().getResources().getDrawable(R.color.background_));

    // Sets the MEditText focus neighbours by hand: actor goes up to the first IMDB spinner and
    // down to director, and director goes down to the search button.
    etSearchActor.setMnextFocusDown(etSearchDirector);
    etSearchActor.setMnextFocusUp(spinRatingIMBD);

    etSearchDirector.setMnextFocusUp(etSearchActor);
    etSearchDirector.setMnextFocusDown(searchBtn);

    // These keys are the same ones the search button writes into its result Intent, so passing a
    // previous result back as arguments reopens the dialog with those choices.
    Bundle args = getArguments();
    if (args != null) {
      fltGenre = args.getString("flt_genre_en", "");
      fltCountry = args.getString("flt_country_en", "");
      fltYear = args.getString("flt_year_en", "");
      fltActor = args.getString("flt_actor", "");
      fltDirector = args.getString("flt_director", "");
      fltRatImdb = args.getString("flt_imdb", "");
      fltRatImdb2 = args.getString("flt_imdb2", "");
      fltRatKinopoisk = args.getString("flt_kinopoisk", "");
      fltRatKinopoisk2 = args.getString("flt_kinopoisk2", "");
    }

    searchBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The displayed genre is mapped through the presenter before it is compared with "All"
        // further down.
        String genreEn = presenter.getGenreEn(spinGenres.getSelectedItem().toString());
        String countryRu = spinCountries.getSelectedItem().toString();
        String yearEn = spinYears.getSelectedItem().toString();
        String actor = etSearchActor.getText().toString();
        String director = etSearchDirector.getText().toString();
        // Each selected rating is read as text and only parsed to a float when both of a pair are
        // set and differ from the full 0.0 to 10.0 range.
        String ratKinopoisk = spinRatingKinopoisk.getSelectedItem().toString();
        String ratIMDB = spinRatingIMBD.getSelectedItem().toString();

        String ratKinopoisk2 = spinRatingKinopoisk2.getSelectedItem().toString();
        String ratIMDB2 = spinRatingIMBD2.getSelectedItem().toString();
        
        // A bound that stays empty sends no rating filter for that source.
        String imdb_low = "";
        String imdb_high = "";
        String kp_low = "";
        String kp_high = "";

        // the full range 0.0 - 10.0 means no rating filter
        if (ratIMDB.equals("") || ratIMDB2.equals("")) {
          ratIMDB = "";
          ratIMDB2 = "";
        } else if (ratIMDB.equals("0.0") && ratIMDB2.equals("10.0")) {
          ratIMDB = "";
          ratIMDB2 = "";
        } else {
          // The two spinners can be picked in either order. For example, "7.0" in the first and
          // "5.0" in the second gives imdb_low "5.0" and imdb_high "7.0".
          float ratIMDBNum = Float.valueOf(ratIMDB);
          float ratIMDBNum2 = Float.valueOf(ratIMDB2);
          // When both values are equal, neither branch runs and both IMDB bounds stay empty.
          if (ratIMDBNum2 > ratIMDBNum) {
            imdb_low = ratIMDB;
            imdb_high = ratIMDB2;
          } else if (ratIMDBNum2 < ratIMDBNum) {
            imdb_low = ratIMDB2;
            imdb_high = ratIMDB;
          }

        }

        // Kinopoisk follows the IMDB rules: an empty value or the full 0.0 to 10.0 range falls
        // into an empty branch and leaves kp_low and kp_high empty.
        if (ratKinopoisk.equals("") || ratKinopoisk2.equals("")) {

        } else if (ratKinopoisk.equals("0.0") && ratKinopoisk2.equals("10.0")) {

        } else {

          // For example, "8.0" and "6.5" give kp_low "6.5" and kp_high "8.0"; equal values leave
          // both bounds empty.
          float ratKinopoiskNum = Float.valueOf(ratKinopoisk);
          float ratKinopoiskNum2 = Float.valueOf(ratKinopoisk2);
          if (ratKinopoiskNum2 > ratKinopoiskNum) {
            kp_low = ratKinopoisk;
            kp_high = ratKinopoisk2;
          } else if (ratKinopoiskNum2 < ratKinopoiskNum) {
            kp_low = ratKinopoisk2;
            kp_high = ratKinopoisk;
          }
        }

        // The "All" genre and the "Все" country and year entries, which the setters put first, are
        // all sent as "" meaning no filter.
        genreEn = (genreEn.equals("All")) ? "" : genreEn;
        countryRu = (countryRu.equals("Все")) ? "" : countryRu;
        yearEn = (yearEn.equals("Все")) ? "" : yearEn;
        actor = (actor == null) ? "" : actor;
        director = (director == null) ? "" : director;

        // The country is sent under flt_country_en as the text shown in its spinner.
        Intent intent = new Intent();
        intent.putExtra("flt_country_en", countryRu);
        intent.putExtra("flt_genre_en", genreEn);
        intent.putExtra("flt_year_en", yearEn);
        intent.putExtra("flt_actor", actor);
        intent.putExtra("flt_director", director);

        // The low bound goes under the key without the 2 and the high bound under the key with it.
        // On reopening, the low value is therefore looked up in allRatingPrc and the high value in
        // allRatingPrcLess, whichever spinner each came from.
        intent.putExtra("flt_kinopoisk", String.valueOf(kp_low));
        intent.putExtra("flt_imdb", String.valueOf(imdb_low));

        intent.putExtra("flt_kinopoisk2", String.valueOf(kp_high));
        intent.putExtra("flt_imdb2", String.valueOf(imdb_high));

        // The result is delivered before dismiss(), so the target fragment sees it while this
        // dialog is still attached.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
      }
    });

    clearBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Clearing only resets the widgets to their first items and empty text; nothing is sent
        // until search is pressed.
        spinGenres.setSelection(0);
        spinCountries.setSelection(0);
        spinYears.setSelection(0);
        spinRatingIMBD.setSelection(0);

        spinRatingIMBD2.setSelection(0);
        spinRatingKinopoisk2.setSelection(0);

        spinRatingKinopoisk.setSelection(0);
        etSearchActor.setText("");
        etSearchDirector.setText("");
      }
    });

    // Each spinner has the same pair of listeners. On focus, the border drawable goes on the last
    // selected item view, or on the spinner itself before any selection; on focus loss, the plain
    // colour is put back on the same target.
    spinGenres.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (mviewGnrs == null) {
            spinGenres.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          } else {
            mviewGnrs.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          }
        } else {
          if (mviewGnrs == null) {
            spinGenres.setBackground(
                getActivity().getResources().getDrawable(R.color.background_));
          } else {
            mviewGnrs
                .setBackground(getActivity().getResources().getDrawable(R.color.background_));
          }
        }
      }
    });
    spinGenres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the view now shown in the spinner so the focus listener above can highlight it.
        mviewGnrs = view;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    spinYears.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (mviewYears == null) {
            spinYears.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          } else {
            mviewYears.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          }
        } else {
          if (mviewYears == null) {
            spinYears.setBackground(
                getActivity().getResources().getDrawable(R.color.background_));
          } else {
            mviewYears
                .setBackground(getActivity().getResources().getDrawable(R.color.background_));
          }
        }
      }
    });

    spinYears.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        L.i("lalalala");
        mviewYears = view;

        cntYears = 1;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
        L.i("bbbbbbb");
      }
    });

    ///спинер страна
    spinCountries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (mviewCountries == null) {
            spinCountries.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          } else {
            mviewCountries.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          }
        } else {
          if (mviewCountries == null) {
            spinCountries.setBackground(
                getActivity().getResources().getDrawable(R.color.background_));
          } else {
            mviewCountries
                .setBackground(getActivity().getResources().getDrawable(R.color.background_));
          }
        }
      }
    });
    spinCountries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        L.i("lalalala");
        mviewCountries = view;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
        L.i("bbbbbbb");
      }
    });

    ///спинер кинопоиск
    spinRatingKinopoisk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (mviewRatingKinopoisk == null) {
            spinRatingKinopoisk.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          } else {
            mviewRatingKinopoisk.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          }
        } else {
          if (mviewRatingKinopoisk == null) {
            spinRatingKinopoisk.setBackground(
                getActivity().getResources().getDrawable(R.color.background_));
          } else {
            mviewRatingKinopoisk
                .setBackground(getActivity().getResources().getDrawable(R.color.background_));
          }
        }
      }
    });

    spinRatingKinopoisk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mviewRatingKinopoisk = view;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spinRatingKinopoisk2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (mviewRatingKinopoisk2 == null) {
            spinRatingKinopoisk2.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          } else {
            mviewRatingKinopoisk2.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          }
        } else {

          if (mviewRatingKinopoisk2 == null) {
            spinRatingKinopoisk2.setBackground(
                getActivity().getResources().getDrawable(R.color.background_));
          } else {
            mviewRatingKinopoisk2
                .setBackground(getActivity().getResources().getDrawable(R.color.background_));
          }
        }
      }
    });

    spinRatingKinopoisk2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mviewRatingKinopoisk2 = view;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    ///спинер IMDB
    spinRatingIMBD.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (mviewRatingIMDB == null) {
            spinRatingIMBD.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          } else {
            mviewRatingIMDB.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          }
        } else {
          if (mviewRatingIMDB == null) {
            spinRatingIMBD.setBackground(
                getActivity().getResources().getDrawable(R.color.background_));
          } else {
            mviewRatingIMDB
                .setBackground(getActivity().getResources().getDrawable(R.color.background_));
          }
        }
      }
    });

    spinRatingIMBD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mviewRatingIMDB = view;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    spinRatingIMBD2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (mviewRatingIMDB2 == null) {
            spinRatingIMBD2.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          } else {
            mviewRatingIMDB2.setBackground(
                getActivity().getResources().getDrawable(R.drawable.border));
          }
        } else {
          if (mviewRatingIMDB2 == null) {
            spinRatingIMBD2.setBackground(
                getActivity().getResources().getDrawable(R.color.background_));
          } else {
            mviewRatingIMDB2
                .setBackground(getActivity().getResources().getDrawable(R.color.background_));
          }
        }
      }
    });

    spinRatingIMBD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mviewRatingIMDB2 = view;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // Genres take the initial focus so the remote starts at the top of the form.
    spinGenres.requestFocus();

    // These calls request the genre, country and year lists; setYears and setCountries read
    // fltYear and fltCountry, which the argument block above has already filled.
    presenter.getgenresoff();
    presenter.getcountries();
    presenter.getyears();
    // The rating adapters are filled here, before the restore block below selects items in them.
    setRatingKinopoisk();
    setRatingIMBD();
    setRatingKinopoiskLess();
    setRatingIMBDLess();

    // Any failure while restoring, such as a lookup that throws, is caught so the dialog still
    // opens with its default selections.
    try {
      if (!fltRatImdb.equals("")) {
        // indexOf gives -1 when the stored value is not in the presenter's list.
        spinRatingIMBD.setSelection(presenter.allRatingPrc.indexOf(fltRatImdb));
      }
      if (!fltRatImdb2.equals("")) {
        spinRatingIMBD2.setSelection(presenter.allRatingPrcLess.indexOf(fltRatImdb2));
      }

      if (!fltRatKinopoisk.equals("")) {
        spinRatingKinopoisk.setSelection(presenter.allRatingPrc.indexOf(fltRatKinopoisk));
      }
      if (!fltRatKinopoisk2.equals("")) {
        spinRatingKinopoisk2.setSelection(presenter.allRatingPrcLess.indexOf(fltRatKinopoisk2));
      }

      if (!fltActor.equals("")) {
        etSearchActor.setText(fltActor);
      }

      if (!fltDirector.equals("")) {
        etSearchDirector.setText(fltDirector);
      }

      if (!fltGenre.equals("")) {
        // The genre position comes from the presenter rather than from this.genres.
        spinGenres.setSelection(presenter.indexGenres(fltGenre));
      }
    } catch (Exception e) {
      L.i("");
    }
  }

  /**
   * Flattens every ResultYear's year list after a leading "Všе"-style "Все" entry at position 0,
   * which the search button maps to "". For example, two results holding ["2020"] and
   * ["2019","2018"] give ["Все","2020","2019","2018"].
   */
  @Override public void setYears(List<ResultYear> years) {
    this.years = new ArrayList<>();
    this.years.add("Все");
    for (ResultYear ry : years) {
      List<String> list = ry.getYear();
      for (String string : list) {
        this.years.add(string);
      }
    }
    setItems(spinYears, this.years);

    // The stored year is reselected through setSelSpin with a delay instead of directly, and only
    // when it is found in the new list.
    try {
      if (!fltYear.equals("")) {
        int index = this.years.indexOf(fltYear);
        if (index > -1) {
          setSelSpin(spinYears, index);
        }
      }
    } catch (Exception e) {
      L.i("sss");
    }
  }

  /**
   * Runs on a Timer thread and hands the selection to the UI thread through the spinner, since
   * spinners may only be changed there; a spinner of a dismissed dialog never runs it. The timer
   * is cancelled once its one task has run, which ends its thread.
   */
  public class TimerSpinTask extends TimerTask {

    Spinner spin;
    int selItem;
    Timer timer;

    public TimerSpinTask(Spinner spin, int selItem, Timer timer) {
      this.spin = spin;
      this.selItem = selItem;
      this.timer = timer;
    }

    @Override public void run() {
      timer.cancel();
      spin.post(new Runnable() {
        @Override public void run() {
          try {
            spin.setSelection(selItem);
          } catch (Exception e) {
            L.i("");
          }
        }
      });
    }
  }

  // selects the item after a short delay, once the spinner has its adapter laid out
  void setSelSpin(Spinner spin, int selItem) {
    // Each call starts its own Timer; the task cancels that timer when it runs 500 ms later.
    Timer timer = new Timer();
    timer.schedule(new TimerSpinTask(spin, selItem, timer), 500);
  }

  /**
   * Unlike years and countries, no "Все" entry is added, so the first genre is selected by default
   * and by the clear button.
   */
  @Override public void setGenres(List<ResultGenre> genres) {
    this.genres = new ArrayList<>();
    for (ResultGenre ry : genres) {
      List<String> list = ry.getGenres();
      for (String string : list) {
        this.genres.add(string);
      }
    }
    setItems(spinGenres, this.genres);
  }

  /**
   * Builds the list in the same way as setYears: "Все" first, then every ResultCountry's country
   * list flattened, and then a delayed reselect of fltCountry when it is present.
   */
  @Override public void setCountries(List<ResultCountry> countries) {
    this.countries = new ArrayList<>();
    this.countries.add("Все");
    for (ResultCountry ry : countries) {
      List<String> list = ry.getCountry();
      for (String string : list) {
        this.countries.add(string);
      }
    }
    setItems(spinCountries, this.countries);

    try {
      if (!fltCountry.equals("")) {
        int index = this.countries.indexOf(fltCountry);
        if (index > -1) {
          setSelSpin(spinCountries, index);
        }
      }
    } catch (Exception e) {
      L.i("sss");
    }
  }

  /**
   * Takes one English year per ResultYear and adds "Все" at index 0 only after the loop, which
   * gives the same layout as setYears.
   */
  @Override public void setYearsOff(List<ResultYear> years) {
    this.years = new ArrayList<>();
    for (ResultYear ry : years) {
      this.years.add(ry.getYearEn());
    }
    this.years.add(0, "Все");
    setItems(spinYears, this.years);
  }

  /**
   * Fills the genres from each item's getGenreRu, with no leading "Все" entry.
   */
  @Override public void setGenresOff(List<ResultGenre> genres) {
    this.genres = new ArrayList<>();
    for (ResultGenre ry : genres) {
      this.genres.add(ry.getGenreRu());
    }
    setItems(spinGenres, this.genres);
  }

  /**
   * Fills the countries from each item's getCountryRu, with no leading "Все" entry, and does not
   * reselect fltCountry.
   */
  @Override public void setCountriesOff(List<ResultCountry> countries) {
    this.countries = new ArrayList<>();
    for (ResultCountry ry : countries) {
      this.countries.add(ry.getCountryRu());
    }
    setItems(spinCountries, this.countries);
  }

  @Override public String getGenreEn(String genreRu) {
    return null;
  }

  @Override public String getCountryEn(String countryRu) {
    return null;
  }

  /**
   * The four rating setters fill the first spinner of each pair from getArrRating and the second
   * from getArrRatingLess.
   */
  public void setRatingKinopoisk() {
    setItems(spinRatingKinopoisk, presenter.getArrRating());
  }

  public void setRatingKinopoiskLess() {
    setItems(spinRatingKinopoisk2, presenter.getArrRatingLess());
  }

  public void setRatingIMBD() {
    setItems(spinRatingIMBD, presenter.getArrRating());
  }

  public void setRatingIMBDLess() {
    setItems(spinRatingIMBD2, presenter.getArrRatingLess());
  }

  /**
   * Replaces the second Kinopoisk list with the one the presenter builds for the given start and
   * end values.
   */
  public void setRatingKinopoisk2(float startIndex, float endIndex) {
    setItems(spinRatingKinopoisk2, presenter.getAllRatingKinopoiskLess(startIndex, endIndex));
  }

  public void setRatingIMBD2() {
    setItems(spinRatingIMBD2, presenter.getArrRating());
  }

  /**
   * Also marks the spinner activated, so state-based drawables can show it as chosen.
   */
  public void focusFilter(MaterialSpinner spin) {
    spin.requestFocus();
    spin.setActivated(true);
  }

  /**
   * Copies the list into an array and builds a new adapter that uses custom_spinner with its
   * spinTitle text for the closed view and custom_spinner_dropdown for the open list.
   */
  private void setItems(Spinner spin, List<String> strings) {
    String[] strings2 = new String[strings.size()];
    strings.toArray(strings2);
    ArrayAdapter<String> adapter =
        new ArrayAdapter<String>(getContext(), R.layout.custom_spinner, R.id.spinTitle, strings2);
    adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
    // A new adapter starts the spinner at its first item, so any restored selection has to be
    // applied after this call.
    spin.setAdapter(adapter);
  }

  ArrayAdapter<String> adapterKinopoisk;

  private void updateItemsKinopoisk(List<String> strings) {
    if (adapterKinopoisk != null) {
      String[] strings2 = new String[strings.size()];
      strings.toArray(strings2);
      adapterKinopoisk.addAll(strings2);
      adapterKinopoisk.notifyDataSetChanged();
    }
  }

  /**
   * presenter is null-checked because it is only created in onCreate.
   */
  @SuppressWarnings("deprecation") @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (presenter != null) presenter.onStop();
  }

  /**
   * The key code is ignored: while the actor field reports focus, any key opens its keyboard and
   * is consumed; otherwise false leaves the key to other handlers.
   */
  @Override public boolean myOnKeyDown(int key_code) {
    if (etSearchActor.getIsMFocused()) {
      etSearchActor.showKeyboard();
      return true;
    }
    return false;
  }

  /**
   * Returning false leaves every dialog key to default handling.
   */
  @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    L.i("pizda");
    return false;
  }
}
