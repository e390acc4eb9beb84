/*
 * Wraps the lay_ver117item_multimedia layout and holds its ConstraintLayout root plus a check box,
 * a Ver117AdapterImageView and a second ImageView. bind requires all three children. A missing one
 * stops the remaining lookups and raises a NullPointerException with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.IxraVia.TsCustomwidget.Ver117AdapterImageView;
import com.beldevo.R;

public final class MultimediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The cast in bind throws ClassCastException if the layout declares a different view class under
   * ver117_iv_image.
   */
  @NonNull
  public final Ver117AdapterImageView image;

  @NonNull
  public final ImageView videoLogo;

  private MultimediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull Ver117AdapterImageView image, @NonNull ImageView videoLogo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultimediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.lay_ver117item_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in the order checkBox, image, videoLogo, and the first null result decides which
    // ID the exception reports.
    missingId: {
      id = R.id.ver117_checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ver117_iv_image;
      Ver117AdapterImageView image = (Ver117AdapterImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ver117_iv_video_logo;
      ImageView videoLogo = (ImageView) rootView.findViewById(id);
      if (videoLogo == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a ConstraintLayout.
      return new MultimediaItemBinding((ConstraintLayout) rootView, checkBox, image, videoLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
