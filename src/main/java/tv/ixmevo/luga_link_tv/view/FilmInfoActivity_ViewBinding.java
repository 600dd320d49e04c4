/*
 * Finds each FilmInfoActivity view by id and stores it in the matching field; unbind clears them
 * again. findRequiredViewAsType throws if a view is missing or of another type, and its quoted
 * text names the field for that error. A binding can be unbound only once.
 */
package tv.ixmevo.luga_link_tv.view;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class FilmInfoActivity_ViewBinding implements Unbinder {
  private FilmInfoActivity target;

  /**
   * With no root given, lookups search the whole window through its decor view.
   */
  public FilmInfoActivity_ViewBinding(FilmInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches below source, so it must be the root that contains all these ids.
   */
  public FilmInfoActivity_ViewBinding(FilmInfoActivity target, android.view.View source) {
    this.target = target;

    // Each line fixes the widget type the activity's field must hold; a layout change of type
    // makes this line throw.
    target.ivFilm = Utils.findRequiredViewAsType(source, R.id.ivFilm, "field 'ivFilm'", ImageView.class);
    target.tvNameFilm = Utils.findRequiredViewAsType(source, R.id.tvNameFilm, "field 'tvNameFilm'", TextView.class);
    target.tvOriginalNameFilm = Utils.findRequiredViewAsType(source, R.id.tvOriginalNameFilm, "field 'tvOriginalNameFilm'", TextView.class);
    target.tvDescriptionFilm = Utils.findRequiredViewAsType(source, R.id.tvDescriptionFilm, "field 'tvDescriptionFilm'", TextView.class);
    target.tvDirectorFilm = Utils.findRequiredViewAsType(source, R.id.tvDirectorFilm, "field 'tvDirectorFilm'", TextView.class);
    target.tvActorsFilm = Utils.findRequiredViewAsType(source, R.id.tvActorsFilm, "field 'tvActorsFilm'", TextView.class);
    target.tvYearFilm = Utils.findRequiredViewAsType(source, R.id.tvYearFilm, "field 'tvYearFilm'", TextView.class);
    target.tvGenresFilm = Utils.findRequiredViewAsType(source, R.id.tvGenresFilm, "field 'tvGenresFilm'", TextView.class);
    target.tvHdFilm = Utils.findRequiredViewAsType(source, R.id.tvHdFilm, "field 'tvHdFilm'", TextView.class);
    target.tvVideoGenres = Utils.findRequiredViewAsType(source, R.id.tvVideoGenres, "field 'tvVideoGenres'", TextView.class);
    target.llBackFilnInfoActivity = Utils.findRequiredViewAsType(source, R.id.llBackFilnInfoActivity, "field 'llBackFilnInfoActivity'", LinearLayout.class);
    // The play control is an image view, not a button, even though it is named as one.
    target.btPlayFilm = Utils.findRequiredViewAsType(source, R.id.btPlayFilm, "field 'btPlayFilm'", AppCompatImageView.class);
    target.tvMPAAFilm = Utils.findRequiredViewAsType(source, R.id.tvMPAAFilm, "field 'tvMPAAFilm'", TextView.class);
    target.tvAgeLimits = Utils.findRequiredViewAsType(source, R.id.tvAgeLimits, "field 'tvAgeLimits'", TextView.class);
    target.llAgeLim = Utils.findRequiredViewAsType(source, R.id.llAgeLim, "field 'llAgeLim'", LinearLayout.class);
    target.tvKonipoisk = Utils.findRequiredViewAsType(source, R.id.tvKonipoisk, "field 'tvKonipoisk'", TextView.class);
    target.tvСomplaint = Utils.findRequiredViewAsType(source, R.id.tvСomplaint, "field 'tvСomplaint'", AppCompatButton.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tvQuality, "field 'tvQuality'", AppCompatButton.class);
    target.rvSlider = Utils.findRequiredViewAsType(source, R.id.rvSlider, "field 'rvSlider'", RecyclerView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", AppCompatTextView.class);
    target.tvDisLike = Utils.findRequiredViewAsType(source, R.id.tvDisLike, "field 'tvDisLike'", AppCompatTextView.class);
    target.tvNotEnded = Utils.findRequiredViewAsType(source, R.id.tvNotEnded, "field 'tvNotEnded'", AppCompatButton.class);
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cbLike, "field 'cbLike'", AppCompatImageView.class);
    target.cbDisLike = Utils.findRequiredViewAsType(source, R.id.cbDisLike, "field 'cbDisLike'", AppCompatImageView.class);
    target.spSeason = Utils.findRequiredViewAsType(source, R.id.spSeason, "field 'spSeason'", AppCompatButton.class);
    target.cbFavorite = Utils.findRequiredViewAsType(source, R.id.cbFavorite, "field 'cbFavorite'", AppCompatButton.class);
    target.mainScroll = Utils.findRequiredViewAsType(source, R.id.mainScroll, "field 'mainScroll'", ScrollView.class);
    target.navUp = Utils.findRequiredViewAsType(source, R.id.navUp, "field 'navUp'", ImageButton.class);
    target.navDown = Utils.findRequiredViewAsType(source, R.id.navDown, "field 'navDown'", ImageButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.tvTimeInfo, "field 'tvTimeInfo'", TextView.class);
    // btBack is looked up as a TextView.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.btBack, "field 'btBack'", TextView.class);
  }

  @Override
  public void unbind() {
    FilmInfoActivity target = this.target;
    // A second unbind finds target null and throws, so a binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above fail on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views once they are no longer
    // needed.
    target.ivFilm = null;
    target.tvNameFilm = null;
    target.tvOriginalNameFilm = null;
    target.tvDescriptionFilm = null;
    target.tvDirectorFilm = null;
    target.tvActorsFilm = null;
    target.tvYearFilm = null;
    target.tvGenresFilm = null;
    target.tvHdFilm = null;
    target.tvVideoGenres = null;
    target.llBackFilnInfoActivity = null;
    target.btPlayFilm = null;
    target.tvMPAAFilm = null;
    target.tvAgeLimits = null;
    target.llAgeLim = null;
    target.tvKonipoisk = null;
    target.tvСomplaint = null;
    target.tvQuality = null;
    target.rvSlider = null;
    target.tvLike = null;
    target.tvDisLike = null;
    target.tvNotEnded = null;
    target.cbLike = null;
    target.cbDisLike = null;
    target.spSeason = null;
    target.cbFavorite = null;
    target.mainScroll = null;
    target.navUp = null;
    target.navDown = null;
    target.tvTime = null;
    target.tvTimeInfo = null;
    target.btBack = null;
  }
}
