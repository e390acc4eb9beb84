/*
 * Wraps the lay_ver117ptz_control_layout layout, exposing its BaseVer117RelativeLayout root and
 * five ImageButtons: center, down, left, right and up. bind finds each button by ID in that order.
 * The private constructor runs only after all five are found, so every field is non-null. A button
 * that cannot be found raises a NullPointerException naming its resource entry rather than
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;

public final class PtzControlBinding2 implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageButton ptzCenter;

  @NonNull
  public final ImageButton ptzDown;

  @NonNull
  public final ImageButton ptzLeft;

  @NonNull
  public final ImageButton ptzRight;

  @NonNull
  public final ImageButton ptzUp;

  private PtzControlBinding2(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull ImageButton ptzCenter, @NonNull ImageButton ptzDown, @NonNull ImageButton ptzLeft,
      @NonNull ImageButton ptzRight, @NonNull ImageButton ptzUp) {
    this.rootView = rootView;
    this.ptzCenter = ptzCenter;
    this.ptzDown = ptzDown;
    this.ptzLeft = ptzLeft;
    this.ptzRight = ptzRight;
    this.ptzUp = ptzUp;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzControlBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached and without layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzControlBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_ver117ptz_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the five button IDs, for example a root inflated
   * elsewhere or included in a larger screen, as long as the root itself is a
   * BaseVer117RelativeLayout.
   */
  @NonNull
  public static PtzControlBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Example: if ver117ptz_left is absent, the center and down checks pass, id is set to
    // ver117ptz_left, that lookup returns null, and the break skips the right and up checks, so
    // the message names ver117ptz_left.
    missingId: {
      id = R.id.ver117ptz_center;
      ImageButton ptzCenter = (ImageButton) rootView.findViewById(id);
      if (ptzCenter == null) {
        break missingId;
      }

      id = R.id.ver117ptz_down;
      ImageButton ptzDown = (ImageButton) rootView.findViewById(id);
      if (ptzDown == null) {
        break missingId;
      }

      id = R.id.ver117ptz_left;
      ImageButton ptzLeft = (ImageButton) rootView.findViewById(id);
      if (ptzLeft == null) {
        break missingId;
      }

      id = R.id.ver117ptz_right;
      ImageButton ptzRight = (ImageButton) rootView.findViewById(id);
      if (ptzRight == null) {
        break missingId;
      }

      id = R.id.ver117ptz_up;
      ImageButton ptzUp = (ImageButton) rootView.findViewById(id);
      if (ptzUp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a BaseVer117RelativeLayout, even
      // when all five buttons were found.
      return new PtzControlBinding2((BaseVer117RelativeLayout) rootView, ptzCenter, ptzDown, ptzLeft,
          ptzRight, ptzUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
