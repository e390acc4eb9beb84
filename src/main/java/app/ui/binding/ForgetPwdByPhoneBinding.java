/*
 * Holds typed references to the root frame layout and the child views of the
 * lay_ver117fragment_forget_pwd_by_phone layout. Both inflate and inflateAttach finish in bind.
 * bind looks up each child by id in a fixed order and either builds an instance with every field
 * set or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * View binding for the lay_ver117fragment_forget_pwd_by_phone layout.
 */
public final class ForgetPwdByPhoneBinding implements ViewBinding {

  /**
   * Returned by getRoot, and always the same view as the public layoutRoot field.
   */
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  public final android.widget.Button submitButton;
  @NonNull
  public final android.widget.CheckBox eyeCheckBox;
  @NonNull
  public final android.widget.CheckBox eyeCheckBox2;
  @NonNull
  public final android.widget.EditText confirmPwdEdit;
  @NonNull
  public final android.widget.EditText pwdEdit;
  @NonNull
  public final FrameLayout layoutRoot;
  @NonNull
  public final android.widget.LinearLayout registerLayout;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117TextView phoneText;

  private ForgetPwdByPhoneBinding(@NonNull FrameLayout rootLayout, @NonNull android.widget.Button submitButton, @NonNull android.widget.CheckBox eyeCheckBox, @NonNull android.widget.CheckBox eyeCheckBox2, @NonNull android.widget.EditText confirmPwdEdit, @NonNull android.widget.EditText pwdEdit, @NonNull FrameLayout layoutRoot, @NonNull android.widget.LinearLayout registerLayout, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117TextView phoneText) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.eyeCheckBox = eyeCheckBox;
    this.eyeCheckBox2 = eyeCheckBox2;
    this.confirmPwdEdit = confirmPwdEdit;
    this.pwdEdit = pwdEdit;
    this.layoutRoot = layoutRoot;
    this.registerLayout = registerLayout;
    this.phoneText = phoneText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ForgetPwdByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not derived from any container.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdByPhoneBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can supply layout params while
    // attachment happens only through addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117fragment_forget_pwd_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdByPhoneBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so the thrown message names whichever view was absent
    // first.
    int id = R.id.ver117_btn_submit;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // If a matching id belongs to a view of another class, this generic assignment throws
      // ClassCastException rather than taking the break.
      Button submit = view.findViewById(id);
      if (submit == null) break missingId;

      id = R.id.ver117_cb_eye;
      CheckBox eyeCb = view.findViewById(id);
      if (eyeCb == null) break missingId;

      id = R.id.ver117_cb_eye1;
      CheckBox eyeCb2 = view.findViewById(id);
      if (eyeCb2 == null) break missingId;

      id = R.id.ver117_et_conpwd;
      EditText conpwd = view.findViewById(id);
      if (conpwd == null) break missingId;

      id = R.id.ver117_et_pwd;
      EditText pwd = view.findViewById(id);
      if (pwd == null) break missingId;

      // The root view itself is the layout root
      FrameLayout layoutRoot = (FrameLayout) view;

      // The root was cast to FrameLayout just above, before this lookup. A root of any other type
      // fails with ClassCastException before the last two children are checked.
      id = R.id.ver117_ll_register;
      LinearLayout registerLayout = view.findViewById(id);
      if (registerLayout == null) break missingId;

      id = R.id.ver117_tv_phone;
      BaseVer117TextView phoneText = view.findViewById(id);
      if (phoneText == null) break missingId;

      // layoutRoot is passed twice, filling both the private rootLayout and the public layoutRoot
      // with the one root view.
      return new ForgetPwdByPhoneBinding(layoutRoot, submit, eyeCb, eyeCb2, conpwd, pwd, layoutRoot, registerLayout, phoneText);
    }
    // Example: with ver117_cb_eye1 missing, the checks for ver117_btn_submit and ver117_cb_eye
    // pass and the third breaks. getResourceName then converts the stored id into the name
    // appended to the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
