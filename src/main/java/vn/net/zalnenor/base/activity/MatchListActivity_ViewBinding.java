/*
 * Binds MatchListActivity's single lblTitle field from the window's decor view and nulls it in
 * unbind. The lookup is required, so the content view must already be set. A second unbind throws
 * IllegalStateException.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;

public class MatchListActivity_ViewBinding implements Unbinder {
  private MatchListActivity target;

  @UiThread
  public MatchListActivity_ViewBinding(MatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchListActivity_ViewBinding(MatchListActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
