/*
 * Binds a layout whose root is a LinearLayout to one object that holds six required child views: a
 * clear icon, a confirm button, a text field, a back button, a title text view and a title layout.
 * Either inflate overload inflates R.layout.activity_account_share and passes the root to bind.
 * bind looks up each child by ID and builds the object only once all six are found. Otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * Objects come only from bind, so each public field holds a view that was found under the root
 * when bind ran.
 */
public final class AccountShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearUserIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText userEditText;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final BaseVer117TextView titleTv;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private AccountShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearUserIv,
      @NonNull Button confirmBtn, @NonNull EditText sharUserEt, @NonNull ImageButton ver117BackBtn,
      @NonNull BaseVer117TextView ver117Title, @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.clearUserIv = clearUserIv;
    this.confirmBtn = confirmBtn;
    this.userEditText = sharUserEt;
    this.backBtn = ver117BackBtn;
    this.titleTv = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is always left to the step below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the view that failed. Lookup
    // order decides what is reported: if clear_user_iv and confirm_btn are both missing, the
    // message names clear_user_iv.
    missingId: {
      id = R.id.clear_user_iv;
      ImageView clearUserIv = rootView.findViewById(id);
      if (clearUserIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.shar_user_et;
      EditText sharUserEt = rootView.findViewById(id);
      if (sharUserEt == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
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

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException instead of the message below.
      return new AccountShareBinding((LinearLayout) rootView, clearUserIv, confirmBtn, sharUserEt,
          ver117BackBtn, ver117Title, ver117TitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
