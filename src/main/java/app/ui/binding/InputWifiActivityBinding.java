/*
 * Gives typed access to the views of the Wi-Fi input screen: a Spinner of names, a password
 * EditText, a CheckBox named cbEye, two ImageViews, a Next button, a text named txWifiRequire and
 * a title bar. The flow runs from inflate to bind to the private constructor. bind resolves ten
 * IDs in turn and throws on the first one missing, so an instance exists only once every view has
 * been found. The root here is a BaseVer117RelativeLayout, which getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class InputWifiActivityBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivWifiPassword;

  @NonNull
  public final Button next;

  @NonNull
  public final Spinner spWifiName;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView txWifiRequire;

  /**
   * Parameter names differ from field names and the mapping is positional. A new view must go in
   * the same place in the signature, in the assignments and in the call in bind.
   */
  private InputWifiActivityBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull ImageButton ver117BackBtn, @NonNull CheckBox ver117CbEye, @NonNull EditText ver117EtPwd,
      @NonNull ImageView ver117IvWifi, @NonNull ImageView ver117IvWifiPassword, @NonNull Button ver117Next,
      @NonNull Spinner ver117SpWifiname, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout, @NonNull BaseVer117TextView ver117TxWifiRequire) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.cbEye = ver117CbEye;
    this.etPwd = ver117EtPwd;
    this.ivWifi = ver117IvWifi;
    this.ivWifiPassword = ver117IvWifiPassword;
    this.next = ver117Next;
    this.spWifiName = ver117SpWifiname;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.txWifiRequire = ver117TxWifiRequire;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWifiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWifiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately, so the
    // returned binding's root is the very view that was added.
    View root = inflater.inflate(R.layout.lay_ver117activity_input_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWifiActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      // Each ID is assigned to id before its lookup so that, on a break, id still holds the ID
      // that failed.
      id = R.id.ver117_back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye;
      CheckBox cbEye = rootView.findViewById(id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.ver117_et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ver117_iv_wifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ver117_iv_wifi_password;
      ImageView ivWifiPassword = rootView.findViewById(id);
      if (ivWifiPassword == null) {
        break missingId;
      }

      id = R.id.ver117_next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.ver117_sp_wifiname;
      Spinner spWifiName = rootView.findViewById(id);
      if (spWifiName == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This is the last lookup. If only ver117_tx_wifi_require is missing, the nine earlier views
      // are found and then discarded, and the error names this ID.
      id = R.id.ver117_tx_wifi_require;
      BaseVer117TextView txWifiRequire = rootView.findViewById(id);
      if (txWifiRequire == null) {
        break missingId;
      }

      // A root that is not a BaseVer117RelativeLayout passes every lookup and fails here with
      // ClassCastException.
      return new InputWifiActivityBinding((BaseVer117RelativeLayout) rootView, backBtn, cbEye,
          etPwd, ivWifi, ivWifiPassword, next, spWifiName, title, titleLayout, txWifiRequire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name goes into the message. For example, a layout lacking ver117_et_pwd yields
    // a message ending in id/ver117_et_pwd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
