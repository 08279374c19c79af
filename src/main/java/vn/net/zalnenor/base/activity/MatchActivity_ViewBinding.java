/*
 * Connects MatchActivity's view fields to its layout. The constructor looks up each id in the
 * source view, checks its type and assigns it to the matching field, and unbind sets every one of
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * source, so setContentView must already have run.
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

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", ImageView.class);
    target.btnStadium = Utils.findRequiredViewAsType(source, R.id.btnStadium, "field 'btnStadium'", ImageView.class);
    target.btnMatch = Utils.findRequiredViewAsType(source, R.id.btnMatch, "field 'btnMatch'", ImageView.class);
    target.btnFavourite = Utils.findRequiredViewAsType(source, R.id.btnFavourite, "field 'btnFavourite'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
    target.txtDays = Utils.findRequiredViewAsType(source, R.id.txtDays, "field 'txtDays'", TextView.class);
    target.txtHours = Utils.findRequiredViewAsType(source, R.id.txtHours, "field 'txtHours'", TextView.class);
    target.txtMinutes = Utils.findRequiredViewAsType(source, R.id.txtMinutes, "field 'txtMinutes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.btnGroup = null;
    target.btnStadium = null;
    target.btnMatch = null;
    target.btnFavourite = null;
    target.btnMore = null;
    target.txtDays = null;
    target.txtHours = null;
    target.txtMinutes = null;
  }
}
