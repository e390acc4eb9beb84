/*
 * Binds R.layout.lay_ver117lv_header, rooted at a LinearLayout, to an object holding an ImageView,
 * two BaseVer117TextView children and a ProgressBar. The inflate overloads create the root and
 * pass it to bind. bind looks up the four children by ID in order and builds the object only if
 * all are present. Otherwise it throws a NullPointerException carrying the first missing child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LvHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final BaseVer117TextView lastUpdatedTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseVer117TextView tipsTv;

  /**
   * Private, so instances exist only after bind has confirmed each of the four views is non-null.
   */
  private LvHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ver117LvHeaderArrowIv,
      @NonNull BaseVer117TextView ver117LvHeaderLastUpdatedTv, @NonNull ProgressBar ver117LvHeaderProgressBar,
      @NonNull BaseVer117TextView ver117LvHeaderTipsTv) {
    this.rootView = rootView;
    this.arrowIv = ver117LvHeaderArrowIv;
    this.lastUpdatedTv = ver117LvHeaderLastUpdatedTv;
    this.progressBar = ver117LvHeaderProgressBar;
    this.tipsTv = ver117LvHeaderTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only informs layout params; adding to it is done below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ver117lv_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before every lookup, so on break it identifies the view not found. If both
    // ver117_lvHeaderArrowIv and ver117_lvHeaderTipsTv are missing, the arrow's ID is reported
    // because it is checked first.
    missingId: {
      id = R.id.ver117_lvHeaderArrowIv;
      ImageView ver117LvHeaderArrowIv = rootView.findViewById(id);
      if (ver117LvHeaderArrowIv == null) {
        break missingId;
      }

      id = R.id.ver117_lvHeaderLastUpdatedTv;
      BaseVer117TextView ver117LvHeaderLastUpdatedTv = rootView.findViewById(id);
      if (ver117LvHeaderLastUpdatedTv == null) {
        break missingId;
      }

      id = R.id.ver117_lvHeaderProgressBar;
      ProgressBar ver117LvHeaderProgressBar = rootView.findViewById(id);
      if (ver117LvHeaderProgressBar == null) {
        break missingId;
      }

      id = R.id.ver117_lvHeaderTipsTv;
      BaseVer117TextView ver117LvHeaderTipsTv = rootView.findViewById(id);
      if (ver117LvHeaderTipsTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new LvHeaderBinding((LinearLayout) rootView, ver117LvHeaderArrowIv,
          ver117LvHeaderLastUpdatedTv, ver117LvHeaderProgressBar, ver117LvHeaderTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
