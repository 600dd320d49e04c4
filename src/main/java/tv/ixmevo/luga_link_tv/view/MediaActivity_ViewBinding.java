/*
 * Binds MediaActivity's menu ListView and content FrameLayout by id, looked up in the activity's
 * decor view or in a given root view. unbind releases them.
 */
package tv.ixmevo.luga_link_tv.view;

import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.ixmevo.luga_link_tv.R;

public class MediaActivity_ViewBinding implements Unbinder {
  private MediaActivity target;

  public MediaActivity_ViewBinding(MediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaActivity_ViewBinding(MediaActivity target, android.view.View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type; the quoted
    // field name goes into that error.
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lvMenu, "field 'lvMenu'", ListView.class);
    target.content_layout_media = Utils.findRequiredViewAsType(source, R.id.content_layout_media, "field 'content_layout_media'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MediaActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu = null;
    target.content_layout_media = null;
  }
}
