/*
 * Binds a layout whose root is itself a single BaseVer117TextView, so no id lookups are needed.
 * bind checks the root for null, casts it, and stores the one object as both the root and
 * nameView. Both inflate overloads inflate detached and hand the root to bind.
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

public final class DevNameBinding implements ViewBinding {
  @NonNull
  private final BaseVer117TextView rootView;

  /**
   * Always the same object as rootView, because the layout's root is the text view.
   */
  @NonNull
  public final BaseVer117TextView nameView;

  private DevNameBinding(@NonNull BaseVer117TextView rootView, @NonNull BaseVer117TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public BaseVer117TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DevNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the text view itself, not the parent; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.item_dev_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevNameBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named exception before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    BaseVer117TextView nameView = (BaseVer117TextView) rootView;

    return new DevNameBinding((BaseVer117TextView) rootView, nameView);
  }
}
