/*
 * Gives typed access to a five-button directional control: a LinearLayout root holding up, down,
 * left, right and center ImageButtons. Both inflate overloads inflate the layout detached and pass
 * the root to bind. bind finds each button by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only references are stored; click
 * handling is left to the caller.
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

public final class PtzControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five buttons are typed ImageButton, so each id in the layout must belong to an ImageButton
   * or its subclass.
   */
  @NonNull
  public final ImageButton centerButton;

  @NonNull
  public final ImageButton downButton;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final ImageButton upButton;

  private PtzControlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton centerButton,
      @NonNull ImageButton downButton, @NonNull ImageButton leftButton, @NonNull ImageButton rightButton,
      @NonNull ImageButton upButton) {
    this.rootView = rootView;
    this.centerButton = centerButton;
    this.downButton = downButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the control's own root; addView attaches it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ver117ptz_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzControlBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The buttons are searched center, down, left, right, up, with id set before each. If center
    // and down resolve but left does not, the message names ver117ptz_left and right and up are
    // never searched.
    missingId: {
      id = R.id.ver117ptz_center;
      ImageButton centerButton = rootView.findViewById(id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.ver117ptz_down;
      ImageButton downButton = rootView.findViewById(id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.ver117ptz_left;
      ImageButton leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.ver117ptz_right;
      ImageButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.ver117ptz_up;
      ImageButton upButton = rootView.findViewById(id);
      if (upButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new PtzControlBinding((LinearLayout) rootView, centerButton, downButton, leftButton,
          rightButton, upButton);
    }
    // Only a break reaches here; getResourceName supplies the readable name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
