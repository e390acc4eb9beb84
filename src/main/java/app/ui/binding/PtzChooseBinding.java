/*
 * Gives typed access to the lay_ver117ptz_choose_layout views: cancel and sure buttons, a
 * Ver117WheelView and a title text view, all under a LinearLayout root. inflate builds the tree
 * and calls bind, which either returns a fully set binding or throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

public final class PtzChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final Ver117WheelView ptzWheel;

  /**
   * Bound to id ver117_title, the same id SelectTimeZoneBinding and SelectWeekBinding bind to
   * their title fields.
   */
  @NonNull
  public final BaseVer117TextView titleTv;

  private PtzChooseBinding(@NonNull LinearLayout rootView, @NonNull Button ver117BtnCancel,
      @NonNull Button ver117BtnSure, @NonNull Ver117WheelView ver117Ptz,
      @NonNull BaseVer117TextView ver117Title) {
    this.rootView = rootView;
    this.cancelButton = ver117BtnCancel;
    this.sureButton = ver117BtnSure;
    this.ptzWheel = ver117Ptz;
    this.titleTv = ver117Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does it when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117ptz_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Ids are checked in the order cancel, sure, wheel, title; if both buttons are missing, the
      // message names ver117_btn_cancel only.
      id = R.id.ver117_btn_cancel;
      Button ver117BtnCancel = rootView.findViewById(id);
      if (ver117BtnCancel == null) {
        break missingId;
      }

      id = R.id.ver117_btn_sure;
      Button ver117BtnSure = rootView.findViewById(id);
      if (ver117BtnSure == null) {
        break missingId;
      }

      id = R.id.ver117_ptz;
      Ver117WheelView ver117Ptz = rootView.findViewById(id);
      if (ver117Ptz == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView ver117Title = rootView.findViewById(id);
      if (ver117Title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; binding any other view type throws
      // ClassCastException.
      return new PtzChooseBinding((LinearLayout) rootView, ver117BtnCancel, ver117BtnSure,
          ver117Ptz, ver117Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
