/*
 * Binds nineteen views of the film player screen to PlayerFilmActivity fields, looked up in the
 * decor view or a given root. These include the loading bar, volume and brightness readouts, the
 * player view, a yes/no pair, note and timer text and the playback buttons. unbind nulls the same
 * nineteen fields.
 */
package tv.ixmevo.luga_link_tv.view;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.utils.PlayerView2;

public class PlayerFilmActivity_ViewBinding implements Unbinder {
  private PlayerFilmActivity target;

  public PlayerFilmActivity_ViewBinding(PlayerFilmActivity target) {
    // With no root given, the lookup uses the whole window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerFilmActivity_ViewBinding(PlayerFilmActivity target, android.view.View source) {
    this.target = target;

    // The field name and view id differ here (pbFilmPlayer uses pbLoading); renaming either one
    // means editing this line, not just the field.
    target.pbFilmPlayer = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbFilmPlayer'", ProgressBar.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tvVolume, "field 'tvVolume'", TextView.class);
    target.llVolumeInfo = Utils.findRequiredViewAsType(source, R.id.llVolumeInfo, "field 'llVolumeInfo'", LinearLayout.class);
    target.llBrightness = Utils.findRequiredViewAsType(source, R.id.llBrightness, "field 'llBrightness'", LinearLayout.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
    // Bound as PlayerView2, so the view with this id must be that type or a subtype, or binding
    // fails.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'player_view'", PlayerView2.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvNameEpgPlayerRec = Utils.findRequiredViewAsType(source, R.id.tvNameEpgPlayerRec, "field 'tvNameEpgPlayerRec'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.yesBtn = Utils.findRequiredViewAsType(source, R.id.yesBtn, "field 'yesBtn'", Button.class);
    target.noBtn = Utils.findRequiredViewAsType(source, R.id.noBtn, "field 'noBtn'", Button.class);
    // noteView and timerView are bound to textView4 and textView5; a layout that renumbers those
    // ids must change them here too.
    target.noteView = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'noteView'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'timerView'", TextView.class);
    // The six playback buttons must all be ImageButtons present in the layout; a missing one stops
    // binding with an error naming the field.
    target.exo_prevm = Utils.findRequiredViewAsType(source, R.id.exo_prevm, "field 'exo_prevm'", ImageButton.class);
    target.exo_rew = Utils.findRequiredViewAsType(source, R.id.exo_rew, "field 'exo_rew'", ImageButton.class);
    target.exo_play = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'exo_play'", ImageButton.class);
    target.exo_pause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'exo_pause'", ImageButton.class);
    target.exo_ffwd = Utils.findRequiredViewAsType(source, R.id.exo_ffwd, "field 'exo_ffwd'", ImageButton.class);
    target.exo_nextm = Utils.findRequiredViewAsType(source, R.id.exo_nextm, "field 'exo_nextm'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PlayerFilmActivity target = this.target;
    // Unbinding twice throws IllegalStateException, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to the views.
    target.pbFilmPlayer = null;
    target.tvVolume = null;
    target.llVolumeInfo = null;
    target.llBrightness = null;
    target.tvBrightness = null;
    target.player_view = null;
    target.imageView = null;
    target.tvNameEpgPlayerRec = null;
    target.tvSerialNumber = null;
    target.yesBtn = null;
    target.noBtn = null;
    target.noteView = null;
    target.timerView = null;
    target.exo_prevm = null;
    target.exo_rew = null;
    target.exo_play = null;
    target.exo_pause = null;
    target.exo_ffwd = null;
    target.exo_nextm = null;
  }
}
