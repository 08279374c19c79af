/*
 * Connects a MatchDetailActivity's layout views to the activity's fields, then clears them again.
 * The one-argument constructor passes the window's decor view to the two-argument constructor,
 * which fills each field by a required lookup of id and type. unbind drops the stored target and
 * nulls every field that was bound. The bound fields are the same in both directions, so a field
 * added to one list must be added to the other.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.net.zalnenor.base.R;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks bindings that have already
   * been cleared.
   */
  private MatchDetailActivity target;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent or mistyped view fails here instead of leaving a null
    // field, and the quoted text names the field in that error.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.txtStadiumName = Utils.findRequiredViewAsType(source, R.id.txtStadiumName, "field 'txtStadiumName'", TextView.class);
    target.imgThum = Utils.findRequiredViewAsType(source, R.id.imgThum, "field 'imgThum'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTeamName1 = Utils.findRequiredViewAsType(source, R.id.txtTeamName1, "field 'txtTeamName1'", TextView.class);
    target.txtTeamName2 = Utils.findRequiredViewAsType(source, R.id.txtTeamName2, "field 'txtTeamName2'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.imagFlg1 = Utils.findRequiredViewAsType(source, R.id.imagFlg1, "field 'imagFlg1'", ImageView.class);
    target.imagFlg2 = Utils.findRequiredViewAsType(source, R.id.imagFlg2, "field 'imagFlg2'", ImageView.class);
    target.imgGoals = Utils.findRequiredViewAsType(source, R.id.imgGoals, "field 'imgGoals'", ImageView.class);
    target.imgLiveStatus = Utils.findRequiredViewAsType(source, R.id.imgLiveStatus, "field 'imgLiveStatus'", ImageView.class);
    target.txtGoal_1 = Utils.findRequiredViewAsType(source, R.id.txtGoal_1, "field 'txtGoal_1'", TextView.class);
    target.txtGoal_2 = Utils.findRequiredViewAsType(source, R.id.txtGoal_2, "field 'txtGoal_2'", TextView.class);
    target.rlGoals = Utils.findRequiredViewAsType(source, R.id.rlGoals, "field 'rlGoals'", RelativeLayout.class);
    target.textViewNote1 = Utils.findRequiredViewAsType(source, R.id.textViewNote1, "field 'textViewNote1'", TextView.class);
    target.textViewNote2 = Utils.findRequiredViewAsType(source, R.id.textViewNote2, "field 'textViewNote2'", TextView.class);
    target.txtPenalty = Utils.findRequiredViewAsType(source, R.id.txtPenalty, "field 'txtPenalty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any view is cleared, so a
    // second unbind always reaches the exception.
    MatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views after unbinding.
    target.lblTitle = null;
    target.txtStadiumName = null;
    target.imgThum = null;
    target.txtDate = null;
    target.txtTeamName1 = null;
    target.txtTeamName2 = null;
    target.txtTime = null;
    target.imagFlg1 = null;
    target.imagFlg2 = null;
    target.imgGoals = null;
    target.imgLiveStatus = null;
    target.txtGoal_1 = null;
    target.txtGoal_2 = null;
    target.rlGoals = null;
    target.textViewNote1 = null;
    target.textViewNote2 = null;
    target.txtPenalty = null;
  }
}
