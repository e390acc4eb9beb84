/*
 * Binds a small layout holding two image buttons, one to add and one to subtract focal length,
 * under a LinearLayout root. inflate creates the tree from its resource and passes the root to
 * bind. bind finds both buttons in a fixed order, or throws and names the first id that is absent.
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

public final class PtzFocalLengthFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton focalLengthAddButton;

  @NonNull
  public final ImageButton focalLengthSubtractButton;

  /**
   * The constructor is private, so instances come only from bind, after both buttons were found.
   */
  private PtzFocalLengthFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton focalLengthAddButton,
      @NonNull ImageButton focalLengthSubtractButton) {
    this.rootView = rootView;
    this.focalLengthAddButton = focalLengthAddButton;
    this.focalLengthSubtractButton = focalLengthSubtractButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzFocalLengthFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzFocalLengthFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The addView below does any attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ver117ptz_pop_focal_length_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzFocalLengthFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The add button is looked up before the subtract button. When both are missing, id holds
    // R.id.ver117ptz_pop_focal_length_add at the break.
    missingId: {
      id = R.id.ver117ptz_pop_focal_length_add;
      ImageButton focalLengthAddButton = rootView.findViewById(id);
      if (focalLengthAddButton == null) {
        break missingId;
      }

      id = R.id.ver117ptz_pop_focal_length_subtract;
      ImageButton focalLengthSubtractButton = rootView.findViewById(id);
      if (focalLengthSubtractButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when both
      // buttons exist.
      return new PtzFocalLengthFrameBinding((LinearLayout) rootView, focalLengthAddButton,
          focalLengthSubtractButton);
    }
    // The exception text carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
