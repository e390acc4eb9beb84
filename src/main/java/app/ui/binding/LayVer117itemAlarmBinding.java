/*
 * Wraps the view tree of layout lay_ver117item_alarm, whose root is a ConstraintLayout holding an
 * ImageView, a RoundedImageView from the roundedimageview library and two text views. inflate
 * builds the tree and bind resolves the four children by id in order. bind returns a binding only
 * when all four are present and throws NullPointerException for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayVer117itemAlarmBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Declared as RoundedImageView, so the ver117_iv_video element in the layout must be of that
   * class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final BaseVer117TextView tvDate;

  @NonNull
  public final BaseVer117TextView tvDesc;

  private LayVer117itemAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ver117IvSelect, @NonNull RoundedImageView ver117IvVideo,
      @NonNull BaseVer117TextView ver117TvDate, @NonNull BaseVer117TextView ver117TvDesc) {
    this.rootView = rootView;
    this.ivSelect = ver117IvSelect;
    this.ivVideo = ver117IvVideo;
    this.tvDate = ver117TvDate;
    this.tvDesc = ver117TvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVer117itemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVer117itemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false lets the root get layout params matching that parent while
    // staying detached, and the returned view is the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.lay_ver117item_alarm, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVer117itemAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Missing ver117_tv_date with the two image views found means id equals R.id.ver117_tv_date at
    // the break, and ver117_tv_desc is never looked up.
    missingId: {
      id = R.id.ver117_iv_select;
      ImageView ver117IvSelect = rootView.findViewById(id);
      if (ver117IvSelect == null) {
        break missingId;
      }

      id = R.id.ver117_iv_video;
      RoundedImageView ver117IvVideo = rootView.findViewById(id);
      if (ver117IvVideo == null) {
        break missingId;
      }

      id = R.id.ver117_tv_date;
      BaseVer117TextView ver117TvDate = rootView.findViewById(id);
      if (ver117TvDate == null) {
        break missingId;
      }

      id = R.id.ver117_tv_desc;
      BaseVer117TextView ver117TvDesc = rootView.findViewById(id);
      if (ver117TvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayVer117itemAlarmBinding((ConstraintLayout) rootView, ver117IvSelect,
          ver117IvVideo, ver117TvDate, ver117TvDesc);
    }
    // Reached only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
