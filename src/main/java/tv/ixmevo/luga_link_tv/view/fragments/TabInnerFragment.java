/*
 * One page of a filter tab set, where the int under ARG_OBJECT picks the content: 1 for countries,
 * 2 for genres, 3 for years. onCreateView creates a new FilterPresenter bound to this fragment.
 * onViewCreated attaches the matching adapter and asks the presenter for data unless it is already
 * loaded. The presenter answers through setYears, setGenres or setCountries, which flatten the
 * grouped results into a string list, push it into the adapter and focus the grid. Adapters and
 * lists are fields, so they survive when the view is recreated.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultCountry;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultGenre;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultYear;
import tv.ixmevo.luga_link_tv.other.utils.L;
import tv.ixmevo.luga_link_tv.presenter.FilterPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.GvFilterAdapter;

public class TabInnerFragment extends Fragment implements FilterView {
    /**
     * Arguments key for the page position, read in onViewCreated.
     */
    public static final String ARG_OBJECT = "object";
    GridView gvFilter;
    GvFilterAdapter gvFilterAdapterYears;
    GvFilterAdapter gvFilterAdapterCountries;
    GvFilterAdapter gvFilterAdapterGenres;
    FilterPresenter presenter;
    Context context;
    /**
     * Flattened values from the last load; when a list is non-empty, its page skips the request on
     * view recreation and only refocuses the grid.
     */
    List<String> years;
    List<String> countries;
    List<String> genres;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // A fresh presenter is created on every view creation and bound to this fragment before
        // onViewCreated asks it for data.
        presenter = new FilterPresenter();
        presenter.onCreate(this);

        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.inner_dialog_fragment, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bind data to fragment view
        Bundle args = getArguments();
        // A value other than 1, 2 or 3 leaves the grid without an adapter. Position 1 does not
        // return early, so its listeners are installed whether or not the countries were cached.
        int pos = args.getInt(ARG_OBJECT);
        gvFilter = (GridView) view.findViewById(R.id.gvFilter);
        if (pos == 2){
            // Adapters live as long as the fragment and are set on each new grid. Once data is
            // loaded, recreating the view only refocuses the grid instead of requesting the data
            // again.
            if (gvFilterAdapterGenres == null) gvFilterAdapterGenres = new GvFilterAdapter(context, R.layout.item_filter);
            gvFilter.setAdapter(gvFilterAdapterGenres);
            if (genres != null && genres.size() > 0){
                focusFilter();
                return;
            }
            presenter.getgenres();

        } else if (pos == 1){
            if (gvFilterAdapterCountries == null) gvFilterAdapterCountries = new GvFilterAdapter(context, R.layout.item_filter);
            gvFilter.setAdapter(gvFilterAdapterCountries);
            if (countries != null && countries.size() > 0){
                focusFilter();
            } else {
                presenter.getcountries();
            }

            // Each listener in this block only logs. A GridView holds a single item-click
            // listener, so the one set further down is the one that stays.
            gvFilter.setOnItemClickListener((a,v,i,p)->{
                L.i("User clicked i = "+ i + "");
            });

            gvFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    L.i("Item selected");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Returning false leaves the key event unconsumed, so the grid still moves its
            // selection on arrow keys.
            gvFilter.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    L.i("We pizdec");
                    return false;
                }
            });

            gvFilter.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                    L.i("dddd");
                }
            });

            gvFilter.setOnFocusChangeListener(new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View v, boolean hasFocus){
                    L.i("focus cahnged");
                }
            });
        } else if (pos == 3){
            if (gvFilterAdapterYears == null) gvFilterAdapterYears = new GvFilterAdapter(context, R.layout.item_filter);
            gvFilter.setAdapter(gvFilterAdapterYears);
            if (years != null && years.size() > 0){
                focusFilter();
                return;
            }
            presenter.getyears();
        }

    }

    @Override
    public void setYears(List<ResultYear> years) {
        // Flattens the groups in order: groups ["2020","2021"] and ["2019"] give
        // ["2020","2021","2019"]. This relies on gvFilterAdapterYears, which is created only for
        // position 3, the only place years are requested.
        this.years = new ArrayList<>();
        for (ResultYear ry: years){
            for (String ry2: ry.getYear()) {
                this.years.add(ry2);
            }
        }
        gvFilterAdapterYears.updateList(this.years);
        focusFilter();
    }

    @Override
    public void setYearsOff(List<ResultYear> years) {
    }

    @Override
    public void setGenres(List<ResultGenre> genres) {
        // Same flattening as setYears; it needs gvFilterAdapterGenres, which is created for
        // position 2.
        this.genres = new ArrayList<>();
        for (ResultGenre ry: genres){
            for (String ry2: ry.getGenres()){
                this.genres.add(ry2);
            }
        }
        gvFilterAdapterGenres.updateList(this.genres);
        focusFilter();
    }

    @Override
    public void setGenresOff(List<ResultGenre> genres) {
    }

    @Override
    public void setCountries(List<ResultCountry> countries) {
        // Same flattening again; it needs gvFilterAdapterCountries, which is created for position
        // 1.
        this.countries = new ArrayList<>();
        for (ResultCountry ry: countries){
            for (String ry2: ry.getCountry()){
                this.countries.add(ry2);
            }
        }
        gvFilterAdapterCountries.updateList(this.countries);
        focusFilter();
    }

    @Override
    public void setCountriesOff(List<ResultCountry> countries) {
    }

    @Override
    public String getGenreEn(String genreRu) {
        // Returns null for every input; the same holds for getCountryEn below.
        return null;
    }

    @Override
    public String getCountryEn(String countryRu) {
        return null;
    }

    public void focusFilter(){
        // Focus comes first, then index 0 is selected so the first cell is highlighted;
        // setActivated marks the grid as the active control.
        gvFilter.requestFocus();
        gvFilter.setSelection(0);
        gvFilter.setActivated(true);
    }

    /**
     * Contract for receiving a chosen year, genre or country from a page.
     */
    public interface IFilterConnect{
        void setYear(String year);
        void setGenre(String genre);
        void setCountry(String country);
    }
}
