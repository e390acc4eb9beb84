/*
 * Connects a Ver117PlayActivity to the views of its layout and sends their events to the
 * activity's handler methods. The constructor looks up each view by resource id under one root
 * view. It stores most of them in fields of the activity and attaches listeners. Click listeners
 * forward to onViewClicked, onLandViewClick or onPtzViewClicked, and touch listeners forward to
 * onPtzTouch. Every view that gets a listener is also kept in a field of this object, because
 * unbind needs it to detach that listener after clearing the activity's fields. The binding is
 * built once on the UI thread and released by exactly one unbind call; a second call throws.
 */
package com.beldevo.application.activity.PlayView;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.IxraVia.TsCustomplay.Ver117PlayLayout;
import com.beldevo.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view reference and listener
 * set up here with a single unbind call.
 */
public class Ver117PlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and events; unbind sets it to null, and that null is how
   * unbind detects a second call.
   */
  private Ver117PlayActivity target;

  /**
   * Views that carry a listener, kept only so unbind can remove that listener. Several have no
   * matching activity field, such as fullScreenButton and every PTZ direction button, so these
   * fields hold the only reference to them.
   */
  private View talkButton;
  private View audioButton;
  private View recordButton;
  private View snapButton;
  private View settingButton;
  private View exitFullScreenButton;
  private View recordLandButton;
  private View audioLandButton;
  private View talkLandButton;
  private View mainStreamButton;
  private View subStreamButton;
  private View presetEditButton;
  private View fullScreenButton;
  private View light1Button;
  private View light2Button;
  private View light3Button;
  private View menuPtzButton;
  private View menuPresetButton;
  private View presetDeleteButton;
  private View presetCancelButton;
  private View snapLandButton;
  private View ptzLandButton;
  private View streamLandButton;
  private View closeButton;
  private View close1Button;
  private View close2Button;
  private View ptzUpButton;
  private View ptzLeftButton;
  private View ptzRightButton;
  private View ptzDownButton;
  private View ver117PtzUpButton;
  private View ver117PtzRightButton;
  private View ver117PtzDownButton;
  private View ver117PtzLeftButton;
  private View addZoomButton;
  private View addnZoomButton;
  private View addFocusButton;
  private View addnFocusButton;
  private View addApertureButton;
  private View addnApertureButton;
  private View talkPressButton;
  private View talkPressLandButton;

  /**
   * Uses the activity's decor view as the root for every lookup, so each id below must be present
   * in the window's current view tree. Call this only after the content view is set; otherwise the
   * first required lookup throws.
   */
  @UiThread
  public Ver117PlayActivity_ViewBinding(Ver117PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lint's ClickableViewAccessibility warning is suppressed because touch listeners are attached
   * below and this class makes no performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public Ver117PlayActivity_ViewBinding(final Ver117PlayActivity target, View source) {
    // Kept so unbind can clear the same activity's fields; it is the only state unbind checks
    // before doing its work.
    this.target = target;

    // Holder reused for each lookup. After each block the view is also saved in this class's own
    // field, so reassigning the holder loses nothing.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // get a field but no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.ver117_title, "field 'title'", TextView.class);
    // The lookup fails unless the layout declares a Ver117PlayLayout, or a subclass of it, under
    // this id.
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.ver117_playLayout, "field 'playLayout'", Ver117PlayLayout.class);
    // A view that gets both a field and a listener is looked up once as a plain View and then cast
    // for the field, so its description names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.ver117_btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = Utils.castView(view, R.id.ver117_btn_talk, "field 'btnTalk'", ImageButton.class);
    talkButton = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, and re-enables clicks only after a task posted to the view runs. Its enabled flag
    // is shared by every such listener. For example, a tap on talk followed by a tap on audio in
    // the same frame delivers only the talk tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view itself, here the same ImageButton just stored in
        // btnTalk; that view is all that separates this button from the others sharing the
        // handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_btn_audio, "field 'btnAudio' and method 'onViewClicked'");
    target.btnAudio = Utils.castView(view, R.id.ver117_btn_audio, "field 'btnAudio'", ImageButton.class);
    audioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ver117_btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.ver117_ver117_btn_record, "field 'btnRecord'", ImageButton.class);
    recordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ver117_btn_snap, "field 'btnSnap' and method 'onViewClicked'");
    target.btnSnap = Utils.castView(view, R.id.ver117_ver117_btn_snap, "field 'btnSnap'", ImageButton.class);
    snapButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    // This field is typed ImageView, not ImageButton, so castView accepts any ImageView under this
    // id, ImageButton included.
    target.btnSetting = Utils.castView(view, R.id.ver117_btn_setting, "field 'btnSetting'", ImageView.class);
    settingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutMenu2 is typed as RecyclerView; castView throws if the layout places a different view
    // class under that id.
    target.layoutMenu2 = Utils.findRequiredViewAsType(source, R.id.ver117_layout_menu2, "field 'layoutMenu2'", RecyclerView.class);
    // These container fields take the View uncast, so any view type in the layout satisfies them.
    target.layoutPtz = Utils.findRequiredView(source, R.id.ver117_layout_ptz, "field 'layoutPtz'");
    target.layout_light_lamp = Utils.findRequiredView(source, R.id.ver117_layout_light_lamp, "field 'layout_light_lamp'");
    target.layoutTalk = Utils.findRequiredView(source, R.id.ver117_layout_talk, "field 'layoutTalk'");
    target.rg_light = Utils.findRequiredViewAsType(source, R.id.ver117_rg_light, "field 'rg_light'", RadioGroup.class);
    target.seekBarLight = Utils.findRequiredViewAsType(source, R.id.ver117_seekbar_light, "field 'seekBarLight'", SeekBar.class);
    target.tv_light_time = Utils.findRequiredViewAsType(source, R.id.ver117_tv_light_time, "field 'tv_light_time'", TextView.class);
    target.title_layout = Utils.findRequiredView(source, R.id.ver117_title_layout, "field 'title_layout'");
    target.ll_menu = Utils.findRequiredView(source, R.id.ver117_ll_menu, "field 'll_menu'");
    // Assigned to the field without a cast; the description still names onViewClicked because the
    // same view gets a click listener next.
    view = Utils.findRequiredView(source, R.id.ver117_ib_exit_full_screen, "field 'ib_exit_full_screen' and method 'onViewClicked'");
    target.ib_exit_full_screen = view;
    exitFullScreenButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the landscape controls go to onLandViewClick instead of onViewClicked, through the
    // same debounced click path.
    view = Utils.findRequiredView(source, R.id.btnver117record, "field 'btnRecordLand' and method 'onLandViewClick'");
    target.btnRecordLand = Utils.castView(view, R.id.btnver117record, "field 'btnRecordLand'", ImageButton.class);
    recordLandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewver117cloud_sound, "field 'btnAudioLand' and method 'onLandViewClick'");
    target.btnAudioLand = Utils.castView(view, R.id.playviewver117cloud_sound, "field 'btnAudioLand'", ImageButton.class);
    audioLandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewver117cloud_talk, "field 'btnTalkLand' and method 'onLandViewClick'");
    target.btnTalkLand = Utils.castView(view, R.id.playviewver117cloud_talk, "field 'btnTalkLand'", ImageButton.class);
    talkLandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    // The two stream-quality choices are RadioButtons with click listeners. A click listener fires
    // on every tap, even on the button that is already checked, when the checked state does not
    // change.
    view = Utils.findRequiredView(source, R.id.ver117quality_high, "field 'ver117rbMainStream' and method 'onLandViewClick'");
    target.ver117rbMainStream = Utils.castView(view, R.id.ver117quality_high, "field 'ver117rbMainStream'", RadioButton.class);
    mainStreamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117quality_clear, "field 'ver117rbSubStream' and method 'onLandViewClick'");
    target.ver117rbSubStream = Utils.castView(view, R.id.ver117quality_clear, "field 'ver117rbSubStream'", RadioButton.class);
    subStreamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    // The two landscape control containers are plain View fields assigned without a cast.
    target.ll_land_control_layout1 = Utils.findRequiredView(source, R.id.ll_land_control_layout1, "field 'll_land_control_layout1'");
    target.ll_land_control_layout2 = Utils.findRequiredView(source, R.id.ll_land_control_layout2, "field 'll_land_control_layout2'");
    target.recycler_prepoint = Utils.findRequiredViewAsType(source, R.id.recycler_prepoint, "field 'recycler_prepoint'", RecyclerView.class);
    // The class check here is ImageButton regardless of the tv_ prefix in the id and field name;
    // castView checks the actual class only.
    view = Utils.findRequiredView(source, R.id.tv_preset_edit, "field 'tv_preset_edit' and method 'onViewClicked'");
    target.tv_preset_edit = Utils.castView(view, R.id.tv_preset_edit, "field 'tv_preset_edit'", ImageButton.class);
    presetEditButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_warning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tv_warning'", TextView.class);
    target.ll_talk_press_land = Utils.findRequiredViewAsType(source, R.id.ll_talk_press_land, "field 'll_talk_press_land'", LinearLayout.class);
    // seekPTZ and tv_ptz_length are bound as fields only; this binding attaches no listener to
    // them.
    target.seekPTZ = Utils.findRequiredViewAsType(source, R.id.seek_ptz, "field 'seekPTZ'", SeekBar.class);
    target.tv_ptz_length = Utils.findRequiredViewAsType(source, R.id.tv_ptz_length, "field 'tv_ptz_length'", TextView.class);
    // From here on, views are bound only for their listener. The activity gets no field for them,
    // and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ver117_iv_full_screen, "method 'onViewClicked'");
    fullScreenButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each light option is wired separately by id. The RadioGroup bound into rg_light gets no
    // listener in this class.
    view = Utils.findRequiredView(source, R.id.ver117_rb_light1, "method 'onViewClicked'");
    light1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_rb_light2, "method 'onViewClicked'");
    light2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_rb_light3, "method 'onViewClicked'");
    light3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_menu_ptz, "method 'onViewClicked'");
    menuPtzButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_menu_preset, "method 'onViewClicked'");
    menuPresetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preset_delete, "method 'onViewClicked'");
    presetDeleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preset_cancel, "method 'onViewClicked'");
    presetCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The landscape snapshot, PTZ and stream toggles go to onLandViewClick like the landscape
    // buttons above, but have no activity field.
    view = Utils.findRequiredView(source, R.id.btnver117snap, "method 'onLandViewClick'");
    snapLandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewver117cloud_ptz, "method 'onLandViewClick'");
    ptzLandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewver117cloud_stream, "method 'onLandViewClick'");
    streamLandButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    // The three close views all go to onPtzViewClicked, a handler that no other view in this
    // binding uses.
    view = Utils.findRequiredView(source, R.id.ver117_iv_close, "method 'onPtzViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtzViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_iv_close1, "method 'onPtzViewClicked'");
    close1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtzViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_iv_close2, "method 'onPtzViewClicked'");
    close2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtzViewClicked(p0);
      }
    });
    // Press-and-hold controls use a plain View.OnTouchListener, with no debouncing, so onPtzTouch
    // sees every MotionEvent. For example, it gets ACTION_DOWN when the finger lands and ACTION_UP
    // when it lifts. Its return value goes back to the framework: true consumes the event, and
    // false lets the view's own touch handling run.
    view = Utils.findRequiredView(source, R.id.ver117ptz_up, "method 'onPtzTouch'");
    ptzUpButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117ptz_left, "method 'onPtzTouch'");
    ptzLeftButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117ptz_right, "method 'onPtzTouch'");
    ptzRightButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117ptz_down, "method 'onPtzTouch'");
    ptzDownButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    // A second set of direction controls, with ver117_ ids separate from the ver117ptz_ set above,
    // feeding the same onPtzTouch handler.
    view = Utils.findRequiredView(source, R.id.ver117_ptz_up, "method 'onPtzTouch'");
    ver117PtzUpButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_right, "method 'onPtzTouch'");
    ver117PtzRightButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_down, "method 'onPtzTouch'");
    ver117PtzDownButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_left, "method 'onPtzTouch'");
    ver117PtzLeftButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    // Zoom, focus and aperture each come as an add and addn pair, each view with its own touch
    // listener. onPtzTouch receives the specific view, and that view is what tells the two members
    // of a pair apart.
    view = Utils.findRequiredView(source, R.id.ver117_ptz_add_zoom, "method 'onPtzTouch'");
    addZoomButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_addn_zoom, "method 'onPtzTouch'");
    addnZoomButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_add_focus, "method 'onPtzTouch'");
    addFocusButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_addn_focus, "method 'onPtzTouch'");
    addnFocusButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_add_aperture, "method 'onPtzTouch'");
    addApertureButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ptz_addn_aperture, "method 'onPtzTouch'");
    addnApertureButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    // Both talk-press buttons also feed onPtzTouch rather than a talk-specific method, so
    // hold-to-talk and PTZ presses share one touch handler.
    view = Utils.findRequiredView(source, R.id.btn_talk_press, "method 'onPtzTouch'");
    talkPressButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_talk_press_land, "method 'onPtzTouch'");
    talkPressLandButton = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset through
    // the local.
    Ver117PlayActivity target = this.target;
    // On the first call target is non-null and is cleared on the next line. On a second call it is
    // null and IllegalStateException is thrown, so the owner must make sure unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a retry fails at the check above
    // instead of repeating part of the release.
    this.target = null;

    // Every activity field written by the constructor is reset to null, so the activity stops
    // holding these views after release. Views bound only for a listener have no activity field
    // and are handled below.
    target.title = null;
    target.playLayout = null;
    target.btnTalk = null;
    target.btnAudio = null;
    target.btnRecord = null;
    target.btnSnap = null;
    target.btnSetting = null;
    target.layoutMenu2 = null;
    target.layoutPtz = null;
    target.layout_light_lamp = null;
    target.layoutTalk = null;
    target.rg_light = null;
    target.seekBarLight = null;
    target.tv_light_time = null;
    target.title_layout = null;
    target.ll_menu = null;
    target.ib_exit_full_screen = null;
    target.btnRecordLand = null;
    target.btnAudioLand = null;
    target.btnTalkLand = null;
    target.ver117rbMainStream = null;
    target.ver117rbSubStream = null;
    target.ll_land_control_layout1 = null;
    target.ll_land_control_layout2 = null;
    target.recycler_prepoint = null;
    target.tv_preset_edit = null;
    target.tv_warning = null;
    target.ll_talk_press_land = null;
    target.seekPTZ = null;
    target.tv_ptz_length = null;

    // Each stored view has its listener removed before the reference is dropped. The anonymous
    // listeners capture the activity, so a view that outlives the binding would otherwise keep the
    // activity reachable. The field must be read before it is set to null, which fixes the order
    // of each pair of lines.
    talkButton.setOnClickListener(null);
    talkButton = null;
    audioButton.setOnClickListener(null);
    audioButton = null;
    recordButton.setOnClickListener(null);
    recordButton = null;
    snapButton.setOnClickListener(null);
    snapButton = null;
    settingButton.setOnClickListener(null);
    settingButton = null;
    exitFullScreenButton.setOnClickListener(null);
    exitFullScreenButton = null;
    recordLandButton.setOnClickListener(null);
    recordLandButton = null;
    audioLandButton.setOnClickListener(null);
    audioLandButton = null;
    talkLandButton.setOnClickListener(null);
    talkLandButton = null;
    mainStreamButton.setOnClickListener(null);
    mainStreamButton = null;
    subStreamButton.setOnClickListener(null);
    subStreamButton = null;
    presetEditButton.setOnClickListener(null);
    presetEditButton = null;
    fullScreenButton.setOnClickListener(null);
    fullScreenButton = null;
    light1Button.setOnClickListener(null);
    light1Button = null;
    light2Button.setOnClickListener(null);
    light2Button = null;
    light3Button.setOnClickListener(null);
    light3Button = null;
    menuPtzButton.setOnClickListener(null);
    menuPtzButton = null;
    menuPresetButton.setOnClickListener(null);
    menuPresetButton = null;
    presetDeleteButton.setOnClickListener(null);
    presetDeleteButton = null;
    presetCancelButton.setOnClickListener(null);
    presetCancelButton = null;
    snapLandButton.setOnClickListener(null);
    snapLandButton = null;
    ptzLandButton.setOnClickListener(null);
    ptzLandButton = null;
    streamLandButton.setOnClickListener(null);
    streamLandButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    close1Button.setOnClickListener(null);
    close1Button = null;
    close2Button.setOnClickListener(null);
    close2Button = null;
    // Touch-driven views are cleared with setOnTouchListener(null), matching how they were wired;
    // clearing their click listener would leave the touch listener in place.
    ptzUpButton.setOnTouchListener(null);
    ptzUpButton = null;
    ptzLeftButton.setOnTouchListener(null);
    ptzLeftButton = null;
    ptzRightButton.setOnTouchListener(null);
    ptzRightButton = null;
    ptzDownButton.setOnTouchListener(null);
    ptzDownButton = null;
    ver117PtzUpButton.setOnTouchListener(null);
    ver117PtzUpButton = null;
    ver117PtzRightButton.setOnTouchListener(null);
    ver117PtzRightButton = null;
    ver117PtzDownButton.setOnTouchListener(null);
    ver117PtzDownButton = null;
    ver117PtzLeftButton.setOnTouchListener(null);
    ver117PtzLeftButton = null;
    addZoomButton.setOnTouchListener(null);
    addZoomButton = null;
    addnZoomButton.setOnTouchListener(null);
    addnZoomButton = null;
    addFocusButton.setOnTouchListener(null);
    addFocusButton = null;
    addnFocusButton.setOnTouchListener(null);
    addnFocusButton = null;
    addApertureButton.setOnTouchListener(null);
    addApertureButton = null;
    addnApertureButton.setOnTouchListener(null);
    addnApertureButton = null;
    talkPressButton.setOnTouchListener(null);
    talkPressButton = null;
    talkPressLandButton.setOnTouchListener(null);
    talkPressLandButton = null;
  }
}
