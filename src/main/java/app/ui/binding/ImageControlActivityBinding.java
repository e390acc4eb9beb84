/*
 * Gives typed access to the views of the image control screen layout: a back button, a title bar,
 * three LinearLayout rows and four SwitchCompat toggles. inflate builds the tree and passes it to
 * bind, which finds each view by ID in a fixed order. It abandons the whole binding at the first
 * ID it cannot find, and only then constructs the object through the private constructor. The root
 * must be a LinearLayout, since bind casts it for both the constructor and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ImageControlActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout llAntiFlicker;

  @NonNull
  public final LinearLayout llFlip;

  @NonNull
  public final LinearLayout llInversion;

  @NonNull
  public final SwitchCompat switchAntiFlicker;

  @NonNull
  public final SwitchCompat switchInversion;

  @NonNull
  public final SwitchCompat switchMirrorFlip;

  @NonNull
  public final SwitchCompat switchPictureFlip;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * Private, so bind is the only way to get an instance, and every field it stores has already
   * been checked for null.
   */
  private ImageControlActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BackBtn,
      @NonNull LinearLayout ver117LlAntiFlicker, @NonNull LinearLayout ver117LlFlip,
      @NonNull LinearLayout ver117LlInversion, @NonNull SwitchCompat ver117SwitchAntiFlicker,
      @NonNull SwitchCompat ver117SwitchInversion, @NonNull SwitchCompat ver117SwitchMirrorFlip,
      @NonNull SwitchCompat ver117SwitchPictureFlip, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.llAntiFlicker = ver117LlAntiFlicker;
    this.llFlip = ver117LlFlip;
    this.llInversion = ver117LlInversion;
    this.switchAntiFlicker = ver117SwitchAntiFlicker;
    this.switchInversion = ver117SwitchInversion;
    this.switchMirrorFlip = ver117SwitchMirrorFlip;
    this.switchPictureFlip = ver117SwitchPictureFlip;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is neither
   * attached nor given layout params from a container.
   */
  @NonNull
  public static ImageControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater. With attachToParent true
    // and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_ver117activity_image_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageControlActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ver117_back_btn;
      // findViewById searches rootView and all its descendants. If the view found has another
      // type, the assignment to ImageButton throws ClassCastException instead of reaching the null
      // check.
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ver117_ll_anti_flicker;
      LinearLayout llAntiFlicker = rootView.findViewById(id);
      if (llAntiFlicker == null) {
        break missingId;
      }

      id = R.id.ver117_ll_flip;
      LinearLayout llFlip = rootView.findViewById(id);
      if (llFlip == null) {
        break missingId;
      }

      id = R.id.ver117_ll_inversion;
      LinearLayout llInversion = rootView.findViewById(id);
      if (llInversion == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported. If both ver117_switch_anti_flicker and
      // ver117_switch_inversion are absent, the error names only ver117_switch_anti_flicker.
      id = R.id.ver117_switch_anti_flicker;
      SwitchCompat switchAntiFlicker = rootView.findViewById(id);
      if (switchAntiFlicker == null) {
        break missingId;
      }

      id = R.id.ver117_switch_inversion;
      SwitchCompat switchInversion = rootView.findViewById(id);
      if (switchInversion == null) {
        break missingId;
      }

      id = R.id.ver117_switch_mirror_flip;
      SwitchCompat switchMirrorFlip = rootView.findViewById(id);
      if (switchMirrorFlip == null) {
        break missingId;
      }

      id = R.id.ver117_switch_picture_flip;
      SwitchCompat switchPictureFlip = rootView.findViewById(id);
      if (switchPictureFlip == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups pass, so a wrong root type
      // surfaces last.
      return new ImageControlActivityBinding((LinearLayout) rootView, backBtn, llAntiFlicker,
          llFlip, llInversion, switchAntiFlicker, switchInversion, switchMirrorFlip,
          switchPictureFlip, title, titleLayout);
    }
    // getResourceName turns the int ID back into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
