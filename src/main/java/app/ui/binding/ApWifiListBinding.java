/*
 * Ties the activity_ac_ap_wifi_list layout to typed references for its format button, list, back
 * button and title views. Both inflate methods funnel into bind, which looks up each required view
 * by id and builds the binding only when all five are found, otherwise throwing. The object holds
 * nothing but these references, with getRoot returning the outer LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ApWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button formatButton;

  @NonNull
  public final RecyclerView apList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * Only bind calls this, after every lookup succeeded, so the public fields are never null.
   */
  private ApWifiListBinding(@NonNull LinearLayout rootView, @NonNull Button formatButton,
      @NonNull RecyclerView apList, @NonNull ImageButton backButton,
      @NonNull BaseVer117TextView titleText, @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.formatButton = formatButton;
    this.apList = apList;
    this.backButton = backButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it never attaches by itself, while a given parent still
    // shapes the root's layout params; attaching is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ac_ap_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApWifiListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_format;
      Button formatButton = (Button) rootView.findViewById(id);
      if (formatButton == null) {
        break missingId;
      }

      id = R.id.rl_ap_list;
      RecyclerView apList = (RecyclerView) rootView.findViewById(id);
      if (apList == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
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

      // Casting the root means a root that is not a LinearLayout fails with ClassCastException
      // instead of a missing-id error.
      return new ApWifiListBinding((LinearLayout) rootView, formatButton, apList, backButton,
          titleText, titleLayout);
    }
    // Example: if rl_ap_list is absent, id still holds R.id.rl_ap_list after the break, so the
    // message ends with its resource name in the package:id/rl_ap_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
