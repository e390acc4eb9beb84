/*
 * Binds one Wi-Fi list row laid out in a ConstraintLayout, with two icons, ivRssi and ivSelect,
 * and an SSID text view. inflate creates the row, and bind finds the three child views by ID,
 * throwing on the first missing one. The root itself serves as rlBg.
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

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRssi;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Holds the root view, so rlBg and getRoot refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlBg;

  @NonNull
  public final BaseVer117TextView tvWifiSsid;

  private WifiListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRssi,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout rlBg,
      @NonNull BaseVer117TextView tvWifiSsid) {
    this.rootView = rootView;
    this.ivRssi = ivRssi;
    this.ivSelect = ivSelect;
    this.rlBg = rlBg;
    this.tvWifiSsid = tvWifiSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent adds the row afterward and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_rssi;
      ImageView ivRssi = rootView.findViewById(id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout but has both icons
      // throws ClassCastException here, before tv_wifi_ssid is checked, while a missing iv_rssi is
      // still reported first.
      ConstraintLayout rlBg = (ConstraintLayout) rootView;

      id = R.id.tv_wifi_ssid;
      BaseVer117TextView tvWifiSsid = rootView.findViewById(id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      return new WifiListItemBinding((ConstraintLayout) rootView, ivRssi, ivSelect, rlBg,
          tvWifiSsid);
    }
    // For a missing iv_select the message names iv_select, since iv_rssi was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
