/*
 * Works on a view passed in rather than the fragment itself, so it can only run after the
 * fragment's layout has been inflated; a missing R.id.listview makes construction throw.
 */
package vn.net.zalnenor.base.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vn.net.zalnenor.base.R;

/**
 * Binds the fragment's pull-to-refresh list into mListView. It can be unbound once.
 */
public class ListMatchFragment_ViewBinding implements Unbinder {
  private ListMatchFragment target;

  @UiThread
  public ListMatchFragment_ViewBinding(ListMatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so a view of another type under that id
    // throws here too.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
