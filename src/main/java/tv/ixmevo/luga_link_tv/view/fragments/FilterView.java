/*
 * Contract a filter screen fulfils: it receives genre, country and year lists, each through a set
 * and a setOff variant, and returns an En string for a given genre or country name.
 */
package tv.ixmevo.luga_link_tv.view.fragments;

import java.util.List;

import tv.ixmevo.luga_link_tv.model.dto.filter.ResultCountry;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultGenre;
import tv.ixmevo.luga_link_tv.model.dto.filter.ResultYear;

public interface FilterView {

    void setGenres(List<ResultGenre> list);
    void setCountries(List<ResultCountry> list);
    void setYears(List<ResultYear> list);

    void setGenresOff(List<ResultGenre> list);
    void setCountriesOff(List<ResultCountry> list);
    void setYearsOff(List<ResultYear> list);

    String getGenreEn(String name);
    String getCountryEn(String name);


}
