/*
 * Binds the user management screen, whose root is a BaseVer117RelativeLayout, exposing a nested
 * binding for an included line view, two buttons, two option rows and a title area. bind first
 * finds the line view and wraps it with LineLongBinding.bind, then looks up the other children in
 * order, throwing with the first missing id. The root is exposed twice: privately through getRoot
 * and publicly as layoutRoot.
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
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class UserManagerBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootLayout;

  /**
   * This field holds a nested binding, not a view. Reach the line's own views through it.
   */
  @NonNull
  public final LineLongBinding lineBinding;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button logoutButton;

  /**
   * This is the same object as the private root, because bind sets both from rootView. A change
   * through either one affects the same view.
   */
  @NonNull
  public final BaseVer117RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final LinearLayout modifyPasswordLayout;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * The constructor is private, so an instance exists only after bind has found every required
   * view.
   */
  private UserManagerBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull LineLongBinding line, @NonNull ImageButton backButton, @NonNull Button logoutButton,
      @NonNull BaseVer117RelativeLayout layoutRoot, @NonNull LinearLayout deleteAccountLayout,
      @NonNull LinearLayout modifyPasswordLayout, @NonNull BaseVer117TextView titleText,
      @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootLayout = rootView;
    this.lineBinding = line;
    this.backButton = backButton;
    this.logoutButton = logoutButton;
    this.layoutRoot = layoutRoot;
    this.deleteAccountLayout = deleteAccountLayout;
    this.modifyPasswordLayout = modifyPasswordLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflater. With attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.lay_ver117activity_user_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The line view is checked first. If it is absent, id still holds R.id.line at the break,
      // and none of the other views are searched.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // The found line view is wrapped right away. Any exception from LineLongBinding.bind comes
      // straight out of this call, not out of the missing-id branch below.
      LineLongBinding lineBinding = LineLongBinding.bind(line);

      id = R.id.ver117_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ver117_btn_logout;
      Button logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      // No lookup happens here, so id is not reassigned. The cast throws ClassCastException for a
      // root of another type before the later lookups run.
      BaseVer117RelativeLayout layoutRoot = (BaseVer117RelativeLayout) rootView;

      // The lookup order continues with the delete account row, the modify password row, the title
      // text and the title layout. The first one found missing is the one named.
      id = R.id.ver117_ll_delete_account;
      LinearLayout deleteAccountLayout = rootView.findViewById(id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_modify_psw;
      LinearLayout modifyPasswordLayout = rootView.findViewById(id);
      if (modifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // This repeats the earlier cast on the same object, so rootLayout and layoutRoot refer to
      // one view.
      return new UserManagerBinding((BaseVer117RelativeLayout) rootView, lineBinding, backButton,
          logoutButton, layoutRoot, deleteAccountLayout, modifyPasswordLayout, titleText,
          titleLayout);
    }
    // The full resource name of the failed id is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
