/*
 * Gives typed access to the views of the light lamp layout: a close image, three radio buttons, a
 * radio group, a seek bar and a time text view. Inflating builds the view tree and calls bind,
 * which looks up each child by id in declaration order and throws naming the first absent one.
 * Otherwise the private constructor stores the root and all found views in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LightLampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose1;

  /**
   * Not a separate child: bind assigns the root view itself to this field, so it and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout layoutLightLamp;

  @NonNull
  public final RadioButton rbLight1;

  @NonNull
  public final RadioButton rbLight2;

  @NonNull
  public final RadioButton rbLight3;

  @NonNull
  public final RadioGroup rgLight;

  @NonNull
  public final SeekBar seekbarLight;

  @NonNull
  public final BaseVer117TextView tvLightTime;

  private LightLampBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose1,
      @NonNull LinearLayout layoutLightLamp, @NonNull RadioButton rbLight1,
      @NonNull RadioButton rbLight2, @NonNull RadioButton rbLight3, @NonNull RadioGroup rgLight,
      @NonNull SeekBar seekbarLight, @NonNull BaseVer117TextView tvLightTime) {
    this.rootView = rootView;
    this.ivClose1 = ivClose1;
    this.layoutLightLamp = layoutLightLamp;
    this.rbLight1 = rbLight1;
    this.rbLight2 = rbLight2;
    this.rbLight3 = rbLight3;
    this.rgLight = rgLight;
    this.seekbarLight = seekbarLight;
    this.tvLightTime = tvLightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only on request, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_ver117layout_light_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightLampBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id holding the id of the first view not found, which the code after the
    // block reports; the lookups after it are skipped.
    missingId: {
      id = R.id.ver117_iv_close1;
      ImageView ivClose1 = rootView.findViewById(id);
      if (ivClose1 == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this step cannot fail, but a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutLightLamp = (LinearLayout) rootView;

      id = R.id.ver117_rb_light1;
      RadioButton rbLight1 = rootView.findViewById(id);
      if (rbLight1 == null) {
        break missingId;
      }

      id = R.id.ver117_rb_light2;
      RadioButton rbLight2 = rootView.findViewById(id);
      if (rbLight2 == null) {
        break missingId;
      }

      id = R.id.ver117_rb_light3;
      RadioButton rbLight3 = rootView.findViewById(id);
      if (rbLight3 == null) {
        break missingId;
      }

      id = R.id.ver117_rg_light;
      RadioGroup rgLight = rootView.findViewById(id);
      if (rgLight == null) {
        break missingId;
      }

      id = R.id.ver117_seekbar_light;
      SeekBar seekbarLight = rootView.findViewById(id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.ver117_tv_light_time;
      BaseVer117TextView tvLightTime = rootView.findViewById(id);
      if (tvLightTime == null) {
        break missingId;
      }

      return new LightLampBinding((LinearLayout) rootView, ivClose1, layoutLightLamp, rbLight1,
          rbLight2, rbLight3, rgLight, seekbarLight, tvLightTime);
    }
    // The resource name of the missing id goes into the NullPointerException message. For example,
    // when only the seek bar is absent, the message carries the full name of
    // R.id.ver117_seekbar_light.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
