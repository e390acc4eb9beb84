/*
 * Holds typed references to the root linear layout, its child views and two nested bindings of the
 * lay_ver117activity_play layout. inflate and inflateAttach both finish in bind, which walks the
 * ids in a fixed order. It hands the rg_ptz and rg_stream subtrees to PtzControlBinding2 and
 * QualityControlBinding, and returns an instance only when every lookup succeeds. Otherwise it
 * throws with the resource name of the first id that was not found. All fields are final and
 * assigned once by the private constructor, which only bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.IxraVia.TsCustomplay.Ver117PlayLayout;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * View binding for the lay_ver117activity_play layout.
 */
public final class PlayBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final android.widget.ImageButton btnTalkPressLand;
  /**
   * Found under btnver117record. ver117RecordButton is a different view, found under
   * ver117_ver117_btn_record, and both are required.
   */
  @NonNull
  public final android.widget.ImageButton btnRecord;
  /**
   * Found under btnver117snap, separate from ver117SnapButton, which comes from
   * ver117_ver117_btn_snap.
   */
  @NonNull
  public final android.widget.ImageButton btnSnap;
  @NonNull
  public final android.widget.LinearLayout llBtnSetting;
  @NonNull
  public final android.widget.LinearLayout llLandControlLayout1;
  /**
   * Despite the ll_ prefix of its id, this is held as the custom relative layout, so the view
   * under ll_land_control_layout2 must be of that class.
   */
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout landControlLayout2;
  @NonNull
  public final android.widget.LinearLayout llTalkPressLand;
  @NonNull
  public final android.widget.ImageButton playPtzButton;
  @NonNull
  public final android.widget.ImageButton playSoundButton;
  @NonNull
  public final android.widget.ImageButton playStreamButton;
  @NonNull
  public final android.widget.ImageButton cloudTalkButton;
  /**
   * Nested binding built by PtzControlBinding2.bind from the subtree under rg_ptz rather than from
   * this layout's root.
   */
  @NonNull
  public final PtzControlBinding2 ptzGroup;
  /**
   * Nested binding built by QualityControlBinding.bind from the subtree under rg_stream.
   */
  @NonNull
  public final QualityControlBinding streamGroup;
  @NonNull
  public final android.widget.TextView warningText;
  @NonNull
  public final android.widget.ImageButton backButton;
  @NonNull
  public final android.widget.ImageButton audioButton;
  /**
   * An ImageView matched to ver117_btn_setting, while llBtnSetting is the separate container found
   * under ll_btn_setting.
   */
  @NonNull
  public final android.widget.ImageView settingButton;
  @NonNull
  public final android.widget.ImageButton btnTalk;
  @NonNull
  public final android.widget.LinearLayout centerMenu;
  /**
   * Typed as plain View, so the lookup for ver117_center_menu_bottom_line accepts any view class.
   */
  @NonNull
  public final View centerMenuBottomLine;
  @NonNull
  public final android.widget.ImageButton exitFullScreenButton;
  @NonNull
  public final android.widget.ImageButton fullScreenButton;
  @NonNull
  public final android.widget.LinearLayout menuLayout;
  @NonNull
  public final com.IxraVia.TsCustomplay.Ver117PlayLayout playLayout;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117TextView titleText;
  @NonNull
  public final com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout titleLayout;
  /**
   * Assigned from the constructor parameter btnRecordAlt, and ver117SnapButton likewise from
   * btnSnapAlt.
   */
  @NonNull
  public final android.widget.ImageButton ver117RecordButton;
  @NonNull
  public final android.widget.ImageButton ver117SnapButton;

  /**
   * The parameters follow the order of the lookups in bind, and bind passes its locals in that
   * same order. Swapping two arguments of equal type would compile but store the wrong views.
   */
  private PlayBinding(@NonNull LinearLayout rootLayout, @NonNull android.widget.ImageButton btnTalkPressLand, @NonNull android.widget.ImageButton btnRecord, @NonNull android.widget.ImageButton btnSnap, @NonNull android.widget.LinearLayout llBtnSetting, @NonNull android.widget.LinearLayout llLandControlLayout1, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout landControlLayout2, @NonNull android.widget.LinearLayout llTalkPressLand, @NonNull android.widget.ImageButton playPtzButton, @NonNull android.widget.ImageButton playSoundButton, @NonNull android.widget.ImageButton playStreamButton, @NonNull android.widget.ImageButton cloudTalkButton, @NonNull PtzControlBinding2 ptzGroup, @NonNull QualityControlBinding streamGroup, @NonNull android.widget.TextView warningText, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.ImageButton audioButton, @NonNull android.widget.ImageView settingButton, @NonNull android.widget.ImageButton btnTalk, @NonNull android.widget.LinearLayout centerMenu, @NonNull View centerMenuBottomLine, @NonNull android.widget.ImageButton exitFullScreenButton, @NonNull android.widget.ImageButton fullScreenButton, @NonNull android.widget.LinearLayout menuLayout, @NonNull com.IxraVia.TsCustomplay.Ver117PlayLayout playLayout, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117TextView titleText, @NonNull com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout titleLayout, @NonNull android.widget.ImageButton btnRecordAlt, @NonNull android.widget.ImageButton btnSnapAlt) {
    this.rootLayout = rootLayout;
    this.btnTalkPressLand = btnTalkPressLand;
    this.btnRecord = btnRecord;
    this.btnSnap = btnSnap;
    this.llBtnSetting = llBtnSetting;
    this.llLandControlLayout1 = llLandControlLayout1;
    this.landControlLayout2 = landControlLayout2;
    this.llTalkPressLand = llTalkPressLand;
    this.playPtzButton = playPtzButton;
    this.playSoundButton = playSoundButton;
    this.playStreamButton = playStreamButton;
    this.cloudTalkButton = cloudTalkButton;
    this.ptzGroup = ptzGroup;
    this.streamGroup = streamGroup;
    this.warningText = warningText;
    this.backButton = backButton;
    this.audioButton = audioButton;
    this.settingButton = settingButton;
    this.btnTalk = btnTalk;
    this.centerMenu = centerMenu;
    this.centerMenuBottomLine = centerMenuBottomLine;
    this.exitFullScreenButton = exitFullScreenButton;
    this.fullScreenButton = fullScreenButton;
    this.menuLayout = menuLayout;
    this.playLayout = playLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.ver117RecordButton = btnRecordAlt;
    this.ver117SnapButton = btnSnapAlt;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params and unattached.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static PlayBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can supply layout params while
    // attachment is done only by the addView call below.
    View root = inflater.inflate(R.layout.lay_ver117activity_play, parent, false);
    // With attachToParent true, parent must be non-null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBinding bind(@NonNull View view) {
    // id is reassigned before every lookup, so whichever one breaks out leaves its own id here for
    // the message at the end.
    int id = R.id.btn_talk_press_land;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // If a matching id belongs to an incompatible class, this generic assignment throws
      // ClassCastException instead of breaking out.
      ImageButton btnTalkPressLand = view.findViewById(id);
      if (btnTalkPressLand == null) break missingId;

      id = R.id.btnver117record;
      ImageButton btnRecord = view.findViewById(id);
      if (btnRecord == null) break missingId;

      id = R.id.btnver117snap;
      ImageButton btnSnap = view.findViewById(id);
      if (btnSnap == null) break missingId;

      id = R.id.ll_btn_setting;
      LinearLayout llBtnSetting = view.findViewById(id);
      if (llBtnSetting == null) break missingId;

      id = R.id.ll_land_control_layout1;
      LinearLayout llLandControlLayout1 = view.findViewById(id);
      if (llLandControlLayout1 == null) break missingId;

      id = R.id.ll_land_control_layout2;
      BaseVer117RelativeLayout landControlLayout2 = view.findViewById(id);
      if (landControlLayout2 == null) break missingId;

      id = R.id.ll_talk_press_land;
      LinearLayout llTalkPressLand = view.findViewById(id);
      if (llTalkPressLand == null) break missingId;

      id = R.id.playviewver117cloud_ptz;
      ImageButton playPtzButton = view.findViewById(id);
      if (playPtzButton == null) break missingId;

      id = R.id.playviewver117cloud_sound;
      ImageButton playSoundButton = view.findViewById(id);
      if (playSoundButton == null) break missingId;

      id = R.id.playviewver117cloud_stream;
      ImageButton playStreamButton = view.findViewById(id);
      if (playStreamButton == null) break missingId;

      id = R.id.playviewver117cloud_talk;
      ImageButton cloudTalkButton = view.findViewById(id);
      if (cloudTalkButton == null) break missingId;

      // Child bindings for the included layouts
      id = R.id.rg_ptz;
      // Only the presence of rg_ptz is checked here. The nested bind does its own lookups inside
      // ptzView, and anything it throws leaves this method uncaught and without the message below.
      View ptzView = view.findViewById(id);
      if (ptzView == null) break missingId;
      PtzControlBinding2 ptzGroup = PtzControlBinding2.bind(ptzView);

      id = R.id.rg_stream;
      View streamView = view.findViewById(id);
      // Example: if rg_ptz is found but rg_stream is absent, id holds R.id.rg_stream at this
      // break, and that is the name reported.
      if (streamView == null) break missingId;
      QualityControlBinding streamGroup = QualityControlBinding.bind(streamView);

      id = R.id.tv_warning;
      TextView warningText = view.findViewById(id);
      if (warningText == null) break missingId;

      id = R.id.ver117_back_btn;
      ImageButton backButton = view.findViewById(id);
      if (backButton == null) break missingId;

      id = R.id.ver117_btn_audio;
      ImageButton audioButton = view.findViewById(id);
      if (audioButton == null) break missingId;

      id = R.id.ver117_btn_setting;
      ImageView settingButton = view.findViewById(id);
      if (settingButton == null) break missingId;

      id = R.id.ver117_btn_talk;
      ImageButton btnTalk = view.findViewById(id);
      if (btnTalk == null) break missingId;

      id = R.id.ver117_center_menu;
      LinearLayout centerMenu = view.findViewById(id);
      if (centerMenu == null) break missingId;

      id = R.id.ver117_center_menu_bottom_line;
      View centerMenuBottomLine = view.findViewById(id);
      if (centerMenuBottomLine == null) break missingId;

      id = R.id.ver117_ib_exit_full_screen;
      ImageButton exitFullScreenButton = view.findViewById(id);
      if (exitFullScreenButton == null) break missingId;

      id = R.id.ver117_iv_full_screen;
      ImageButton fullScreenButton = view.findViewById(id);
      if (fullScreenButton == null) break missingId;

      id = R.id.ver117_ll_menu;
      LinearLayout menuLayout = view.findViewById(id);
      if (menuLayout == null) break missingId;

      id = R.id.ver117_playLayout;
      // The player layout is looked up like any other child and must be of the Ver117PlayLayout
      // class to pass the assignment.
      Ver117PlayLayout playLayout = view.findViewById(id);
      if (playLayout == null) break missingId;

      id = R.id.ver117_title;
      BaseVer117TextView titleText = view.findViewById(id);
      if (titleText == null) break missingId;

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = view.findViewById(id);
      if (titleLayout == null) break missingId;

      id = R.id.ver117_ver117_btn_record;
      ImageButton btnRecordAlt = view.findViewById(id);
      // This id differs from btnver117record, looked up earlier, so a layout with only one of the
      // two record buttons fails to bind.
      if (btnRecordAlt == null) break missingId;

      id = R.id.ver117_ver117_btn_snap;
      ImageButton btnSnapAlt = view.findViewById(id);
      if (btnSnapAlt == null) break missingId;

      // The root is cast to LinearLayout last, after all lookups, so a root of another type raises
      // ClassCastException here rather than the missing-view error.
      return new PlayBinding((LinearLayout) view, btnTalkPressLand, btnRecord, btnSnap, llBtnSetting, llLandControlLayout1, landControlLayout2, llTalkPressLand, playPtzButton, playSoundButton, playStreamButton, cloudTalkButton, ptzGroup, streamGroup, warningText, backButton, audioButton, settingButton, btnTalk, centerMenu, centerMenuBottomLine, exitFullScreenButton, fullScreenButton, menuLayout, playLayout, titleText, titleLayout, btnRecordAlt, btnSnapAlt);
    }
    // Example: if tv_warning is absent, every earlier lookup and both nested binds succeed, and
    // the break leaves id equal to R.id.tv_warning. getResourceName expands that id into its
    // package:type/entry name for the message.
    String resourceName = view.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
