/*
 * Wraps the view tree of layout lay_ver117mydialog2: a BaseVer117RelativeLayout root holding two
 * more layouts of that class, two text views and two buttons. Each inflate overload ends in bind.
 * bind looks up the six ids in order and constructs the binding only when all are found; otherwise
 * it throws NullPointerException with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LayVer117mydialog2Binding implements ViewBinding {
  /**
   * Same class as center and top but a different view: the root itself rather than a descendant
   * found by id.
   */
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final BaseVer117RelativeLayout center;

  @NonNull
  public final BaseVer117TextView message;

  /**
   * Filled from id ver117_negativeButton, and positiveButton from ver117_positiveButton; these ids
   * use camel case, unlike the underscore ids of the other fields.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout top;

  private LayVer117mydialog2Binding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull BaseVer117RelativeLayout ver117Center, @NonNull BaseVer117TextView ver117Message,
      @NonNull Button ver117NegativeButton, @NonNull Button ver117PositiveButton,
      @NonNull BaseVer117TextView ver117Title, @NonNull BaseVer117RelativeLayout ver117Top) {
    this.rootView = rootView;
    this.center = ver117Center;
    this.message = ver117Message;
    this.negativeButton = ver117NegativeButton;
    this.positiveButton = ver117PositiveButton;
    this.title = ver117Title;
    this.top = ver117Top;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVer117mydialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVer117mydialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.lay_ver117mydialog2, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVer117mydialog2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Containers come first, then texts and buttons. If ver117_message is missing, id is
    // R.id.ver117_message at the break and neither button is looked up.
    missingId: {
      id = R.id.ver117_center;
      BaseVer117RelativeLayout ver117Center = rootView.findViewById(id);
      if (ver117Center == null) {
        break missingId;
      }

      id = R.id.ver117_message;
      BaseVer117TextView ver117Message = rootView.findViewById(id);
      if (ver117Message == null) {
        break missingId;
      }

      id = R.id.ver117_negativeButton;
      Button ver117NegativeButton = rootView.findViewById(id);
      if (ver117NegativeButton == null) {
        break missingId;
      }

      id = R.id.ver117_positiveButton;
      Button ver117PositiveButton = rootView.findViewById(id);
      if (ver117PositiveButton == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView ver117Title = rootView.findViewById(id);
      if (ver117Title == null) {
        break missingId;
      }

      id = R.id.ver117_top;
      BaseVer117RelativeLayout ver117Top = rootView.findViewById(id);
      if (ver117Top == null) {
        break missingId;
      }

      // A root element of another class fails this cast with ClassCastException, even though
      // center and top share its type.
      return new LayVer117mydialog2Binding((BaseVer117RelativeLayout) rootView, ver117Center,
          ver117Message, ver117NegativeButton, ver117PositiveButton, ver117Title, ver117Top);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
