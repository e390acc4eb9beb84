/*
 * Binds a layout whose root is a LinearLayout to six views: a back button, a menu button, a title
 * text view with its layout, and two time pickers held as tpStartPicker and tpEndPicker. inflate
 * builds the layout and forwards its root to bind, which may also be called directly on an
 * existing view. bind checks the six IDs in order and throws a NullPointerException naming the
 * first one missing. A returned binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.Ver117InterceptTouchTimePicker;

/** @noinspection ALL*/
public final class SelectPlanTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final Ver117InterceptTouchTimePicker tpEndPicker;

  @NonNull
  public final Ver117InterceptTouchTimePicker tpStartPicker;

  /**
   * Private so that only bind, after its null checks, can create a binding.
   */
  private SelectPlanTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button menuButton, @NonNull BaseVer117TextView titleText,
      @NonNull BaseVer117RelativeLayout titleLayout,
      @NonNull Ver117InterceptTouchTimePicker tpEndPicker,
      @NonNull Ver117InterceptTouchTimePicker tpStartPicker) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.tpEndPicker = tpEndPicker;
    this.tpStartPicker = tpStartPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlanTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; the parent, if any, only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.lay_ver117activity_select_plan_time, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlanTimeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ver117_menu_btn1;
      Button menuButton = (Button) rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView titleText = (BaseVer117TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The end picker is looked up before the start picker, so when both are absent the error
      // names ver117_tp_end.
      id = R.id.ver117_tp_end;
      Ver117InterceptTouchTimePicker tpEndPicker = (Ver117InterceptTouchTimePicker) rootView.findViewById(id);
      if (tpEndPicker == null) {
        break missingId;
      }

      id = R.id.ver117_tp_start;
      Ver117InterceptTouchTimePicker tpStartPicker = (Ver117InterceptTouchTimePicker) rootView.findViewById(id);
      if (tpStartPicker == null) {
        break missingId;
      }

      return new SelectPlanTimeBinding((LinearLayout) rootView, backButton, menuButton, titleText,
          titleLayout, tpEndPicker, tpStartPicker);
    }
    // Turns the ID of the failed lookup into its resource name for the exception message. An ID
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
