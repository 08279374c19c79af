/*
 * Looks up the list view and the cancel and save text views by ID and stores them in a
 * FavouriteSelectActivity's fields, then sets them back to null on unbind. The one-argument
 * constructor searches from the window's decor view, so the activity's layout must already be set
 * when it runs.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;

public class FavouriteSelectActivity_ViewBinding implements Unbinder {
  private FavouriteSelectActivity target;

  @UiThread
  public FavouriteSelectActivity_ViewBinding(FavouriteSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteSelectActivity_ViewBinding(FavouriteSelectActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteSelectActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.btnCancel = null;
    target.btnSave = null;
  }
}
