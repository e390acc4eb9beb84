/*
 * Holds typed references to the root and the child views of the lay_ver117ac_dev_time layout, so
 * callers can reach them without repeated lookups. Every path to an instance ends in bind: inflate
 * hands off to inflateAttach with no parent, and inflateAttach inflates the layout and passes the
 * result to bind. bind resolves each child id in a fixed order. It either returns an instance with
 * every field set or throws, and the private constructor is called only from there.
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

/**
 * View binding for the lay_ver117ac_dev_time layout.
 */
public final class DevTimeBinding implements ViewBinding {

  /**
   * Same object as the view passed to bind, cast to the custom relative layout, and exposed only
   * through getRoot.
   */
  @NonNull
  private final com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout rootLayout;
  @NonNull
  public final android.widget.ImageButton backButton;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117TextView devText;
  /**
   * Filled from the ver117_etYear id, not from an id matching the field name.
   */
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117TextView yearText;
  @NonNull
  public final android.widget.Button menuButton;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117TextView mobileYearText;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117TextView phoneText;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117TextView titleText;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout titleLayout;

  private DevTimeBinding(@NonNull com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117TextView devText, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117TextView yearText, @NonNull android.widget.Button menuButton, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117TextView mobileYearText, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117TextView phoneText, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117TextView titleText, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout titleLayout) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.devText = devText;
    this.yearText = yearText;
    this.menuButton = menuButton;
    this.mobileYearText = mobileYearText;
    this.phoneText = phoneText;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DevTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params derived from a container.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static DevTimeBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the parent supply
    // layout params for the root. Attachment is left to the explicit addView below, so the same
    // root object reaches bind either way.
    View root = inflater.inflate(R.layout.lay_ver117ac_dev_time, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevTimeBinding bind(@NonNull View view) {
    // id always holds the id currently being looked up, so after a break it still names the
    // missing view when the message is built below.
    int id = R.id.ver117_back_btn;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // findViewById checks view and its descendants. If the id belongs to a view of another
      // class, the generic assignment throws ClassCastException instead of breaking out.
      ImageButton backBtn = view.findViewById(id);
      if (backBtn == null) break missingId;

      id = R.id.ver117_devText;
      BaseVer117TextView devText = view.findViewById(id);
      if (devText == null) break missingId;

      id = R.id.ver117_etYear;
      BaseVer117TextView yearText = view.findViewById(id);
      if (yearText == null) break missingId;

      id = R.id.ver117_menu_btn1;
      Button menuBtn = view.findViewById(id);
      if (menuBtn == null) break missingId;

      id = R.id.ver117_mobile_Year;
      BaseVer117TextView mobileYear = view.findViewById(id);
      if (mobileYear == null) break missingId;

      id = R.id.ver117_phoneText;
      BaseVer117TextView phoneText = view.findViewById(id);
      if (phoneText == null) break missingId;

      id = R.id.ver117_title;
      BaseVer117TextView titleText = view.findViewById(id);
      if (titleText == null) break missingId;

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = view.findViewById(id);
      if (titleLayout == null) break missingId;

      // The root is cast only after every child is found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DevTimeBinding((BaseVer117RelativeLayout) view, backBtn, devText, yearText, menuBtn, mobileYear, phoneText, titleText, titleLayout);
    }
    // Example: if ver117_etYear is absent, the first two lookups succeed and the third breaks with
    // id still R.id.ver117_etYear. getResourceName then turns that id into the package:type/entry
    // name appended to the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
