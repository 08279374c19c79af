/*
 * Binds StadiumActivity's annotated view fields to views in its layout and clears them again;
 * ButterKnife.bind locates this class from the target's class name. The one-argument constructor
 * searches the window's decor view, so setContentView must have run before binding.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;

public class StadiumActivity_ViewBinding implements Unbinder
{
	private StadiumActivity target;

	@UiThread
	public StadiumActivity_ViewBinding(StadiumActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StadiumActivity_ViewBinding(StadiumActivity target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws if an id is absent or the view has another type, so a
		// layout missing any of these seven views fails at bind time rather than later.
		target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
		target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", ImageView.class);
		target.btnStadium = Utils.findRequiredViewAsType(source, R.id.btnStadium, "field 'btnStadium'", ImageView.class);
		target.btnMatch = Utils.findRequiredViewAsType(source, R.id.btnMatch, "field 'btnMatch'", ImageView.class);
		target.btnFavourite = Utils.findRequiredViewAsType(source, R.id.btnFavourite, "field 'btnFavourite'", ImageView.class);
		target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		StadiumActivity target = this.target;
		// A second unbind throws instead of clearing again; this.target is nulled first, so the
		// binding is spent even though the fields are cleared afterwards.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lblTitle = null;
		target.mListView = null;
		target.btnGroup = null;
		target.btnStadium = null;
		target.btnMatch = null;
		target.btnFavourite = null;
		target.btnMore = null;
	}
}
