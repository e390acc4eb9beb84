/*
 * Gives typed access to the views of a barcode-capture layout: a ConstraintLayout root plus six
 * child views, among them a DecoratedBarcodeView and a ViewfinderView. Both inflate overloads
 * inflate the layout detached and pass its root to bind. bind looks up every child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. A built
 * instance never changes; callers use its public final fields for the children and getRoot for the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class CustomCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseVer117TextView addManualButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final ViewfinderView viewfinderView;

  private CustomCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseVer117TextView addManualButton, @NonNull ImageView backButton,
      @NonNull Button flashButton, @NonNull DecoratedBarcodeView barcodeView,
      @NonNull BaseVer117RelativeLayout titleLayout, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.addManualButton = addManualButton;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.barcodeView = barcodeView;
    this.titleLayout = titleLayout;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; any attaching is done afterwards by addView, so bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.lay_ver117activity_custom_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCaptureBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break reaches the error path with id
    // holding the first view not found. For example, if btn_add_manual resolves but
    // ver117_back_btn does not, the message names ver117_back_btn and the later ids are never
    // checked.
    missingId: {
      id = R.id.btn_add_manual;
      BaseVer117TextView addManualButton = rootView.findViewById(id);
      if (addManualButton == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ver117_bt_flash;
      Button flashButton = rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.ver117_decoratedBarcodeView;
      DecoratedBarcodeView barcodeView = rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.ver117_layout_title;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ver117_zxing_viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // ConstraintLayout.
      return new CustomCaptureBinding((ConstraintLayout) rootView, addManualButton, backButton,
          flashButton, barcodeView, titleLayout, viewfinderView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
