/*
 * Wraps the item_my_share layout, whose root is a ConstraintLayout, and exposes two icons, two
 * text views and the root under a second name. bind checks the four child IDs in order and throws
 * a NullPointerException naming the first one it cannot find. Otherwise every field is set and
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ItemMyShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteShareIcon;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Refers to the same object as rootView, so anything changed through bgLayout applies to the
   * view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final BaseVer117TextView devNameText;

  @NonNull
  public final BaseVer117TextView toUserText;

  private ItemMyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteShareIcon, @NonNull ImageView selectIcon,
      @NonNull ConstraintLayout bgLayout, @NonNull BaseVer117TextView devNameText,
      @NonNull BaseVer117TextView toUserText) {
    this.rootView = rootView;
    this.deleteShareIcon = deleteShareIcon;
    this.selectIcon = selectIcon;
    this.bgLayout = bgLayout;
    this.devNameText = devNameText;
    this.toUserText = toUserText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by the explicit addView
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete_share;
      ImageView deleteShareIcon = (ImageView) rootView.findViewById(id);
      if (deleteShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = (ImageView) rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup, so it can never be absent and needs no null
      // check or update of id.
      ConstraintLayout bgLayout = (ConstraintLayout) rootView;

      id = R.id.tv_dev_name;
      BaseVer117TextView devNameText = (BaseVer117TextView) rootView.findViewById(id);
      if (devNameText == null) {
        break missingId;
      }

      id = R.id.tv_to_user;
      BaseVer117TextView toUserText = (BaseVer117TextView) rootView.findViewById(id);
      if (toUserText == null) {
        break missingId;
      }

      return new ItemMyShareBinding((ConstraintLayout) rootView, deleteShareIcon, selectIcon,
          bgLayout, devNameText, toUserText);
    }
    // Only reached through a break, with id holding the first ID whose lookup returned null; it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
