/*
 * Binds R.layout.lay_ver117activity_apset2, whose root is a BaseVer117RelativeLayout, to one
 * object holding six required children: a back button, a plain Button, a title text view, a title
 * layout and two more text views. The inflate overloads produce the root view and pass it to bind.
 * bind resolves the children by ID in a fixed order and constructs the object only when none is
 * null. A missing child ends binding with a NullPointerException whose message carries that
 * child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ApSet2Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns the BaseVer117RelativeLayout type
   * rather than a plain View.
   */
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button setWifiBtn;

  @NonNull
  public final BaseVer117TextView titleTv;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView currentWifiTv;

  @NonNull
  public final BaseVer117TextView listenFailTv;

  /**
   * Private, so bind, after its null checks, is the only way these fields get filled; the
   * parameters map one to one onto the fields below.
   */
  private ApSet2Binding(@NonNull BaseVer117RelativeLayout rootView, @NonNull ImageButton ver117BackBtn,
      @NonNull Button ver117BtSetWifi, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout, @NonNull BaseVer117TextView ver117TvCurrentWifi,
      @NonNull BaseVer117TextView ver117TvListenFail) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.setWifiBtn = ver117BtSetWifi;
    this.titleTv = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.currentWifiTv = ver117TvCurrentWifi;
    this.listenFailTv = ver117TvListenFail;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSet2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; attaching happens afterwards, and only if asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117activity_apset2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSet2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the failed view.
    // If ver117_title and ver117_tv_listen_fail are both missing, only ver117_title is reported
    // because it is looked up first.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_bt_set_wifi;
      Button ver117BtSetWifi = rootView.findViewById(id);
      if (ver117BtSetWifi == null) {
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

      id = R.id.ver117_tv_current_wifi;
      BaseVer117TextView ver117TvCurrentWifi = rootView.findViewById(id);
      if (ver117TvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.ver117_tv_listen_fail;
      BaseVer117TextView ver117TvListenFail = rootView.findViewById(id);
      if (ver117TvListenFail == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with a ClassCastException if
      // the root is not a BaseVer117RelativeLayout.
      return new ApSet2Binding((BaseVer117RelativeLayout) rootView, ver117BackBtn, ver117BtSetWifi,
          ver117Title, ver117TitleLayout, ver117TvCurrentWifi, ver117TvListenFail);
    }
    // getResourceName returns the full name of the failing ID, of the form package:id/entry, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
