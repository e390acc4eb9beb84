/*
 * Wraps the view tree of layout lay_ver117activity_apset3. The tree has a LinearLayout root, four
 * step text views, a back button, an image view and two title-bar views, each held in a public
 * final field. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and call bind. bind checks the eight ids one by one and builds the binding only if all
 * are present; otherwise it throws on the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LayVer117activityApset3Binding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * tvStep1 to tvStep4 come from ids tv_step1 to tv_step4 with no prefix. The other four fields
   * come from ver117_ ids, so field and id names differ there.
   */
  @NonNull
  public final BaseVer117TextView tvStep1;

  @NonNull
  public final BaseVer117TextView tvStep2;

  @NonNull
  public final BaseVer117TextView tvStep3;

  @NonNull
  public final BaseVer117TextView tvStep4;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Holds the ImageView with id ver117_gif_config_device; its declared type is a plain ImageView,
   * so any animated content depends on how callers load it.
   */
  @NonNull
  public final ImageView gifConfigDevice;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private LayVer117activityApset3Binding(@NonNull LinearLayout rootView,
      @NonNull BaseVer117TextView tvStep1, @NonNull BaseVer117TextView tvStep2,
      @NonNull BaseVer117TextView tvStep3, @NonNull BaseVer117TextView tvStep4,
      @NonNull ImageButton ver117BackBtn, @NonNull ImageView ver117GifConfigDevice,
      @NonNull BaseVer117TextView ver117Title, @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.backBtn = ver117BackBtn;
    this.gifConfigDevice = ver117GifConfigDevice;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVer117activityApset3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVer117activityApset3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root, not the parent; that
    // root is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.lay_ver117activity_apset3, parent, false);
    // Callers that pass true must also pass a parent, since a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVer117activityApset3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The four step texts are checked first, then the title-bar views. If tv_step3 is absent, id
    // equals R.id.tv_step3 at the break, and tv_step4 and the rest are not searched.
    missingId: {
      id = R.id.tv_step1;
      BaseVer117TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      BaseVer117TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      BaseVer117TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      BaseVer117TextView tvStep4 = rootView.findViewById(id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_gif_config_device;
      ImageView ver117GifConfigDevice = rootView.findViewById(id);
      if (ver117GifConfigDevice == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView ver117Title = rootView.findViewById(id);
      if (ver117Title == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
      if (ver117TitleLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout, even
      // after all eight lookups succeed.
      return new LayVer117activityApset3Binding((LinearLayout) rootView, tvStep1, tvStep2, tvStep3,
          tvStep4, ver117BackBtn, ver117GifConfigDevice, ver117Title, ver117TitleLayout);
    }
    // Builds the message from the resource name of the id left by the break, such as the tv_step3
    // entry in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
