/*
 * Holds the inflated view of a layout whose root is a ConstraintLayout and exposes its one
 * required text view as dateText. The inflate methods build the layout and pass its root to bind.
 * bind looks up that text view and throws a NullPointerException naming its resource if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/** @noinspection ALL*/
public final class DateAlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseVer117TextView dateText;

  private DateAlbumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseVer117TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the layout's own root and a non-null parent
    // only supplies layout params. Passing attachToParent as true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.lay_ver117item_date_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAlbumItemBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ver117_tv_date;
      BaseVer117TextView dateText = (BaseVer117TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      return new DateAlbumItemBinding((ConstraintLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
