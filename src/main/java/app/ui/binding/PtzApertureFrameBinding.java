/*
 * Binds a small layout holding two image buttons, one to add and one to subtract aperture, under a
 * LinearLayout root. inflate creates the tree from the resource and passes its root to bind. bind
 * finds both buttons in order or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class PtzApertureFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton apertureAddButton;

  @NonNull
  public final ImageButton apertureSubtractButton;

  /**
   * The constructor is private, so a binding exists only after bind has found both buttons.
   */
  private PtzApertureFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton apertureAddButton, @NonNull ImageButton apertureSubtractButton) {
    this.rootView = rootView;
    this.apertureAddButton = apertureAddButton;
    this.apertureSubtractButton = apertureSubtractButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzApertureFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzApertureFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.lay_ver117ptz_pop_aperture_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzApertureFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The add button is searched first. If both buttons are missing, the message names
    // R.id.ver117ptz_pop_aperture_add.
    missingId: {
      id = R.id.ver117ptz_pop_aperture_add;
      ImageButton apertureAddButton = rootView.findViewById(id);
      if (apertureAddButton == null) {
        break missingId;
      }

      id = R.id.ver117ptz_pop_aperture_subtract;
      ImageButton apertureSubtractButton = rootView.findViewById(id);
      if (apertureSubtractButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, after both
      // lookups have passed.
      return new PtzApertureFrameBinding((LinearLayout) rootView, apertureAddButton,
          apertureSubtractButton);
    }
    // The full resource name of the failed id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
