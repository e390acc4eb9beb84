/*
 * Wraps a layout whose root is the only bound view, so getRoot and layoutRoot return the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class LineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View layoutRoot;

  private LineBinding(@NonNull View rootView, @NonNull View ver117LayoutRoot) {
    this.rootView = rootView;
    this.layoutRoot = ver117LayoutRoot;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LineBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_ver117line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineBinding bind(@NonNull View rootView) {
    // Checks the one required value explicitly, since there are no child lookups whose failure
    // would report a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast changes nothing; layoutRoot is rootView itself, not a child found by ID.
    View ver117LayoutRoot = (View) rootView;

    return new LineBinding(rootView, ver117LayoutRoot);
  }
}
