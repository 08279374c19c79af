/*
 * Sets MoreActivity's view fields by resource id and clears them again; ButterKnife uses this
 * binding class for MoreActivity when onCreate calls ButterKnife.bind(this). The one-argument
 * constructor searches the activity's decor view, and findRequiredViewAsType throws if an id is
 * missing or its view has a different type. unbind sets every field to null and works only once.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.view.PinnedSectionListView;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PinnedSectionListView.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", ImageView.class);
    target.btnStadium = Utils.findRequiredViewAsType(source, R.id.btnStadium, "field 'btnStadium'", ImageView.class);
    target.btnMatch = Utils.findRequiredViewAsType(source, R.id.btnMatch, "field 'btnMatch'", ImageView.class);
    target.btnFavourite = Utils.findRequiredViewAsType(source, R.id.btnFavourite, "field 'btnFavourite'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.mListView = null;
    target.btnGroup = null;
    target.btnStadium = null;
    target.btnMatch = null;
    target.btnFavourite = null;
    target.btnMore = null;
  }
}
