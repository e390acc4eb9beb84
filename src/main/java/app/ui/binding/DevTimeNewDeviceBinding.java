/*
 * Holds typed references to the views of the layout inflated from
 * R.layout.lay_ver117ac_dev_time_new_device, so callers avoid repeated lookups. A caller either
 * goes through inflate or inflateWithParent, which both end in bind, or passes an already inflated
 * tree straight to bind. bind looks up each of the thirteen child views by ID in a fixed order.
 * Only when every one is found does it build the instance, whose public final fields then never
 * change. If any view is absent it throws instead of returning a partial binding.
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
import com.beldevo.application.CustomWidget.Ver117TimePickerView;

public final class DevTimeNewDeviceBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed through getRoot; bind casts the passed
   * view to this type before storing it.
   */
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout checkTimeTypeLayout;

  @NonNull
  public final LinearLayout deviceTimeLayout;

  @NonNull
  public final LinearLayout ntpServerLayout;

  @NonNull
  public final LinearLayout timeZoneLayout;

  @NonNull
  public final Button menuBtn;

  @NonNull
  public final Ver117TimePickerView timePicker;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView tvCheckTimeType;

  @NonNull
  public final BaseVer117TextView tvDeviceTime;

  @NonNull
  public final BaseVer117TextView tvNtpServer;

  @NonNull
  public final BaseVer117TextView tvTimeZone;

  /**
   * Private so instances come only from bind, after every view has been found; each argument is
   * stored unchanged in its matching field.
   */
  private DevTimeNewDeviceBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull ImageButton ver117BackBtn, @NonNull LinearLayout ver117LlCheckTimeType,
      @NonNull LinearLayout ver117LlDeviceTime, @NonNull LinearLayout ver117LlNTPServer,
      @NonNull LinearLayout ver117LlTimeZone, @NonNull Button ver117MenuBtn1,
      @NonNull Ver117TimePickerView ver117TimePicker, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout,
      @NonNull BaseVer117TextView ver117TvCheckTimeType, @NonNull BaseVer117TextView ver117TvDeviceTime,
      @NonNull BaseVer117TextView ver117TvNTPServer, @NonNull BaseVer117TextView ver117TvTimeZone) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.checkTimeTypeLayout = ver117LlCheckTimeType;
    this.deviceTimeLayout = ver117LlDeviceTime;
    this.ntpServerLayout = ver117LlNTPServer;
    this.timeZoneLayout = ver117LlTimeZone;
    this.menuBtn = ver117MenuBtn1;
    this.timePicker = ver117TimePicker;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.tvCheckTimeType = ver117TvCheckTimeType;
    this.tvDeviceTime = ver117TvDeviceTime;
    this.tvNtpServer = ver117TvNTPServer;
    this.tvTimeZone = ver117TvTimeZone;
  }

  /**
   * Returns the same view bind received, with a narrower return type than the ViewBinding
   * interface declares.
   */
  @NonNull
  @Override
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DevTimeNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DevTimeNewDeviceBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; attaching by hand below keeps the
    // returned View the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.lay_ver117ac_dev_time_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants; the order of lookups decides which ID
   * is reported when several views are absent.
   */
  @NonNull
  public static DevTimeNewDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path while id keeps
    // the last ID tried. For example, if ver117_ll_device_time is absent, the two earlier lookups
    // succeed, id is left at R.id.ver117_ll_device_time, and the message names that entry.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_ll_check_time_type;
      LinearLayout ver117LlCheckTimeType = rootView.findViewById(id);
      if (ver117LlCheckTimeType == null) {
        break missingId;
      }

      id = R.id.ver117_ll_device_time;
      LinearLayout ver117LlDeviceTime = rootView.findViewById(id);
      if (ver117LlDeviceTime == null) {
        break missingId;
      }

      id = R.id.ver117_ll_NTP_server;
      LinearLayout ver117LlNTPServer = rootView.findViewById(id);
      if (ver117LlNTPServer == null) {
        break missingId;
      }

      id = R.id.ver117_ll_time_zone;
      LinearLayout ver117LlTimeZone = rootView.findViewById(id);
      if (ver117LlTimeZone == null) {
        break missingId;
      }

      id = R.id.ver117_menu_btn1;
      Button ver117MenuBtn1 = rootView.findViewById(id);
      if (ver117MenuBtn1 == null) {
        break missingId;
      }

      id = R.id.ver117_time_picker;
      Ver117TimePickerView ver117TimePicker = rootView.findViewById(id);
      if (ver117TimePicker == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView ver117Title = rootView.findViewById(id);
      if (ver117Title == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
      if (ver117TitleLayout == null) {
        break missingId;
      }

      id = R.id.ver117_tv_check_time_type;
      BaseVer117TextView ver117TvCheckTimeType = rootView.findViewById(id);
      if (ver117TvCheckTimeType == null) {
        break missingId;
      }

      id = R.id.ver117_tv_device_time;
      BaseVer117TextView ver117TvDeviceTime = rootView.findViewById(id);
      if (ver117TvDeviceTime == null) {
        break missingId;
      }

      id = R.id.ver117_tv_NTP_server;
      BaseVer117TextView ver117TvNTPServer = rootView.findViewById(id);
      if (ver117TvNTPServer == null) {
        break missingId;
      }

      id = R.id.ver117_tv_time_zone;
      BaseVer117TextView ver117TvTimeZone = rootView.findViewById(id);
      if (ver117TvTimeZone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast still throws ClassCastException
      // if rootView is not a BaseVer117RelativeLayout.
      return new DevTimeNewDeviceBinding((BaseVer117RelativeLayout) rootView, ver117BackBtn,
          ver117LlCheckTimeType, ver117LlDeviceTime, ver117LlNTPServer, ver117LlTimeZone,
          ver117MenuBtn1, ver117TimePicker, ver117Title, ver117TitleLayout, ver117TvCheckTimeType,
          ver117TvDeviceTime, ver117TvNTPServer, ver117TvTimeZone);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
