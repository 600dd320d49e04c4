/*
 * A filter grid page with one adapter shared by all three kinds of data, so whichever of setYears,
 * setGenres or setCountries runs last sets the grid content. onCreateView creates a
 * FilterPresenter bound to this fragment. onViewCreated only installs the adapter and requests
 * nothing, so content appears only when one of the setters is called.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultCountry;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultGenre;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultYear;
import tv.ixmevo.luga_link_tv.presenter.FilterPresenter;
import tv.ixmevo.luga_link_tv.view.adapters.GvFilterAdapter;

public class TabInnerFragment2 extends Fragment implements FilterView {
    public static final String ARG_OBJECT = "object";
    GridView gvFilter;
    /**
     * Created once per fragment in onViewCreated. The setters use it directly, so they must not
     * run before the first onViewCreated.
     */
    GvFilterAdapter gvFilterAdapter;
    FilterPresenter presenter;
    List<String> years;
    List<String> countries;
    List<String> genres;
    Context context;
    /**
     * Holds the list last shown; each setter swaps in a new list rather than appending to the old
     * one.
     */
    List<String> strings;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        presenter = new FilterPresenter();
        presenter.onCreate(this);

        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.fragment_tab_inner2, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new grid is found on each view creation, while the adapter carries the last loaded
        // list over to it.
        gvFilter = (GridView) view.findViewById(R.id.gvFilter);
        if (gvFilterAdapter == null) {
            gvFilterAdapter = new GvFilterAdapter(context, R.layout.item_filter);
        }
        // The adapter outlives the view, so each new grid gets it.
        gvFilter.setAdapter(gvFilterAdapter);


    }

    @Override
    public void setYears(List<ResultYear> years) {
        // Flattens the groups in order, so ["2020","2021"] and ["2019"] become three entries, then
        // replaces the grid's list.
        strings = new ArrayList<>();
        for (ResultYear ry: years){
            for (String ry2: ry.getYear()) {
                strings.add(ry2);
            }
        }
        gvFilterAdapter.updateList(strings);
    }

    @Override
    public void setYearsOff(List<ResultYear> years) {
    }

    @Override
    public void setGenres(List<ResultGenre> genres) {
        // Same flattening for genre groups; the result replaces any years or countries shown
        // before.
        strings = new ArrayList<>();
        for (ResultGenre ry: genres){
            for (String ry2: ry.getGenres()){
                strings.add(ry2);
            }
        }
        gvFilterAdapter.updateList(strings);
    }

    @Override
    public void setGenresOff(List<ResultGenre> genres) {
    }

    @Override
    public void setCountries(List<ResultCountry> countries) {
        // Same flattening for country groups, replacing whatever list the grid held.
        strings = new ArrayList<>();
        for (ResultCountry ry: countries){
            for (String ry2: ry.getCountry()){
                strings.add(ry2);
            }
        }
        gvFilterAdapter.updateList(strings);
    }

    @Override
    public void setCountriesOff(List<ResultCountry> countries) {
    }

    @Override
    public String getGenreEn(String genreRu) {
        // Returns null for every input; getCountryEn below does the same.
        return null;
    }

    @Override
    public String getCountryEn(String countryRu) {
        return null;
    }
}
