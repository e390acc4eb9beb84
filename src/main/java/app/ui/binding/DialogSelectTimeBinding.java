/*
 * Gives typed access to a dialog layout under a LinearLayout root: seven CheckBox views, the
 * LinearLayout that holds them, and two TimePicker views for a start and an end time. Both inflate
 * overloads inflate detached and pass the root to bind. bind searches for all ten children in a
 * fixed order and throws a NullPointerException naming the first absent id. Reading the checkbox
 * states or picker times is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven checkboxes are numbered 0 to 6 to match their ids ck_week0 to ck_week6, so a caller
   * can map an index to a field directly.
   */
  @NonNull
  public final CheckBox checkWeek0;

  @NonNull
  public final CheckBox checkWeek1;

  @NonNull
  public final CheckBox checkWeek2;

  @NonNull
  public final CheckBox checkWeek3;

  @NonNull
  public final CheckBox checkWeek4;

  @NonNull
  public final CheckBox checkWeek5;

  @NonNull
  public final CheckBox checkWeek6;

  /**
   * The container found under rg_week; it is bound as a LinearLayout, so the view under that id
   * must be one.
   */
  @NonNull
  public final LinearLayout weekGroup;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TimePicker startTimePicker;

  private DialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkWeek0,
      @NonNull CheckBox checkWeek1, @NonNull CheckBox checkWeek2, @NonNull CheckBox checkWeek3,
      @NonNull CheckBox checkWeek4, @NonNull CheckBox checkWeek5, @NonNull CheckBox checkWeek6,
      @NonNull LinearLayout weekGroup, @NonNull TimePicker endTimePicker, @NonNull TimePicker startTimePicker) {
    this.rootView = rootView;
    this.checkWeek0 = checkWeek0;
    this.checkWeek1 = checkWeek1;
    this.checkWeek2 = checkWeek2;
    this.checkWeek3 = checkWeek3;
    this.checkWeek4 = checkWeek4;
    this.checkWeek5 = checkWeek5;
    this.checkWeek6 = checkWeek6;
    this.weekGroup = weekGroup;
    this.endTimePicker = endTimePicker;
    this.startTimePicker = startTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog's own root; addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found.
    // The checkboxes are checked first, from ck_week0 up to ck_week6, then rg_week, then the
    // pickers.
    missingId: {
      id = R.id.ck_week0;
      CheckBox checkWeek0 = rootView.findViewById(id);
      if (checkWeek0 == null) {
        break missingId;
      }

      id = R.id.ck_week1;
      CheckBox checkWeek1 = rootView.findViewById(id);
      if (checkWeek1 == null) {
        break missingId;
      }

      id = R.id.ck_week2;
      CheckBox checkWeek2 = rootView.findViewById(id);
      if (checkWeek2 == null) {
        break missingId;
      }

      id = R.id.ck_week3;
      CheckBox checkWeek3 = rootView.findViewById(id);
      if (checkWeek3 == null) {
        break missingId;
      }

      id = R.id.ck_week4;
      CheckBox checkWeek4 = rootView.findViewById(id);
      if (checkWeek4 == null) {
        break missingId;
      }

      id = R.id.ck_week5;
      CheckBox checkWeek5 = rootView.findViewById(id);
      if (checkWeek5 == null) {
        break missingId;
      }

      id = R.id.ck_week6;
      CheckBox checkWeek6 = rootView.findViewById(id);
      if (checkWeek6 == null) {
        break missingId;
      }

      id = R.id.rg_week;
      LinearLayout weekGroup = rootView.findViewById(id);
      if (weekGroup == null) {
        break missingId;
      }

      // The end picker is looked up before the start picker, so if both are absent the message
      // names ver117_tp_end.
      id = R.id.ver117_tp_end;
      TimePicker endTimePicker = rootView.findViewById(id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.ver117_tp_start;
      TimePicker startTimePicker = rootView.findViewById(id);
      if (startTimePicker == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new DialogSelectTimeBinding((LinearLayout) rootView, checkWeek0, checkWeek1,
          checkWeek2, checkWeek3, checkWeek4, checkWeek5, checkWeek6, weekGroup, endTimePicker,
          startTimePicker);
    }
    // Only a break reaches here; getResourceName gives the readable name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
