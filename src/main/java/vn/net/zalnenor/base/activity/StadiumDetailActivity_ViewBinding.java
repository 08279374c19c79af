/*
 * Binds StadiumDetailActivity's thumbnail and title fields, and nulls them on unbind; the WebView
 * is not among them. A missing or mistyped view throws at bind time, and a second unbind throws.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.view.AutoResizeTextView;

public class StadiumDetailActivity_ViewBinding implements Unbinder
{
	private StadiumDetailActivity target;

	@UiThread
	public StadiumDetailActivity_ViewBinding(StadiumDetailActivity target)
	{
		// Searches the decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StadiumDetailActivity_ViewBinding(StadiumDetailActivity target, View source)
	{
		this.target = target;

		target.imgThum = Utils.findRequiredViewAsType(source, R.id.imgThum, "field 'imgThum'", ImageView.class);
		target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", AutoResizeTextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		StadiumDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgThum = null;
		target.lblTitle = null;
	}
}
