/*
 * Ties the lay_ver117login_page layout to typed references for its login form: username and
 * password fields, checkboxes, buttons, an area-code spinner, icons, labels and several grouping
 * containers. Both inflate methods end in bind, which checks twenty-four child ids in a fixed
 * order and throws on the first one missing; only when all are found does it call the private
 * constructor. The root view doubles as the layoutRoot field, so getRoot and layoutRoot return the
 * same BaseVer117RelativeLayout. The binding keeps no state besides these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LoginPageBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final CheckBox autoLogin;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final ImageView facebookLogin;

  @NonNull
  public final BaseVer117TextView forgetPassword;

  @NonNull
  public final ImageView loginTypeIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is the same object
   * getRoot returns and cannot be missing.
   */
  @NonNull
  public final BaseVer117RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout facebookLoginLayout;

  @NonNull
  public final LinearLayout inputUserInfoLayout;

  @NonNull
  public final LinearLayout loginTypeLayout;

  @NonNull
  public final LinearLayout otherLoginWayLayout;

  @NonNull
  public final LinearLayout wifiLayout;

  @NonNull
  public final LinearLayout wechatLoginLayout;

  @NonNull
  public final ImageView localLogin;

  @NonNull
  public final Button logButton;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final AutoCompleteTextView loginUsername;

  @NonNull
  public final BaseVer117TextView registerUser;

  @NonNull
  public final Button serverButton;

  @NonNull
  public final Spinner areaCodeSpinner;

  @NonNull
  public final BaseVer117TextView loginTypeText;

  @NonNull
  public final BaseVer117TextView wifiText;

  @NonNull
  public final ImageView weixinLogin;

  /**
   * Private, and reached only from bind once every lookup has produced a view, so none of the
   * public fields is ever null; the argument order must match the field list, since many
   * neighbouring parameters share a type and a swap would compile but wire the wrong view.
   */
  private LoginPageBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull CheckBox autoLogin, @NonNull Button loginButton,
      @NonNull CheckBox eyeCheckBox, @NonNull ImageView facebookLogin,
      @NonNull BaseVer117TextView forgetPassword, @NonNull ImageView loginTypeIcon,
      @NonNull ImageView logoIcon, @NonNull ImageView wifiIcon,
      @NonNull BaseVer117RelativeLayout layoutRoot, @NonNull LinearLayout facebookLoginLayout,
      @NonNull LinearLayout inputUserInfoLayout, @NonNull LinearLayout loginTypeLayout,
      @NonNull LinearLayout otherLoginWayLayout, @NonNull LinearLayout wifiLayout,
      @NonNull LinearLayout wechatLoginLayout, @NonNull ImageView localLogin,
      @NonNull Button logButton, @NonNull EditText loginPassword,
      @NonNull AutoCompleteTextView loginUsername, @NonNull BaseVer117TextView registerUser,
      @NonNull Button serverButton, @NonNull Spinner areaCodeSpinner,
      @NonNull BaseVer117TextView loginTypeText, @NonNull BaseVer117TextView wifiText,
      @NonNull ImageView weixinLogin) {
    this.rootView = rootView;
    this.autoLogin = autoLogin;
    this.loginButton = loginButton;
    this.eyeCheckBox = eyeCheckBox;
    this.facebookLogin = facebookLogin;
    this.forgetPassword = forgetPassword;
    this.loginTypeIcon = loginTypeIcon;
    this.logoIcon = logoIcon;
    this.wifiIcon = wifiIcon;
    this.layoutRoot = layoutRoot;
    this.facebookLoginLayout = facebookLoginLayout;
    this.inputUserInfoLayout = inputUserInfoLayout;
    this.loginTypeLayout = loginTypeLayout;
    this.otherLoginWayLayout = otherLoginWayLayout;
    this.wifiLayout = wifiLayout;
    this.wechatLoginLayout = wechatLoginLayout;
    this.localLogin = localLogin;
    this.logButton = logButton;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.registerUser = registerUser;
    this.serverButton = serverButton;
    this.areaCodeSpinner = areaCodeSpinner;
    this.loginTypeText = loginTypeText;
    this.wifiText = wifiText;
    this.weixinLogin = weixinLogin;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root element are not resolved against any
    // container and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches; a non-null parent only supplies
    // layout params. The manual addView below needs a non-null parent whenever attachToParent is
    // true, or it throws.
    View root = inflater.inflate(R.layout.lay_ver117login_page, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a lookup then fails, the exception is thrown with the
      // view already left inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both ver117_cb_eye and
      // ver117_log_btn are absent, only ver117_cb_eye is reported.
      id = R.id.ver117_auto_login;
      CheckBox autoLogin = (CheckBox) rootView.findViewById(id);
      if (autoLogin == null) {
        break missingId;
      }

      id = R.id.ver117_btnLogin;
      // Two separate buttons are bound: this one from ver117_btnLogin and logButton below from
      // ver117_log_btn; callers must pick the field matching the id they mean.
      Button loginButton = (Button) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye;
      CheckBox eyeCheckBox = (CheckBox) rootView.findViewById(id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.ver117_facebook_login;
      ImageView facebookLogin = (ImageView) rootView.findViewById(id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.ver117_forget_password;
      BaseVer117TextView forgetPassword = (BaseVer117TextView) rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.ver117_iv_login_type;
      ImageView loginTypeIcon = (ImageView) rootView.findViewById(id);
      if (loginTypeIcon == null) {
        break missingId;
      }

      id = R.id.ver117_iv_logo;
      ImageView logoIcon = (ImageView) rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.ver117_iv_WIFI;
      ImageView wifiIcon = (ImageView) rootView.findViewById(id);
      if (wifiIcon == null) {
        break missingId;
      }

      // The root is taken directly rather than found by id, so id is not updated and no null check
      // is needed; the cast fails with ClassCastException if the root is not a
      // BaseVer117RelativeLayout.
      BaseVer117RelativeLayout layoutRoot = (BaseVer117RelativeLayout) rootView;

      id = R.id.ver117_ll_facebook_login;
      LinearLayout facebookLoginLayout = (LinearLayout) rootView.findViewById(id);
      if (facebookLoginLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_input_userinformation;
      LinearLayout inputUserInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (inputUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_login_type;
      LinearLayout loginTypeLayout = (LinearLayout) rootView.findViewById(id);
      if (loginTypeLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_other_login_way;
      LinearLayout otherLoginWayLayout = (LinearLayout) rootView.findViewById(id);
      if (otherLoginWayLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_WIFI;
      LinearLayout wifiLayout = (LinearLayout) rootView.findViewById(id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_wechat_login;
      LinearLayout wechatLoginLayout = (LinearLayout) rootView.findViewById(id);
      if (wechatLoginLayout == null) {
        break missingId;
      }

      id = R.id.ver117_Local_login;
      ImageView localLogin = (ImageView) rootView.findViewById(id);
      if (localLogin == null) {
        break missingId;
      }

      id = R.id.ver117_log_btn;
      Button logButton = (Button) rootView.findViewById(id);
      if (logButton == null) {
        break missingId;
      }

      id = R.id.ver117_login_password;
      EditText loginPassword = (EditText) rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.ver117_login_username;
      // The cast must match the view class declared in the layout; a view with this id of another
      // type, such as a plain EditText, throws ClassCastException instead of reaching the
      // missing-id path.
      AutoCompleteTextView loginUsername = (AutoCompleteTextView) rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.ver117_register_user;
      BaseVer117TextView registerUser = (BaseVer117TextView) rootView.findViewById(id);
      if (registerUser == null) {
        break missingId;
      }

      id = R.id.ver117_server_btn;
      Button serverButton = (Button) rootView.findViewById(id);
      if (serverButton == null) {
        break missingId;
      }

      id = R.id.ver117_sp_area_code;
      Spinner areaCodeSpinner = (Spinner) rootView.findViewById(id);
      if (areaCodeSpinner == null) {
        break missingId;
      }

      id = R.id.ver117_tv_login_type;
      BaseVer117TextView loginTypeText = (BaseVer117TextView) rootView.findViewById(id);
      if (loginTypeText == null) {
        break missingId;
      }

      id = R.id.ver117_tv_WIFI;
      BaseVer117TextView wifiText = (BaseVer117TextView) rootView.findViewById(id);
      if (wifiText == null) {
        break missingId;
      }

      id = R.id.ver117_weixin_login;
      ImageView weixinLogin = (ImageView) rootView.findViewById(id);
      if (weixinLogin == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root is passed twice, once as
      // rootView and once as layoutRoot.
      return new LoginPageBinding((BaseVer117RelativeLayout) rootView, autoLogin, loginButton,
          eyeCheckBox, facebookLogin, forgetPassword, loginTypeIcon, logoIcon, wifiIcon,
          layoutRoot, facebookLoginLayout, inputUserInfoLayout, loginTypeLayout, otherLoginWayLayout,
          wifiLayout, wechatLoginLayout, localLogin, logButton, loginPassword, loginUsername,
          registerUser, serverButton, areaCodeSpinner, loginTypeText, wifiText, weixinLogin);
    }
    // Example: if ver117_sp_area_code is missing, id still holds that value after the break,
    // getResourceName turns it into the package:id/ver117_sp_area_code form, and the
    // NullPointerException carries it; getResourceName itself throws Resources.NotFoundException
    // for an id the app's resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
