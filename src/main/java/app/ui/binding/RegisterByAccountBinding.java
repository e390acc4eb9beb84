/*
 * Gives typed, non-null access to the sixteen required child views of
 * lay_ver117fragment_register_by_account under a FrameLayout root: edit texts, check boxes,
 * buttons, text views and a LinearLayout container. The inflate methods build the view tree and
 * pass it to bind, which finds each view by ID in a fixed order and hands them all to the private
 * constructor. A single missing view aborts the whole binding with a NullPointerException naming
 * it, so once a binding exists every public field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class RegisterByAccountBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; getRoot returns it without further
   * checks.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox ckAgree;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox passwordEye;

  @NonNull
  public final CheckBox confirmPasswordEye;

  @NonNull
  public final BaseVer117TextView serviceAgreement;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final BaseVer117TextView codeLabel;

  @NonNull
  public final BaseVer117TextView emailLabel;

  @NonNull
  public final BaseVer117TextView passwordLabel;

  @NonNull
  public final BaseVer117TextView confirmPasswordLabel;

  @NonNull
  public final BaseVer117TextView hyperlink;

  /**
   * Seventeen positional arguments, several sharing a type: four EditText, six BaseVer117TextView,
   * two Button and two CheckBox. The compiler cannot catch a swap among same-typed ones, so bind's
   * argument list must follow this parameter order exactly.
   */
  private RegisterByAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox ckAgree, @NonNull Button ver117BtnGetCode,
      @NonNull Button ver117BtnRegister, @NonNull CheckBox ver117CbEye, @NonNull CheckBox ver117CbEye1,
      @NonNull BaseVer117TextView ver117CkbServiceAgreement, @NonNull EditText ver117EtCode,
      @NonNull EditText ver117EtConpwd, @NonNull EditText ver117EtEmail, @NonNull EditText ver117EtPwd,
      @NonNull LinearLayout ver117LlProtocol, @NonNull BaseVer117TextView ver117TvCode,
      @NonNull BaseVer117TextView ver117TvEmail, @NonNull BaseVer117TextView ver117TvPwd,
      @NonNull BaseVer117TextView ver117TvPwd1, @NonNull BaseVer117TextView ver117TxtHyperlink) {
    this.rootView = rootView;
    this.ckAgree = ckAgree;
    this.btnGetCode = ver117BtnGetCode;
    this.btnRegister = ver117BtnRegister;
    // Fields are renamed as they are stored: ver117CbEye becomes passwordEye, ver117CbEye1 becomes
    // confirmPasswordEye, and likewise ver117_tv_pwd1 ends up in confirmPasswordLabel. To trace a
    // field back to the layout, follow the parameter, not the field name.
    this.passwordEye = ver117CbEye;
    this.confirmPasswordEye = ver117CbEye1;
    this.serviceAgreement = ver117CkbServiceAgreement;
    this.codeInput = ver117EtCode;
    this.confirmPasswordInput = ver117EtConpwd;
    this.emailInput = ver117EtEmail;
    this.passwordInput = ver117EtPwd;
    this.protocolLayout = ver117LlProtocol;
    this.codeLabel = ver117TvCode;
    this.emailLabel = ver117TvEmail;
    this.passwordLabel = ver117TvPwd;
    this.confirmPasswordLabel = ver117TvPwd1;
    this.hyperlink = ver117TxtHyperlink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, which bind
    // needs. parent only lends layout params, and the addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ver117fragment_register_by_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterByAccountBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    // Sixteen lookups in a row, each setting id first, so a break reports the earliest missing
    // view. For example, a layout lacking both ver117_et_code and ver117_tv_code reports
    // ver117_et_code.
    missingId: {
      // findViewById is generic, so the cast to AppCompatCheckBox happens at this assignment. A
      // view with this ID but of another class throws ClassCastException here instead of breaking
      // out.
      id = R.id.ck_agree;
      AppCompatCheckBox ckAgree = rootView.findViewById(id);
      if (ckAgree == null) {
        break missingId;
      }

      id = R.id.ver117_btn_get_code;
      Button ver117BtnGetCode = rootView.findViewById(id);
      if (ver117BtnGetCode == null) {
        break missingId;
      }

      id = R.id.ver117_btn_register;
      Button ver117BtnRegister = rootView.findViewById(id);
      if (ver117BtnRegister == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye;
      CheckBox ver117CbEye = rootView.findViewById(id);
      if (ver117CbEye == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye1;
      CheckBox ver117CbEye1 = rootView.findViewById(id);
      if (ver117CbEye1 == null) {
        break missingId;
      }

      id = R.id.ver117_ckbServiceAgreement;
      BaseVer117TextView ver117CkbServiceAgreement = rootView.findViewById(id);
      if (ver117CkbServiceAgreement == null) {
        break missingId;
      }

      id = R.id.ver117_et_code;
      EditText ver117EtCode = rootView.findViewById(id);
      if (ver117EtCode == null) {
        break missingId;
      }

      id = R.id.ver117_et_conpwd;
      EditText ver117EtConpwd = rootView.findViewById(id);
      if (ver117EtConpwd == null) {
        break missingId;
      }

      id = R.id.ver117_et_email;
      EditText ver117EtEmail = rootView.findViewById(id);
      if (ver117EtEmail == null) {
        break missingId;
      }

      id = R.id.ver117_et_pwd;
      EditText ver117EtPwd = rootView.findViewById(id);
      if (ver117EtPwd == null) {
        break missingId;
      }

      id = R.id.ver117_ll_protocol;
      LinearLayout ver117LlProtocol = rootView.findViewById(id);
      if (ver117LlProtocol == null) {
        break missingId;
      }

      id = R.id.ver117_tv_code;
      BaseVer117TextView ver117TvCode = rootView.findViewById(id);
      if (ver117TvCode == null) {
        break missingId;
      }

      id = R.id.ver117_tv_email;
      BaseVer117TextView ver117TvEmail = rootView.findViewById(id);
      if (ver117TvEmail == null) {
        break missingId;
      }

      id = R.id.ver117_tv_pwd;
      BaseVer117TextView ver117TvPwd = rootView.findViewById(id);
      if (ver117TvPwd == null) {
        break missingId;
      }

      id = R.id.ver117_tv_pwd1;
      BaseVer117TextView ver117TvPwd1 = rootView.findViewById(id);
      if (ver117TvPwd1 == null) {
        break missingId;
      }

      id = R.id.ver117_txtHyperlink;
      BaseVer117TextView ver117TxtHyperlink = rootView.findViewById(id);
      if (ver117TxtHyperlink == null) {
        break missingId;
      }

      // Runs only when all sixteen views were found. The FrameLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new RegisterByAccountBinding((FrameLayout) rootView, ckAgree, ver117BtnGetCode,
          ver117BtnRegister, ver117CbEye, ver117CbEye1, ver117CkbServiceAgreement, ver117EtCode,
          ver117EtConpwd, ver117EtEmail, ver117EtPwd, ver117LlProtocol, ver117TvCode,
          ver117TvEmail, ver117TvPwd, ver117TvPwd1, ver117TxtHyperlink);
    }
    // getResourceName yields the full package:id/entry name for the message. This runs only after
    // a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
