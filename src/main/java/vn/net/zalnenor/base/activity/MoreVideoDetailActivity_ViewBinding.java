/*
 * Assigns MoreVideoDetailActivity's WebView and progress bar from a view tree and clears them on
 * unbind. The one-argument form roots the lookups at the window's decor view, so setContentView
 * must run first. A missing id fails at bind time. Because the target is cleared on the first
 * unbind, a second unbind throws IllegalStateException.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;

public class MoreVideoDetailActivity_ViewBinding implements Unbinder {
  private MoreVideoDetailActivity target;

  @UiThread
  public MoreVideoDetailActivity_ViewBinding(MoreVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreVideoDetailActivity_ViewBinding(MoreVideoDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
