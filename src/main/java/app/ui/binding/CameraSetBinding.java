/*
 * Gives typed access to the views of the camera settings layout: the back button, the title bar
 * and five row containers. Both inflate methods inflate that layout without attaching it and pass
 * the root to bind. A caller that already has an inflated root can call bind directly. bind looks
 * up each child by id in a fixed order and calls the private constructor only when all of them are
 * found, so every public field of a constructed instance is non-null. The fields are final and set
 * once, and the object holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class CameraSetBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout commonAlarmLayout;

  @NonNull
  public final LinearLayout modifyNameLayout;

  @NonNull
  public final LinearLayout videoAdvanceSettingLayout;

  @NonNull
  public final LinearLayout videoImageControlLayout;

  @NonNull
  public final LinearLayout videoPlanLayout;

  @NonNull
  public final BaseVer117TextView titleView;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private CameraSetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BackBtn,
      @NonNull LinearLayout ver117LlCommonAlarm, @NonNull LinearLayout ver117LlModifyName,
      @NonNull LinearLayout ver117LlVideoAdvanceSetting,
      @NonNull LinearLayout ver117LlVideoImageControl,
      @NonNull LinearLayout ver117LlVideoPlan, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.backButton = ver117BackBtn;
    this.commonAlarmLayout = ver117LlCommonAlarm;
    this.modifyNameLayout = ver117LlModifyName;
    this.videoAdvanceSettingLayout = ver117LlVideoAdvanceSetting;
    this.videoImageControlLayout = ver117LlVideoImageControl;
    this.videoPlanLayout = ver117LlVideoPlan;
    this.titleView = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root matching layout params, but attachToRoot is
    // always false, so the returned view is the layout root that bind needs. Attaching happens
    // below through addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117activity_camera_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the view that was missing.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the exception
    // below. Only a block that runs to its end returns normally.
    missingId: {
      id = R.id.ver117_back_btn;
      // findViewById searches rootView and its descendants. A view under this id that is not an
      // ImageButton makes the assignment throw ClassCastException instead of yielding null.
      ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_ll_common_alarm;
      LinearLayout ver117LlCommonAlarm = rootView.findViewById(R.id.ver117_ll_common_alarm);
      if (ver117LlCommonAlarm == null) {
        break missingId;
      }

      id = R.id.ver117_ll_modify_name;
      LinearLayout ver117LlModifyName = rootView.findViewById(R.id.ver117_ll_modify_name);
      if (ver117LlModifyName == null) {
        break missingId;
      }

      id = R.id.ver117_ll_video_advance_setting;
      LinearLayout ver117LlVideoAdvanceSetting = rootView.findViewById(R.id.ver117_ll_video_advance_setting);
      if (ver117LlVideoAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.ver117_ll_video_image_control;
      LinearLayout ver117LlVideoImageControl = rootView.findViewById(R.id.ver117_ll_video_image_control);
      if (ver117LlVideoImageControl == null) {
        break missingId;
      }

      id = R.id.ver117_ll_video_plan;
      LinearLayout ver117LlVideoPlan = rootView.findViewById(R.id.ver117_ll_video_plan);
      if (ver117LlVideoPlan == null) {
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

      return new CameraSetBinding((LinearLayout) rootView, ver117BackBtn, ver117LlCommonAlarm,
          ver117LlModifyName, ver117LlVideoAdvanceSetting, ver117LlVideoImageControl,
          ver117LlVideoPlan, ver117Title, ver117TitleLayout);
    }
    // Example: if the back button and common alarm row are found but ver117_ll_modify_name is
    // absent, id holds R.id.ver117_ll_modify_name here. The message then ends with that id's full
    // resource name, and only this first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
