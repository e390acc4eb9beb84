/*
 * Wraps one inflated bottom tab button layout, a LinearLayout holding an image and three text
 * views, and gives typed access to those views. Either inflate method creates the view tree and
 * hands it to bind. bind looks each child up by ID, stops at the first one missing, and otherwise
 * builds the instance through the private constructor. getRoot returns the same top view that tab
 * holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class BottomTabButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final BaseVer117TextView tabTvBottom;

  @NonNull
  public final BaseVer117TextView tabTvLeft;

  @NonNull
  public final BaseVer117TextView tabTvRight;

  private BottomTabButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ver117Tab,
      @NonNull ImageView ver117TabImage, @NonNull BaseVer117TextView ver117TabTvBottom,
      @NonNull BaseVer117TextView ver117TabTvLeft, @NonNull BaseVer117TextView ver117TabTvRight) {
    this.rootView = rootView;
    this.tab = ver117Tab;
    this.tabImage = ver117TabImage;
    this.tabTvBottom = ver117TabTvBottom;
    this.tabTvLeft = ver117TabTvLeft;
    this.tabTvRight = ver117TabTvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static BottomTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // it. attachToParent then adds the view, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lay_ver117bottom_tab_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout tab = (LinearLayout) rootView;

      id = R.id.ver117_tab_image;
      ImageView tabImage = rootView.findViewById(id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.ver117_tab_tv_bottom;
      BaseVer117TextView tabTvBottom = rootView.findViewById(id);
      if (tabTvBottom == null) {
        break missingId;
      }

      id = R.id.ver117_tab_tv_left;
      BaseVer117TextView tabTvLeft = rootView.findViewById(id);
      if (tabTvLeft == null) {
        break missingId;
      }

      id = R.id.ver117_tab_tv_right;
      BaseVer117TextView tabTvRight = rootView.findViewById(id);
      if (tabTvRight == null) {
        break missingId;
      }

      return new BottomTabButtonBinding((LinearLayout) rootView, tab, tabImage, tabTvBottom,
          tabTvLeft, tabTvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
