/*
 * Assigns MoreTopScoreActivity's four view fields from a view tree and clears them again on
 * unbind. The one-argument constructor roots the lookups at the window's decor view, so it must
 * run after setContentView. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time. unbind works once: it clears its target reference first, so a second call throws
 * IllegalStateException.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vn.net.zalnenor.base.R;

public class MoreTopScoreActivity_ViewBinding implements Unbinder {
  private MoreTopScoreActivity target;

  @UiThread
  public MoreTopScoreActivity_ViewBinding(MoreTopScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreTopScoreActivity_ViewBinding(MoreTopScoreActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshListView.class);
    target.linearLayoutMainNo = Utils.findRequiredViewAsType(source, R.id.linearLayoutMainNo, "field 'linearLayoutMainNo'", LinearLayout.class);
    // The id R.id.linearLayoutMain fills the field named linearLayoutMainList.
    target.linearLayoutMainList = Utils.findRequiredViewAsType(source, R.id.linearLayoutMain, "field 'linearLayoutMainList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTopScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.mListView = null;
    target.linearLayoutMainNo = null;
    target.linearLayoutMainList = null;
  }
}
