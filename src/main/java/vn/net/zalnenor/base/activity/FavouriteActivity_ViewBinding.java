/*
 * Binds FavouriteActivity's annotated view fields to views found in a root view. The root defaults
 * to the window's decor view. unbind nulls the same fields. It must be called at most once,
 * because the target is cleared as it goes.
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

import vn.net.zalnenor.base.R;

public class FavouriteActivity_ViewBinding implements Unbinder {
   private FavouriteActivity target;

   @UiThread
   public FavouriteActivity_ViewBinding(FavouriteActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public FavouriteActivity_ViewBinding(FavouriteActivity target, View view) {
      this.target = target;
      target.lblTitle = Utils.findRequiredViewAsType(view, R.id.lblTitle, "field 'lblTitle'", TextView.class);
      target.btnGroup = Utils.findRequiredViewAsType(view, R.id.btnGroup, "field 'btnGroup'", ImageView.class);
      target.btnStadium = Utils.findRequiredViewAsType(view, R.id.btnStadium, "field 'btnStadium'", ImageView.class);
      target.btnMatch = Utils.findRequiredViewAsType(view, R.id.btnMatch, "field 'btnMatch'", ImageView.class);
      target.btnFavourite = Utils.findRequiredViewAsType(view, R.id.btnFavourite, "field 'btnFavourite'", ImageView.class);
      target.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", ImageView.class);
      target.linearLayoutMainNo = Utils.findRequiredViewAsType(view, R.id.linearLayoutMainNo, "field 'linearLayoutMainNo'", LinearLayout.class);
      target.linearLayoutMainList = Utils.findRequiredViewAsType(view, R.id.linearLayoutMainList, "field 'linearLayoutMainList'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      FavouriteActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.lblTitle = null;
         target.btnGroup = null;
         target.btnStadium = null;
         target.btnMatch = null;
         target.btnFavourite = null;
         target.btnMore = null;
         target.linearLayoutMainNo = null;
         target.linearLayoutMainList = null;
      }
   }
}
