/*
 * Binds an item layout whose ConstraintLayout root holds a frame layout, three image views and a
 * name label. inflate creates the tree and then delegates to bind. bind looks up the five children
 * in order and stops at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class PrePointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is found under R.id.fl_snap, while the field's own name does not follow the id.
   * Search the layout by id when changing it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The three image views are separate fields looked up by R.id.iv_add, R.id.iv_select and
   * R.id.iv_snap.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView snapImage;

  @NonNull
  public final BaseVer117TextView nameText;

  private PrePointItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView addImage, @NonNull ImageView selectImage, @NonNull ImageView snapImage,
      @NonNull BaseVer117TextView nameText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.addImage = addImage;
    this.selectImage = selectImage;
    this.snapImage = snapImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the control of the explicit addView below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pre_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePointItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is frame, add image, select image, snap image, then name text. For example,
    // with both iv_select and tv_name missing, id holds R.id.iv_select at the break, so the
    // message names that id.
    missingId: {
      id = R.id.fl_snap;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.iv_snap;
      ImageView snapImage = rootView.findViewById(id);
      if (snapImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseVer117TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root of another type throws
      // ClassCastException here.
      return new PrePointItemBinding((ConstraintLayout) rootView, frameLayout, addImage,
          selectImage, snapImage, nameText);
    }
    // getResourceName turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
