/*
 * Gives typed, non-null access to the four required child views of lay_ver117activity_register and
 * to its LinearLayout root. inflate builds the tree and hands it to bind, which looks the views up
 * by ID. It either returns a complete binding or throws a NullPointerException naming the first
 * view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseVer117RelativeLayout turnToOtherRegister;

  @NonNull
  public final BaseVer117TextView email;

  @NonNull
  public final BaseVer117TextView phone;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this. The two BaseVer117TextView parameters share a type, so passing email and
   * phone in the wrong order would compile but swap the fields.
   */
  private RegisterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseVer117RelativeLayout ver117RlTurnToOtherRegister, @NonNull BaseVer117TextView ver117TvEmail,
      @NonNull BaseVer117TextView ver117TvPhone, @NonNull ViewPager ver117ViewPager) {
    this.rootView = rootView;
    this.turnToOtherRegister = ver117RlTurnToOtherRegister;
    this.email = ver117TvEmail;
    this.phone = ver117TvPhone;
    this.viewPager = ver117ViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives this layout's root.
    // parent only supplies layout params here, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lay_ver117activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    // Lookups run in field order, and the id set just before a failed lookup is the one reported;
    // for example, if only the ViewPager is missing, id is ver117_viewPager when the break
    // happens.
    missingId: {
      id = R.id.ver117_rl_turn_to_other_register;
      BaseVer117RelativeLayout ver117RlTurnToOtherRegister = rootView.findViewById(id);
      if (ver117RlTurnToOtherRegister == null) {
        break missingId;
      }

      id = R.id.ver117_tv_email;
      BaseVer117TextView ver117TvEmail = rootView.findViewById(id);
      if (ver117TvEmail == null) {
        break missingId;
      }

      id = R.id.ver117_tv_phone;
      BaseVer117TextView ver117TvPhone = rootView.findViewById(id);
      if (ver117TvPhone == null) {
        break missingId;
      }

      id = R.id.ver117_viewPager;
      ViewPager ver117ViewPager = rootView.findViewById(id);
      if (ver117ViewPager == null) {
        break missingId;
      }

      // The root is cast only now, so a tree whose root is not a LinearLayout fails with
      // ClassCastException after all four lookups have succeeded.
      return new RegisterBinding((LinearLayout) rootView, ver117RlTurnToOtherRegister, ver117TvEmail, ver117TvPhone, ver117ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
