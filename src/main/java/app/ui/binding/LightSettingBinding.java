/*
 * Gives typed access to the views of the light settings layout. These are a confirm button, the
 * back button and title bar, several grouping rows, five spinners, two seek bars, and text views
 * for night start and end times, brightness and light time. Both inflate methods inflate that
 * layout detached and pass the root to bind. bind looks up all twenty-five child views in a fixed
 * order and calls the private constructor only when each one is found, so callers can read any
 * public field without null checks. Nothing here reads or stores setting values; the class only
 * wires views to fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LightSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. It is not looked up by id, so its own id is
   * never checked.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by btn_sure, the first check in bind. If this view is missing, no other view is
   * searched.
   */
  @NonNull
  public final Button sureButton;

  /**
   * The seven fields from here to photosensitiveLayout use ids beginning with fl_ but are typed
   * LinearLayout. A layout that puts one of those ids on a different view class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flashLightModelLayout;

  @NonNull
  public final LinearLayout lightBrightnessLayout;

  @NonNull
  public final LinearLayout lightEnableLayout;

  @NonNull
  public final LinearLayout lightTypeLayout;

  @NonNull
  public final LinearLayout nightTimeLayout;

  @NonNull
  public final LinearLayout openTimeLayout;

  @NonNull
  public final LinearLayout photosensitiveLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout nightEndTimeLayout;

  @NonNull
  public final LinearLayout nightStartTimeLayout;

  /**
   * Each spinner lookup is assigned to AppCompatSpinner, so a view of another class under one of
   * these ids fails the cast in bind.
   */
  @NonNull
  public final AppCompatSpinner flashLightSpinner;

  @NonNull
  public final AppCompatSpinner lightEnableSpinner;

  @NonNull
  public final AppCompatSpinner lightPanelSpinner;

  @NonNull
  public final AppCompatSpinner photosensitiveSpinner;

  @NonNull
  public final AppCompatSpinner nightTimeSpinner;

  @NonNull
  public final BaseVer117TextView nightEndTimeView;

  @NonNull
  public final BaseVer117TextView nightStartTimeView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SeekBar lightSeekBar;

  @NonNull
  public final SeekBar lightBrightnessSeekBar;

  @NonNull
  public final BaseVer117TextView titleView;

  /**
   * 标题布局
   */
  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView lightBrightnessView;

  @NonNull
  public final BaseVer117TextView lightTimeView;

  /**
   * Parameters arrive in the same order that bind looks the views up. Many share a type, so adding
   * or moving a view means keeping this list, the assignments and the call in bind aligned.
   * Otherwise fields get swapped with no compile error.
   */
  private LightSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout flFlashLightModel, @NonNull LinearLayout flLightBrightness,
      @NonNull LinearLayout flLightEnable, @NonNull LinearLayout flLightType,
      @NonNull LinearLayout flNightTime, @NonNull LinearLayout flOpenTime,
      @NonNull LinearLayout flPhotosensitive, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNightEndTime, @NonNull LinearLayout llNightStartTime,
      @NonNull AppCompatSpinner spFlashLight, @NonNull AppCompatSpinner spLightEnable,
      @NonNull AppCompatSpinner spLightPanel, @NonNull AppCompatSpinner spLightPhotosensitive,
      @NonNull AppCompatSpinner spNightTime, @NonNull BaseVer117TextView tvNightEndTime,
      @NonNull BaseVer117TextView tvNightStartTime, @NonNull ImageButton ver117BackBtn,
      @NonNull SeekBar ver117SeekbarLight, @NonNull SeekBar ver117SeekbarLightBrightness,
      @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout,
      @NonNull BaseVer117TextView ver117TvLightBrightness,
      @NonNull BaseVer117TextView ver117TvLightTime) {
    this.rootView = rootView;
    this.sureButton = btnSure;
    this.flashLightModelLayout = flFlashLightModel;
    this.lightBrightnessLayout = flLightBrightness;
    this.lightEnableLayout = flLightEnable;
    this.lightTypeLayout = flLightType;
    this.nightTimeLayout = flNightTime;
    this.openTimeLayout = flOpenTime;
    this.photosensitiveLayout = flPhotosensitive;
    this.contentLayout = llContent;
    this.nightEndTimeLayout = llNightEndTime;
    this.nightStartTimeLayout = llNightStartTime;
    this.flashLightSpinner = spFlashLight;
    this.lightEnableSpinner = spLightEnable;
    this.lightPanelSpinner = spLightPanel;
    this.photosensitiveSpinner = spLightPhotosensitive;
    this.nightTimeSpinner = spNightTime;
    this.nightEndTimeView = tvNightEndTime;
    this.nightStartTimeView = tvNightStartTime;
    this.backButton = ver117BackBtn;
    this.lightSeekBar = ver117SeekbarLight;
    this.lightBrightnessSeekBar = ver117SeekbarLightBrightness;
    this.titleView = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.lightBrightnessView = ver117TvLightBrightness;
    this.lightTimeView = ver117TvLightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

 @NonNull
  public static LightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts, while the
    // parent still lets the inflater create matching layout params. A true attachToParent requires
    // a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightSettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. It is set before every findViewById so the code after
    // the block can name the missing view.
    int id;
    // Any break leaves this block and skips the return. Control therefore reaches the exception
    // only when a view is missing.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_flash_light_model;
      LinearLayout flFlashLightModel = rootView.findViewById(R.id.fl_flash_light_model);
      if (flFlashLightModel == null) {
        break missingId;
      }

      id = R.id.fl_light_brightness;
      LinearLayout flLightBrightness = rootView.findViewById(R.id.fl_light_brightness);
      if (flLightBrightness == null) {
        break missingId;
      }

      id = R.id.fl_light_enable;
      LinearLayout flLightEnable = rootView.findViewById(R.id.fl_light_enable);
      if (flLightEnable == null) {
        break missingId;
      }

      id = R.id.fl_light_type;
      LinearLayout flLightType = rootView.findViewById(R.id.fl_light_type);
      if (flLightType == null) {
        break missingId;
      }

      id = R.id.fl_night_time;
      LinearLayout flNightTime = rootView.findViewById(R.id.fl_night_time);
      if (flNightTime == null) {
        break missingId;
      }

      id = R.id.fl_open_time;
      LinearLayout flOpenTime = rootView.findViewById(R.id.fl_open_time);
      if (flOpenTime == null) {
        break missingId;
      }

      id = R.id.fl_photosensitive;
      LinearLayout flPhotosensitive = rootView.findViewById(R.id.fl_photosensitive);
      if (flPhotosensitive == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_night_end_time;
      LinearLayout llNightEndTime = rootView.findViewById(R.id.ll_night_end_time);
      if (llNightEndTime == null) {
        break missingId;
      }

      id = R.id.ll_night_start_time;
      LinearLayout llNightStartTime = rootView.findViewById(R.id.ll_night_start_time);
      if (llNightStartTime == null) {
        break missingId;
      }

      id = R.id.sp_flash_light;
      AppCompatSpinner spFlashLight = rootView.findViewById(R.id.sp_flash_light);
      if (spFlashLight == null) {
        break missingId;
      }

      id = R.id.sp_light_enable;
      AppCompatSpinner spLightEnable = rootView.findViewById(R.id.sp_light_enable);
      if (spLightEnable == null) {
        break missingId;
      }

      id = R.id.sp_light_panel;
      AppCompatSpinner spLightPanel = rootView.findViewById(R.id.sp_light_panel);
      if (spLightPanel == null) {
        break missingId;
      }

      id = R.id.sp_light_photosensitive;
      AppCompatSpinner spLightPhotosensitive = rootView.findViewById(R.id.sp_light_photosensitive);
      if (spLightPhotosensitive == null) {
        break missingId;
      }

      id = R.id.sp_night_time;
      AppCompatSpinner spNightTime = rootView.findViewById(R.id.sp_night_time);
      if (spNightTime == null) {
        break missingId;
      }

      id = R.id.tv_night_end_time;
      BaseVer117TextView tvNightEndTime = rootView.findViewById(R.id.tv_night_end_time);
      if (tvNightEndTime == null) {
        break missingId;
      }

      id = R.id.tv_night_start_time;
      BaseVer117TextView tvNightStartTime = rootView.findViewById(R.id.tv_night_start_time);
      if (tvNightStartTime == null) {
        break missingId;
      }

      // The back button, title and title layout ids also appear in other layouts. Each binding
      // searches only its own root, so the same ids resolve to this screen's views.
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_seekbar_light;
      SeekBar ver117SeekbarLight = rootView.findViewById(R.id.ver117_seekbar_light);
      if (ver117SeekbarLight == null) {
        break missingId;
      }

      id = R.id.ver117_seekbar_light_brightness;
      SeekBar ver117SeekbarLightBrightness = rootView.findViewById(R.id.ver117_seekbar_light_brightness);
      if (ver117SeekbarLightBrightness == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView ver117Title = rootView.findViewById(R.id.ver117_title);
      if (ver117Title == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(R.id.ver117_title_layout);
      if (ver117TitleLayout == null) {
        break missingId;
      }

      id = R.id.ver117_tv_light_brightness;
      BaseVer117TextView ver117TvLightBrightness = rootView.findViewById(R.id.ver117_tv_light_brightness);
      if (ver117TvLightBrightness == null) {
        break missingId;
      }

      id = R.id.ver117_tv_light_time;
      BaseVer117TextView ver117TvLightTime = rootView.findViewById(R.id.ver117_tv_light_time);
      if (ver117TvLightTime == null) {
        break missingId;
      }

      // Reached only when all twenty-five views were found. The argument order must match the
      // constructor's parameter order exactly.
      return new LightSettingBinding((LinearLayout) rootView, btnSure, flFlashLightModel,
          flLightBrightness, flLightEnable, flLightType, flNightTime, flOpenTime,
          flPhotosensitive, llContent, llNightEndTime, llNightStartTime, spFlashLight,
          spLightEnable, spLightPanel, spLightPhotosensitive, spNightTime, tvNightEndTime,
          tvNightStartTime, ver117BackBtn, ver117SeekbarLight, ver117SeekbarLightBrightness,
          ver117Title, ver117TitleLayout, ver117TvLightBrightness, ver117TvLightTime);
    }
    // Example: if every view up to sp_light_panel exists but sp_light_photosensitive does not, id
    // equals R.id.sp_light_photosensitive here. The thrown message ends with that id's resource
    // name, and the remaining ten views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
