/*
 * Fills TopScoresActivity's view fields from its layout and later clears them. The constructor
 * looks up each required view by id under a root view and stores it in the activity. unbind nulls
 * the same fields and the stored target, so a binding can be released only once. Construction must
 * come after the layout exists, because each lookup fails on a missing view.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vn.net.zalnenor.base.R;

public class TopScoresActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here means the bindings were already cleared.
   */
  private TopScoresActivity target;

  @UiThread
  public TopScoresActivity_ViewBinding(TopScoresActivity target) {
    // The root is the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopScoresActivity_ViewBinding(TopScoresActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted name
    // only labels that error.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshListView.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", ImageView.class);
    target.btnStadium = Utils.findRequiredViewAsType(source, R.id.btnStadium, "field 'btnStadium'", ImageView.class);
    target.btnMatch = Utils.findRequiredViewAsType(source, R.id.btnMatch, "field 'btnMatch'", ImageView.class);
    target.btnFavourite = Utils.findRequiredViewAsType(source, R.id.btnFavourite, "field 'btnFavourite'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
    target.linearLayoutMainNo = Utils.findRequiredViewAsType(source, R.id.linearLayoutMainNo, "field 'linearLayoutMainNo'", LinearLayout.class);
    // The field name and the layout id differ here, as they do for mListView and listView.
    target.linearLayoutMainList = Utils.findRequiredViewAsType(source, R.id.linearLayoutMain, "field 'linearLayoutMainList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopScoresActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.mListView = null;
    target.btnGroup = null;
    target.btnStadium = null;
    target.btnMatch = null;
    target.btnFavourite = null;
    target.btnMore = null;
    target.linearLayoutMainNo = null;
    target.linearLayoutMainList = null;
  }
}
