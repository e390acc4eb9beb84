/*
 * Binds a layout that is nothing but one BaseVer117TextView, so bind does no id lookups. It
 * rejects a null root, casts it, and stores that one view as both the root and nameView. Both
 * inflate overloads inflate detached and hand the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  private final BaseVer117TextView rootView;

  /**
   * Always the same object as rootView, since the root is the only view in the layout.
   */
  @NonNull
  public final BaseVer117TextView nameView;

  private FloatViewBinding(@NonNull BaseVer117TextView rootView, @NonNull BaseVer117TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public BaseVer117TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the text view itself is returned, not the parent; addView attaches
    // it afterwards if requested.
    View root = inflater.inflate(R.layout.float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BaseVer117TextView.
    BaseVer117TextView nameView = (BaseVer117TextView) rootView;

    return new FloatViewBinding((BaseVer117TextView) rootView, nameView);
  }
}
