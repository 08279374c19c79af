/*
 * Binds the view with id listviewSliding into SlidingLeftListFragment.mListView on construction,
 * failing through Utils.findRequiredViewAsType if it is absent; unbind clears that field.
 */
package vn.net.zalnenor.base.view.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;

public class SlidingLeftListFragment_ViewBinding implements Unbinder {
  private SlidingLeftListFragment target;

  @UiThread
  public SlidingLeftListFragment_ViewBinding(SlidingLeftListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listviewSliding, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlidingLeftListFragment target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
