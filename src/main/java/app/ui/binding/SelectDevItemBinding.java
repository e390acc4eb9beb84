/*
 * Binds an item layout of a selection image and a name label under a LinearLayout root. inflate
 * creates the tree from the resource and hands it to bind. bind finds both children or throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class SelectDevItemBinding implements ViewBinding {
  /**
   * The root is stored as rootLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final BaseVer117TextView nameText;

  private SelectDevItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView selectImage,
      @NonNull BaseVer117TextView nameText) {
    this.rootLayout = rootLayout;
    this.selectImage = selectImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectDevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ver117item_select_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDevItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The image is searched before the label. If both are absent, the message names
    // R.id.ver117_iv_select.
    missingId: {
      id = R.id.ver117_iv_select;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ver117_tv_name;
      BaseVer117TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root has another type.
      return new SelectDevItemBinding((LinearLayout) rootView, selectImage, nameText);
    }
    // The full resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
