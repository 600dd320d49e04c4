/*
 * Connects FilterDialog3's widget fields to views in an inflated layout and later releases them.
 * The constructor resolves eleven ids from the source view. Each is a required, type-checked
 * lookup, and the result goes straight into the dialog's field. unbind clears the same eleven
 * fields. The constructor must run against the dialog's inflated root before any field is used,
 * and unbind may run only once per binding.
 */
package tv.ixmevo.luga_link_tv.view.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.mviews.MEditText;

public class FilterDialog3_ViewBinding implements Unbinder {
  private FilterDialog3 target;

  /**
   * A missing id, or a view of another class, makes the lookup throw, so the layout must hold all
   * eleven ids with these widget types. The string argument names the field in that error message.
   */
  public FilterDialog3_ViewBinding(FilterDialog3 target, View source) {
    this.target = target;

    target.spinGenres = Utils.findRequiredViewAsType(source, R.id.spinGenres, "field 'spinGenres'", Spinner.class);
    target.spinCountries = Utils.findRequiredViewAsType(source, R.id.spinCountries, "field 'spinCountries'", Spinner.class);
    target.spinYears = Utils.findRequiredViewAsType(source, R.id.spinYears, "field 'spinYears'", Spinner.class);
    target.etSearchActor = Utils.findRequiredViewAsType(source, R.id.etSearchActor, "field 'etSearchActor'", MEditText.class);
    target.etSearchDirector = Utils.findRequiredViewAsType(source, R.id.etSearchDirector, "field 'etSearchDirector'", MEditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.spinRatingKinopoisk = Utils.findRequiredViewAsType(source, R.id.spinRatingKinopoisk, "field 'spinRatingKinopoisk'", Spinner.class);
    target.spinRatingIMBD = Utils.findRequiredViewAsType(source, R.id.spinRatingIMBD, "field 'spinRatingIMBD'", Spinner.class);
    target.spinRatingKinopoisk2 = Utils.findRequiredViewAsType(source, R.id.spinRatingKinopoisk2, "field 'spinRatingKinopoisk2'", Spinner.class);
    target.spinRatingIMBD2 = Utils.findRequiredViewAsType(source, R.id.spinRatingIMBD2, "field 'spinRatingIMBD2'", Spinner.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FilterDialog3 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinGenres = null;
    target.spinCountries = null;
    target.spinYears = null;
    target.etSearchActor = null;
    target.etSearchDirector = null;
    target.searchBtn = null;
    target.spinRatingKinopoisk = null;
    target.spinRatingIMBD = null;
    target.spinRatingKinopoisk2 = null;
    target.spinRatingIMBD2 = null;
    target.clearBtn = null;
  }
}
