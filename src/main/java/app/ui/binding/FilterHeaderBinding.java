/*
 * Gives typed access to a list-header layout: a LinearLayout root, an inner LinearLayout, and
 * three BaseVer117TextView filters for alarm, device and time. Both inflate overloads inflate
 * detached and pass the root to bind. bind searches for the four children in a fixed order and
 * throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class FilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner LinearLayout found under ver117_ll_filte_area; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout filterArea;

  @NonNull
  public final BaseVer117TextView alarmFilter;

  @NonNull
  public final BaseVer117TextView deviceFilter;

  @NonNull
  public final BaseVer117TextView timeFilter;

  private FilterHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterArea,
      @NonNull BaseVer117TextView alarmFilter, @NonNull BaseVer117TextView deviceFilter,
      @NonNull BaseVer117TextView timeFilter) {
    this.rootView = rootView;
    this.filterArea = filterArea;
    this.alarmFilter = alarmFilter;
    this.deviceFilter = deviceFilter;
    this.timeFilter = timeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header's root rather than the parent; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.lay_ver117item_message_listview_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup, so the error names the first absent view. If
    // ver117_ll_filte_area and ver117_tv_filte_alarm resolve but ver117_tv_filte_device does not,
    // the message names ver117_tv_filte_device and the time filter is never searched.
    missingId: {
      id = R.id.ver117_ll_filte_area;
      LinearLayout filterArea = rootView.findViewById(id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.ver117_tv_filte_alarm;
      BaseVer117TextView alarmFilter = rootView.findViewById(id);
      if (alarmFilter == null) {
        break missingId;
      }

      id = R.id.ver117_tv_filte_device;
      BaseVer117TextView deviceFilter = rootView.findViewById(id);
      if (deviceFilter == null) {
        break missingId;
      }

      id = R.id.ver117_tv_filte_time;
      BaseVer117TextView timeFilter = rootView.findViewById(id);
      if (timeFilter == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new FilterHeaderBinding((LinearLayout) rootView, filterArea, alarmFilter, deviceFilter,
          timeFilter);
    }
    // Only a break reaches here; getResourceName turns the id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
