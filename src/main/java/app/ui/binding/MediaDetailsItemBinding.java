/*
 * Binds the lay_ver117item_media_details layout, a ConstraintLayout holding a play ImageButton and
 * a PhotoView from the PhotoView library. inflate creates the tree and delegates to bind, which
 * returns a binding only when both children are found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.beldevo.R;

public final class MediaDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final PhotoView photoView;

  private MediaDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ver117IbPlay, @NonNull PhotoView ver117PhotoView) {
    this.rootView = rootView;
    this.playButton = ver117IbPlay;
    this.photoView = ver117PhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static MediaDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView instead of the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117item_media_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDetailsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ver117_ib_play;
      ImageButton ver117IbPlay = rootView.findViewById(id);
      if (ver117IbPlay == null) {
        break missingId;
      }

      id = R.id.ver117_photoView;
      // The result is cast by the assignment, so a view with this id that is not a PhotoView fails
      // with ClassCastException rather than the missing-view exception.
      PhotoView ver117PhotoView = rootView.findViewById(id);
      if (ver117PhotoView == null) {
        break missingId;
      }

      return new MediaDetailsItemBinding((ConstraintLayout) rootView, ver117IbPlay, ver117PhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
