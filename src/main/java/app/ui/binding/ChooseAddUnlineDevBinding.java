/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes eleven of its views as final
 * fields, so callers reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind. Both paths end in bind,
 * which resolves every view by ID and only then calls the private constructor. A binding therefore
 * exists only when every view was found; a missing one aborts with a NullPointerException naming
 * the absent resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/** @noinspection ALL*/
public final class ChooseAddUnlineDevBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and handed out through getRoot. bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ConstraintLayout apConnectLayout;

  @NonNull
  public final ConstraintLayout addLineDevLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ConstraintLayout qrSetNetLayout;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ChooseAddUnlineDevBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView nextImage, @NonNull ConstraintLayout apConnectLayout,
      @NonNull ConstraintLayout addLineDevLayout, @NonNull ImageButton backButton,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ConstraintLayout qrSetNetLayout, @NonNull BaseVer117TextView titleText,
      @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.nextImage = nextImage;
    this.apConnectLayout = apConnectLayout;
    this.addLineDevLayout = addLineDevLayout;
    this.backButton = backButton;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.qrSetNetLayout = qrSetNetLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddUnlineDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddUnlineDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so a non-null parent only supplies layout params for the
    // root. Attaching is done below so that bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.lay_ver117activity_choose_add_unline_dev, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddUnlineDevBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id holding the ID of the view that was just not found, and the code after
    // the block turns that ID into a name.
    missingId: {
      id = R.id.img_arrow;
      // findViewById searches rootView and its descendants. If the view with this ID has a
      // different type, the cast throws ClassCastException instead of the view being reported as
      // missing.
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView nextImage = (ImageView) rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.ver117_AP_connect;
      ConstraintLayout apConnectLayout = (ConstraintLayout) rootView.findViewById(id);
      if (apConnectLayout == null) {
        break missingId;
      }

      id = R.id.ver117_add_line_dev;
      ConstraintLayout addLineDevLayout = (ConstraintLayout) rootView.findViewById(id);
      if (addLineDevLayout == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ver117_imageView3;
      ImageView image3 = (ImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ver117_imageView4;
      ImageView image4 = (ImageView) rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.ver117_imageView5;
      ImageView image5 = (ImageView) rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.ver117_qr_set_net;
      ConstraintLayout qrSetNetLayout = (ConstraintLayout) rootView.findViewById(id);
      if (qrSetNetLayout == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView titleText = (BaseVer117TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the bound view itself to
      // be a LinearLayout.
      return new ChooseAddUnlineDevBinding((LinearLayout) rootView, arrowImage, nextImage,
          apConnectLayout, addLineDevLayout, backButton, image3, image4, image5, qrSetNetLayout,
          titleText, titleLayout);
    }
    // For example, if the view with ID img_next is absent, id still holds R.id.img_next here and
    // the message ends with its resource name in the form package:id/img_next. getResourceName
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
