/*
 * Looks up the activity's two buttons in a view tree and stores them on the activity's fields,
 * throwing at once if either id is missing from the layout; unbind sets both fields back to null.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;

/**
 * Binds the guide's OK and close buttons. It can be unbound once.
 */
public class GiaithichQuangcaoActivity_ViewBinding implements Unbinder {
  private GiaithichQuangcaoActivity target;

  @UiThread
  public GiaithichQuangcaoActivity_ViewBinding(GiaithichQuangcaoActivity target) {
    // The one-argument form searches the window's whole decor view, so the activity's content view
    // must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiaithichQuangcaoActivity_ViewBinding(GiaithichQuangcaoActivity target, View source) {
    this.target = target;

    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", Button.class);
    target.btnClose = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiaithichQuangcaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail the check above.
    this.target = null;

    target.btnAgree = null;
    target.btnClose = null;
  }
}
