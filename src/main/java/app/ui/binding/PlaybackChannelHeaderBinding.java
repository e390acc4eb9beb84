/*
 * Binds a layout whose root is a LinearLayout to seven typed fields: two radio buttons, a radio
 * group and a linear layout, two check boxes and a time picker view. inflate builds the layout and
 * forwards its root to bind, and bind may also be called on a view inflated elsewhere. bind looks
 * the views up in a fixed order and creates the binding only after every one is found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Ver117TimePickerView;

/** @noinspection ALL*/
public final class PlaybackChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton typeButton0;

  @NonNull
  public final RadioButton typeButton1;

  @NonNull
  public final LinearLayout streamNoChecker;

  @NonNull
  public final RadioGroup streamNoGroup;

  @NonNull
  public final CheckBox timeEndBox;

  @NonNull
  public final CheckBox timeStartBox;

  @NonNull
  public final Ver117TimePickerView timePicker;

  /**
   * Private so that the only way to build a binding is through bind, which passes only non-null
   * views.
   */
  private PlaybackChannelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton typeButton0, @NonNull RadioButton typeButton1,
      @NonNull LinearLayout streamNoChecker, @NonNull RadioGroup streamNoGroup,
      @NonNull CheckBox timeEndBox, @NonNull CheckBox timeStartBox,
      @NonNull Ver117TimePickerView timePicker) {
    this.rootView = rootView;
    this.typeButton0 = typeButton0;
    this.typeButton1 = typeButton1;
    this.streamNoChecker = streamNoChecker;
    this.streamNoGroup = streamNoGroup;
    this.timeEndBox = timeEndBox;
    this.timeStartBox = timeStartBox;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach; the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.lay_ver117playback_channel_list_header_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackChannelHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnver117_pb_stram_type_0;
      // A view with this ID but of another type causes a ClassCastException here, not the
      // missing-view error.
      RadioButton typeButton0 = (RadioButton) rootView.findViewById(id);
      if (typeButton0 == null) {
        break missingId;
      }

      id = R.id.btnver117_pb_stram_type_1;
      RadioButton typeButton1 = (RadioButton) rootView.findViewById(id);
      if (typeButton1 == null) {
        break missingId;
      }

      id = R.id.laver117_pb_stream_no_checker;
      LinearLayout streamNoChecker = (LinearLayout) rootView.findViewById(id);
      if (streamNoChecker == null) {
        break missingId;
      }

      id = R.id.rgver117_pb_steam_no;
      RadioGroup streamNoGroup = (RadioGroup) rootView.findViewById(id);
      if (streamNoGroup == null) {
        break missingId;
      }

      id = R.id.ver117_cbox_time_end;
      CheckBox timeEndBox = (CheckBox) rootView.findViewById(id);
      if (timeEndBox == null) {
        break missingId;
      }

      id = R.id.ver117_cbox_time_start;
      CheckBox timeStartBox = (CheckBox) rootView.findViewById(id);
      if (timeStartBox == null) {
        break missingId;
      }

      id = R.id.ver117_time_picker;
      Ver117TimePickerView timePicker = (Ver117TimePickerView) rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      return new PlaybackChannelHeaderBinding((LinearLayout) rootView, typeButton0, typeButton1,
          streamNoChecker, streamNoGroup, timeEndBox, timeStartBox, timePicker);
    }
    // id holds the ID tested last, which is the one whose lookup returned null; lookups after it
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
