/*
 * Gives typed access to the views of the modify password layout: a back button, a title text and
 * its layout, three edit texts, three check boxes and a submit button. The inflate overloads build
 * the view tree from the layout resource and pass it to bind, which resolves each of the ten
 * required children by id in a fixed order. If all are found they go with the root into the
 * private constructor. The first one missing stops the lookups and raises a NullPointerException
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final CheckBox cbEye1;

  @NonNull
  public final CheckBox cbEye2;

  @NonNull
  public final EditText etNewConpwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private ModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button btnSubmit, @NonNull CheckBox cbEye, @NonNull CheckBox cbEye1,
      @NonNull CheckBox cbEye2, @NonNull EditText etNewConpwd, @NonNull EditText etNewPwd,
      @NonNull EditText etOldPwd, @NonNull BaseVer117TextView title,
      @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSubmit = btnSubmit;
    this.cbEye = cbEye;
    this.cbEye1 = cbEye1;
    this.cbEye2 = cbEye2;
    this.etNewConpwd = etNewConpwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the only attaching is the addView call.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ver117activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPwdBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every lookup writes its id before searching, so a break leaves id at the view that failed.
    // For example, with only etNewPwd absent, the first six lookups succeed and id is
    // R.id.ver117_et_new_pwd at the break.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ver117_btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye;
      CheckBox cbEye = rootView.findViewById(id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye1;
      CheckBox cbEye1 = rootView.findViewById(id);
      if (cbEye1 == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye2;
      CheckBox cbEye2 = rootView.findViewById(id);
      if (cbEye2 == null) {
        break missingId;
      }

      id = R.id.ver117_et_new_conpwd;
      EditText etNewConpwd = rootView.findViewById(id);
      if (etNewConpwd == null) {
        break missingId;
      }

      id = R.id.ver117_et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.ver117_et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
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

      // Reached only when all ten lookups returned non-null views. The root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new ModifyPwdBinding((LinearLayout) rootView, backBtn, btnSubmit, cbEye, cbEye1,
          cbEye2, etNewConpwd, etNewPwd, etOldPwd, title, titleLayout);
    }
    // Turns the numeric id into its resource name so the error identifies the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
