/*
 * Binds one row of a video plan list: a ConstraintLayout root with four CheckBoxes, a time
 * container and two text views. inflate creates the row, and bind resolves seven IDs in order,
 * failing on the first absent one. The private constructor then stores the views in final fields,
 * so later access needs no further findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class VideoPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAlarm;

  @NonNull
  public final CheckBox cbAnalysis;

  @NonNull
  public final CheckBox cbGeneral;

  @NonNull
  public final CheckBox cbMotion;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final BaseVer117TextView tvPlan;

  @NonNull
  public final BaseVer117TextView tvTime;

  /**
   * The parameter named ver117CbAnaly feeds cbAnalysis. The mapping is by position, not by name.
   */
  private VideoPlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ver117CbAlarm,
      @NonNull CheckBox ver117CbAnaly, @NonNull CheckBox ver117CbGeneral, @NonNull CheckBox ver117CbMotion,
      @NonNull LinearLayout ver117LlTime, @NonNull BaseVer117TextView ver117TvPlan,
      @NonNull BaseVer117TextView ver117TvTime) {
    this.rootView = rootView;
    this.cbAlarm = ver117CbAlarm;
    this.cbAnalysis = ver117CbAnaly;
    this.cbGeneral = ver117CbGeneral;
    this.cbMotion = ver117CbMotion;
    this.llTime = ver117LlTime;
    this.tvPlan = ver117TvPlan;
    this.tvTime = ver117TvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored by bind, the same view the inflate methods created.
    return rootView;
  }

  @NonNull
  public static VideoPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params from that parent
   * without adding it. true adds it with addView, which requires a non-null parent.
   */
  @NonNull
  public static VideoPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_ver117item_video_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ver117_cb_alarm;
      CheckBox cbAlarm = rootView.findViewById(id);
      if (cbAlarm == null) {
        break missingId;
      }

      // The field is cbAnalysis but the layout ID is ver117_cb_analy, so a missing view is
      // reported under the ID name.
      id = R.id.ver117_cb_analy;
      CheckBox cbAnalysis = rootView.findViewById(id);
      if (cbAnalysis == null) {
        break missingId;
      }

      id = R.id.ver117_cb_general;
      CheckBox cbGeneral = rootView.findViewById(id);
      if (cbGeneral == null) {
        break missingId;
      }

      id = R.id.ver117_cb_motion;
      CheckBox cbMotion = rootView.findViewById(id);
      if (cbMotion == null) {
        break missingId;
      }

      // A missing llTime stops the lookups here, so tvPlan and tvTime are never searched for.
      id = R.id.ver117_ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ver117_tv_plan;
      BaseVer117TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.ver117_tv_time;
      BaseVer117TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast to ConstraintLayout is checked
      // last.
      return new VideoPlanItemBinding((ConstraintLayout) rootView, cbAlarm, cbAnalysis, cbGeneral,
          cbMotion, llTime, tvPlan, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
