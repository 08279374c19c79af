package vn.net.zalnenor.base.activity;

import android.view.View;

/**
 * Forwards a click to onRightButtonClick. activity must be set before any click.
 */
class BaseActivity$8 implements View.OnClickListener {
   BaseActivity activity;

   @Override
   public void onClick(View view) {
      this.activity.onRightButtonClick();
   }
}
