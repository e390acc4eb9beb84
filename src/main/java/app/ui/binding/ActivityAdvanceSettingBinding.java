/*
 * Wraps the view tree of layout activity_advance_setting: a LinearLayout root plus a back button,
 * an image, an inner LinearLayout and two title-bar views, each held in a final field. Each
 * inflate overload ends in bind. bind finds the five children by id in a fixed order, then either
 * returns a fully populated binding or throws NullPointerException naming the first absent id.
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

public final class ActivityAdvanceSettingBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from an id that carries a ver117_ prefix the field name lacks,
   * e.g. llVideoLightSetting comes from ver117_ll_video_light_setting.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llVideoLightSetting;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private ActivityAdvanceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ver117BackBtn, @NonNull ImageView ver117Icon,
      @NonNull LinearLayout ver117LlVideoLightSetting, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.icon = ver117Icon;
    this.llVideoLightSetting = ver117LlVideoLightSetting;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind
    // expects; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_advance_setting, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are passed to the constructor. With ver117_back_btn and
    // ver117_icon present but ver117_ll_video_light_setting absent, the break happens at the third
    // check and the error names that id.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_icon;
      ImageView ver117Icon = rootView.findViewById(id);
      if (ver117Icon == null) {
        break missingId;
      }

      id = R.id.ver117_ll_video_light_setting;
      LinearLayout ver117LlVideoLightSetting = rootView.findViewById(id);
      if (ver117LlVideoLightSetting == null) {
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

      // The cast requires the layout root to be a LinearLayout, matching the rootView field type.
      return new ActivityAdvanceSettingBinding((LinearLayout) rootView, ver117BackBtn, ver117Icon,
          ver117LlVideoLightSetting, ver117Title, ver117TitleLayout);
    }
    // Resolved to a readable resource name only on the failure path, so the success path does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
