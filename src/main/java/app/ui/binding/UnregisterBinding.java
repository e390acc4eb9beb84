/*
 * Wraps lay_ver117activity_unregister, whose root is a BaseVer117RelativeLayout, and exposes a
 * back button, a check box, a password EditText, a next Button, and a title bar with its text.
 * bind looks up the six children in a fixed order. It either returns a binding with every field
 * set or throws a NullPointerException naming the first ID it could not find. The binding attaches
 * no listeners, so it adds no behavior linking the check box to the password field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class UnregisterBinding implements ViewBinding {
  /**
   * Same class as titleLayout, but a separate reference: this is the view handed to bind, while
   * titleLayout is whatever findViewById returns for ver117_title_layout.
   */
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final EditText pwdEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private UnregisterBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull CheckBox eyeCheckBox, @NonNull EditText pwdEditText,
      @NonNull Button nextButton, @NonNull BaseVer117TextView titleText,
      @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.eyeCheckBox = eyeCheckBox;
    this.pwdEditText = pwdEditText;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.lay_ver117activity_unregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Checks run as back button, check box, password field, next button, title text, title layout.
    // For example, if both ver117_et_pwd and ver117_title are absent, ver117_et_pwd is reported
    // because it is checked first.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton backBtn = (ImageButton) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ver117_cb_eye;
      CheckBox eyeCheckBox = (CheckBox) rootView.findViewById(id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.ver117_et_pwd;
      EditText pwdEditText = (EditText) rootView.findViewById(id);
      if (pwdEditText == null) {
        break missingId;
      }

      id = R.id.ver117_next_btn;
      // Cast to Button, so the layout must declare a Button or a subclass under ver117_next_btn,
      // or the cast throws ClassCastException.
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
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

      // Reached only after all six lookups returned views. The root cast requires the inflated
      // top-level view to be a BaseVer117RelativeLayout.
      return new UnregisterBinding((BaseVer117RelativeLayout) rootView, backBtn, eyeCheckBox,
          pwdEditText, nextButton, titleText, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
