/*
 * Wraps the view tree inflated from the ac_multi_alarm layout and exposes each of its id-bearing
 * views as a typed, final public field, so callers reach controls without their own findViewById
 * calls. Control flows one way: either inflate overload loads the layout and hands the root to
 * bind, which resolves every id in a fixed order before passing all results to the private
 * constructor. Any id that cannot be found stops bind with a NullPointerException naming that id,
 * so a binding instance never holds a null field. Instances keep no state besides these
 * references, and nothing in the class changes them after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * Implements ViewBinding so the root can be fetched through the common getRoot contract; the class
 * is final and its constructor private, so bind is the single way to obtain an instance.
 */
public final class AcMultiAlarmBinding implements ViewBinding {
  /**
   * Outer view of the layout, typed as LinearLayout because bind casts the passed root to that
   * class; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six ConstraintLayout fields follow, clEbike through clVideoHide, each resolved from the
   * matching cl_ id; they are containers, so a caller changing one, for instance its visibility,
   * affects all of its children as well.
   */
  @NonNull
  public final ConstraintLayout clEbike;

  @NonNull
  public final ConstraintLayout clFlame;

  @NonNull
  public final ConstraintLayout clHelmet;

  @NonNull
  public final ConstraintLayout clHumanMotion;

  @NonNull
  public final ConstraintLayout clMotion;

  @NonNull
  public final ConstraintLayout clVideoHide;

  /**
   * The lineView fields are typed as plain View, so the layout can use any view class under these
   * ids without bind failing on a cast; only the presence of the id is required.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView01;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView11;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView21;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView31;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView41;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView51;

  @NonNull
  public final View lineView61;

  /**
   * LinearLayout fields from llEbikeLevel to llMotionTimer come in Level and Timer pairs per group
   * name, plus llHumanMotionVoice; each is looked up by the ll_ id of the same name.
   */
  @NonNull
  public final LinearLayout llEbikeLevel;

  @NonNull
  public final LinearLayout llEbikeTimer;

  @NonNull
  public final LinearLayout llFlameLevel;

  @NonNull
  public final LinearLayout llFlameTimer;

  @NonNull
  public final LinearLayout llHelmetLevel;

  @NonNull
  public final LinearLayout llHelmetTimer;

  @NonNull
  public final LinearLayout llHumanMotionLevel;

  @NonNull
  public final LinearLayout llHumanMotionTimer;

  @NonNull
  public final LinearLayout llHumanMotionVoice;

  @NonNull
  public final LinearLayout llMotionLevel;

  @NonNull
  public final LinearLayout llMotionTimer;

  /**
   * llShow, llShow1 and llShow2 are LinearLayout, while llShow3 to llShow5 share the ll_show id
   * pattern but are declared as BaseVer117TextView, so code handling all six together cannot treat
   * them as one type.
   */
  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llShow1;

  @NonNull
  public final LinearLayout llShow2;

  @NonNull
  public final BaseVer117TextView llShow3;

  @NonNull
  public final BaseVer117TextView llShow4;

  @NonNull
  public final BaseVer117TextView llShow5;

  @NonNull
  public final LinearLayout llVideoHideLevel;

  @NonNull
  public final LinearLayout llVideoHideTimer;

  /**
   * rlSmartTrack and rlVideoLoss, like ver117LayoutPtz and ver117TitleLayout, are
   * BaseVer117RelativeLayout; bind casts whatever findViewById returns under those ids to this
   * declared type.
   */
  @NonNull
  public final BaseVer117RelativeLayout rlSmartTrack;

  @NonNull
  public final BaseVer117RelativeLayout rlVideoLoss;

  /**
   * The tv Level text views reuse the group names of the cl and ll fields above, one per group:
   * ebike, flame, helmet, human motion, motion and video hide.
   */
  @NonNull
  public final BaseVer117TextView tvEbikeLevel;

  @NonNull
  public final BaseVer117TextView tvFlameLevel;

  @NonNull
  public final BaseVer117TextView tvHelmetLevel;

  @NonNull
  public final BaseVer117TextView tvHumanMotionLevel;

  @NonNull
  public final BaseVer117TextView tvMotionLevel;

  @NonNull
  public final BaseVer117TextView tvVideoHideLevel;

  /**
   * The only ImageButton in the binding; ver117_back_btn is resolved after all tv_ lookups, so a
   * missing tv_ id is reported ahead of a missing button.
   */
  @NonNull
  public final ImageButton ver117BackBtn;

  /**
   * ver117Et1 and ver117Et2 are declared as BaseVer117TextView, so only the methods of that type
   * are reachable through these fields without a further cast.
   */
  @NonNull
  public final BaseVer117TextView ver117Et1;

  @NonNull
  public final BaseVer117TextView ver117Et2;

  @NonNull
  public final BaseVer117RelativeLayout ver117LayoutPtz;

  @NonNull
  public final BaseVer117TextView ver117Title;

  @NonNull
  public final BaseVer117RelativeLayout ver117TitleLayout;

  /**
   * Ten SwitchCompat fields follow, ver117ToggleActionSwitch to ver117ToggleVideoLoseSwitch; the
   * binding never reads or sets their checked state, it only hands out the widgets.
   */
  @NonNull
  public final SwitchCompat ver117ToggleActionSwitch;

  @NonNull
  public final SwitchCompat ver117ToggleEbikeSwitch;

  @NonNull
  public final SwitchCompat ver117ToggleFlameSwitch;

  @NonNull
  public final SwitchCompat ver117ToggleHelmetSwitch;

  @NonNull
  public final SwitchCompat ver117ToggleHumanMotionSwitch;

  @NonNull
  public final SwitchCompat ver117ToggleHumanMotionVoice;

  @NonNull
  public final SwitchCompat ver117ToggleNotify;

  @NonNull
  public final SwitchCompat ver117ToggleSmartTrackSwitch;

  @NonNull
  public final SwitchCompat ver117ToggleVideoHideSwitch;

  @NonNull
  public final SwitchCompat ver117ToggleVideoLoseSwitch;

  /**
   * Last id that bind resolves; if every earlier lookup succeeds and only this one fails, the
   * error names ver117_tv_name.
   */
  @NonNull
  public final BaseVer117TextView ver117TvName;

  /**
   * Receives every view positionally in the order the fields are declared; because many parameters
   * share a type, swapping two arguments in the call from bind would still compile and would bind
   * the wrong view to a field. bind is the sole caller and has already null-checked every
   * argument.
   */
  private AcMultiAlarmBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEbike,
      @NonNull ConstraintLayout clFlame, @NonNull ConstraintLayout clHelmet,
      @NonNull ConstraintLayout clHumanMotion, @NonNull ConstraintLayout clMotion,
      @NonNull ConstraintLayout clVideoHide, @NonNull View lineView, @NonNull View lineView01,
      @NonNull View lineView1, @NonNull View lineView11, @NonNull View lineView2,
      @NonNull View lineView21, @NonNull View lineView3, @NonNull View lineView31,
      @NonNull View lineView4, @NonNull View lineView41, @NonNull View lineView5,
      @NonNull View lineView51, @NonNull View lineView61, @NonNull LinearLayout llEbikeLevel,
      @NonNull LinearLayout llEbikeTimer, @NonNull LinearLayout llFlameLevel,
      @NonNull LinearLayout llFlameTimer, @NonNull LinearLayout llHelmetLevel,
      @NonNull LinearLayout llHelmetTimer, @NonNull LinearLayout llHumanMotionLevel,
      @NonNull LinearLayout llHumanMotionTimer, @NonNull LinearLayout llHumanMotionVoice,
      @NonNull LinearLayout llMotionLevel, @NonNull LinearLayout llMotionTimer,
      @NonNull LinearLayout llShow, @NonNull LinearLayout llShow1, @NonNull LinearLayout llShow2,
      @NonNull BaseVer117TextView llShow3, @NonNull BaseVer117TextView llShow4,
      @NonNull BaseVer117TextView llShow5, @NonNull LinearLayout llVideoHideLevel,
      @NonNull LinearLayout llVideoHideTimer, @NonNull BaseVer117RelativeLayout rlSmartTrack,
      @NonNull BaseVer117RelativeLayout rlVideoLoss, @NonNull BaseVer117TextView tvEbikeLevel,
      @NonNull BaseVer117TextView tvFlameLevel, @NonNull BaseVer117TextView tvHelmetLevel,
      @NonNull BaseVer117TextView tvHumanMotionLevel, @NonNull BaseVer117TextView tvMotionLevel,
      @NonNull BaseVer117TextView tvVideoHideLevel, @NonNull ImageButton ver117BackBtn,
      @NonNull BaseVer117TextView ver117Et1, @NonNull BaseVer117TextView ver117Et2,
      @NonNull BaseVer117RelativeLayout ver117LayoutPtz, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout,
      @NonNull SwitchCompat ver117ToggleActionSwitch,
      @NonNull SwitchCompat ver117ToggleEbikeSwitch,
      @NonNull SwitchCompat ver117ToggleFlameSwitch,
      @NonNull SwitchCompat ver117ToggleHelmetSwitch,
      @NonNull SwitchCompat ver117ToggleHumanMotionSwitch,
      @NonNull SwitchCompat ver117ToggleHumanMotionVoice,
      @NonNull SwitchCompat ver117ToggleNotify,
      @NonNull SwitchCompat ver117ToggleSmartTrackSwitch,
      @NonNull SwitchCompat ver117ToggleVideoHideSwitch,
      @NonNull SwitchCompat ver117ToggleVideoLoseSwitch,
      @NonNull BaseVer117TextView ver117TvName) {
    // Plain assignments only; no view is touched, so building the binding has no side effect on
    // the layout.
    this.rootView = rootView;
    this.clEbike = clEbike;
    this.clFlame = clFlame;
    this.clHelmet = clHelmet;
    this.clHumanMotion = clHumanMotion;
    this.clMotion = clMotion;
    this.clVideoHide = clVideoHide;
    this.lineView = lineView;
    this.lineView01 = lineView01;
    this.lineView1 = lineView1;
    this.lineView11 = lineView11;
    this.lineView2 = lineView2;
    this.lineView21 = lineView21;
    this.lineView3 = lineView3;
    this.lineView31 = lineView31;
    this.lineView4 = lineView4;
    this.lineView41 = lineView41;
    this.lineView5 = lineView5;
    this.lineView51 = lineView51;
    this.lineView61 = lineView61;
    this.llEbikeLevel = llEbikeLevel;
    this.llEbikeTimer = llEbikeTimer;
    this.llFlameLevel = llFlameLevel;
    this.llFlameTimer = llFlameTimer;
    this.llHelmetLevel = llHelmetLevel;
    this.llHelmetTimer = llHelmetTimer;
    this.llHumanMotionLevel = llHumanMotionLevel;
    this.llHumanMotionTimer = llHumanMotionTimer;
    this.llHumanMotionVoice = llHumanMotionVoice;
    this.llMotionLevel = llMotionLevel;
    this.llMotionTimer = llMotionTimer;
    this.llShow = llShow;
    this.llShow1 = llShow1;
    this.llShow2 = llShow2;
    this.llShow3 = llShow3;
    this.llShow4 = llShow4;
    this.llShow5 = llShow5;
    this.llVideoHideLevel = llVideoHideLevel;
    this.llVideoHideTimer = llVideoHideTimer;
    this.rlSmartTrack = rlSmartTrack;
    this.rlVideoLoss = rlVideoLoss;
    this.tvEbikeLevel = tvEbikeLevel;
    this.tvFlameLevel = tvFlameLevel;
    this.tvHelmetLevel = tvHelmetLevel;
    this.tvHumanMotionLevel = tvHumanMotionLevel;
    this.tvMotionLevel = tvMotionLevel;
    this.tvVideoHideLevel = tvVideoHideLevel;
    this.ver117BackBtn = ver117BackBtn;
    this.ver117Et1 = ver117Et1;
    this.ver117Et2 = ver117Et2;
    this.ver117LayoutPtz = ver117LayoutPtz;
    this.ver117Title = ver117Title;
    this.ver117TitleLayout = ver117TitleLayout;
    this.ver117ToggleActionSwitch = ver117ToggleActionSwitch;
    this.ver117ToggleEbikeSwitch = ver117ToggleEbikeSwitch;
    this.ver117ToggleFlameSwitch = ver117ToggleFlameSwitch;
    this.ver117ToggleHelmetSwitch = ver117ToggleHelmetSwitch;
    this.ver117ToggleHumanMotionSwitch = ver117ToggleHumanMotionSwitch;
    this.ver117ToggleHumanMotionVoice = ver117ToggleHumanMotionVoice;
    this.ver117ToggleNotify = ver117ToggleNotify;
    this.ver117ToggleSmartTrackSwitch = ver117ToggleSmartTrackSwitch;
    this.ver117ToggleVideoHideSwitch = ver117ToggleVideoHideSwitch;
    this.ver117ToggleVideoLoseSwitch = ver117ToggleVideoLoseSwitch;
    this.ver117TvName = ver117TvName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast; the same instance is returned on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated detached, and since LayoutInflater gets a null
   * root, the layout_ attributes on the outermost element produce no LayoutParams; whoever adds
   * the view later supplies them.
   */
  @NonNull
  public static AcMultiAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static AcMultiAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent instead of
    // the inflated root, and bind would then search and cast the wrong view. Passing parent still
    // lets the root's layout_ attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.ac_multi_alarm, parent, false);
    if (attachToParent) {
      // Adding the view manually after inflation yields the same tree as attachToRoot true, while
      // root still refers to the inflated layout itself.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the inflated view is already a child of
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all required ids, not only one produced by inflate.
   * findViewById searches rootView and its descendants, and each result is cast to the type of its
   * local variable, so a view of another class under a correct id raises ClassCastException here
   * rather than the missing-view error.
   */
  @NonNull
  public static AcMultiAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, while the success
    // path leaves only through the return at its end, so code after the block runs only on
    // failure. Locals declared inside are out of scope after it, which is why id lives outside.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. Example: if ll_show2 and
      // tv_motion_level are both absent, the sequence reaches ll_show2 first, sets id to
      // R.id.ll_show2, breaks, and only that id appears in the message.
      id = R.id.cl_ebike;
      ConstraintLayout clEbike = rootView.findViewById(id);
      if (clEbike == null) {
        break missingId;
      }

      id = R.id.cl_flame;
      ConstraintLayout clFlame = rootView.findViewById(id);
      if (clFlame == null) {
        break missingId;
      }

      id = R.id.cl_helmet;
      ConstraintLayout clHelmet = rootView.findViewById(id);
      if (clHelmet == null) {
        break missingId;
      }

      id = R.id.cl_human_motion;
      ConstraintLayout clHumanMotion = rootView.findViewById(id);
      if (clHumanMotion == null) {
        break missingId;
      }

      id = R.id.cl_motion;
      ConstraintLayout clMotion = rootView.findViewById(id);
      if (clMotion == null) {
        break missingId;
      }

      id = R.id.cl_video_hide;
      ConstraintLayout clVideoHide = rootView.findViewById(id);
      if (clVideoHide == null) {
        break missingId;
      }

      // Plain View lookups get the same null check as typed ones, so dropping any line_view id
      // from the layout still fails bind.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view01;
      View lineView01 = rootView.findViewById(id);
      if (lineView01 == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view11;
      View lineView11 = rootView.findViewById(id);
      if (lineView11 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view21;
      View lineView21 = rootView.findViewById(id);
      if (lineView21 == null) {
        break missingId;
      }

      id = R.id.line_view3;
      View lineView3 = rootView.findViewById(id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.line_view31;
      View lineView31 = rootView.findViewById(id);
      if (lineView31 == null) {
        break missingId;
      }

      id = R.id.line_view4;
      View lineView4 = rootView.findViewById(id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.line_view41;
      View lineView41 = rootView.findViewById(id);
      if (lineView41 == null) {
        break missingId;
      }

      id = R.id.line_view5;
      View lineView5 = rootView.findViewById(id);
      if (lineView5 == null) {
        break missingId;
      }

      id = R.id.line_view51;
      View lineView51 = rootView.findViewById(id);
      if (lineView51 == null) {
        break missingId;
      }

      id = R.id.line_view61;
      View lineView61 = rootView.findViewById(id);
      if (lineView61 == null) {
        break missingId;
      }

      // If the layout reuses an id, findViewById returns the first match it finds in the tree, and
      // only that view is bound to the field.
      id = R.id.ll_ebike_level;
      LinearLayout llEbikeLevel = rootView.findViewById(id);
      if (llEbikeLevel == null) {
        break missingId;
      }

      id = R.id.ll_ebike_timer;
      LinearLayout llEbikeTimer = rootView.findViewById(id);
      if (llEbikeTimer == null) {
        break missingId;
      }

      id = R.id.ll_flame_level;
      LinearLayout llFlameLevel = rootView.findViewById(id);
      if (llFlameLevel == null) {
        break missingId;
      }

      id = R.id.ll_flame_timer;
      LinearLayout llFlameTimer = rootView.findViewById(id);
      if (llFlameTimer == null) {
        break missingId;
      }

      id = R.id.ll_helmet_level;
      LinearLayout llHelmetLevel = rootView.findViewById(id);
      if (llHelmetLevel == null) {
        break missingId;
      }

      id = R.id.ll_helmet_timer;
      LinearLayout llHelmetTimer = rootView.findViewById(id);
      if (llHelmetTimer == null) {
        break missingId;
      }

      id = R.id.ll_human_motion_level;
      LinearLayout llHumanMotionLevel = rootView.findViewById(id);
      if (llHumanMotionLevel == null) {
        break missingId;
      }

      id = R.id.ll_human_motion_timer;
      LinearLayout llHumanMotionTimer = rootView.findViewById(id);
      if (llHumanMotionTimer == null) {
        break missingId;
      }

      id = R.id.ll_human_motion_voice;
      LinearLayout llHumanMotionVoice = rootView.findViewById(id);
      if (llHumanMotionVoice == null) {
        break missingId;
      }

      id = R.id.ll_motion_level;
      LinearLayout llMotionLevel = rootView.findViewById(id);
      if (llMotionLevel == null) {
        break missingId;
      }

      id = R.id.ll_motion_timer;
      LinearLayout llMotionTimer = rootView.findViewById(id);
      if (llMotionTimer == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_show1;
      LinearLayout llShow1 = rootView.findViewById(id);
      if (llShow1 == null) {
        break missingId;
      }

      id = R.id.ll_show2;
      LinearLayout llShow2 = rootView.findViewById(id);
      if (llShow2 == null) {
        break missingId;
      }

      // The local's declared type drives the implicit cast of the generic findViewById result,
      // which is what makes the ll_show3 to ll_show5 ids come out as BaseVer117TextView.
      id = R.id.ll_show3;
      BaseVer117TextView llShow3 = rootView.findViewById(id);
      if (llShow3 == null) {
        break missingId;
      }

      id = R.id.ll_show4;
      BaseVer117TextView llShow4 = rootView.findViewById(id);
      if (llShow4 == null) {
        break missingId;
      }

      id = R.id.ll_show5;
      BaseVer117TextView llShow5 = rootView.findViewById(id);
      if (llShow5 == null) {
        break missingId;
      }

      id = R.id.ll_video_hide_level;
      LinearLayout llVideoHideLevel = rootView.findViewById(id);
      if (llVideoHideLevel == null) {
        break missingId;
      }

      id = R.id.ll_video_hide_timer;
      LinearLayout llVideoHideTimer = rootView.findViewById(id);
      if (llVideoHideTimer == null) {
        break missingId;
      }

      id = R.id.rl_smart_track;
      BaseVer117RelativeLayout rlSmartTrack = rootView.findViewById(id);
      if (rlSmartTrack == null) {
        break missingId;
      }

      id = R.id.rl_video_loss;
      BaseVer117RelativeLayout rlVideoLoss = rootView.findViewById(id);
      if (rlVideoLoss == null) {
        break missingId;
      }

      id = R.id.tv_ebike_level;
      BaseVer117TextView tvEbikeLevel = rootView.findViewById(id);
      if (tvEbikeLevel == null) {
        break missingId;
      }

      id = R.id.tv_flame_level;
      BaseVer117TextView tvFlameLevel = rootView.findViewById(id);
      if (tvFlameLevel == null) {
        break missingId;
      }

      id = R.id.tv_helmet_level;
      BaseVer117TextView tvHelmetLevel = rootView.findViewById(id);
      if (tvHelmetLevel == null) {
        break missingId;
      }

      id = R.id.tv_human_motion_level;
      BaseVer117TextView tvHumanMotionLevel = rootView.findViewById(id);
      if (tvHumanMotionLevel == null) {
        break missingId;
      }

      id = R.id.tv_motion_level;
      BaseVer117TextView tvMotionLevel = rootView.findViewById(id);
      if (tvMotionLevel == null) {
        break missingId;
      }

      id = R.id.tv_video_hide_level;
      BaseVer117TextView tvVideoHideLevel = rootView.findViewById(id);
      if (tvVideoHideLevel == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_et1;
      BaseVer117TextView ver117Et1 = rootView.findViewById(id);
      if (ver117Et1 == null) {
        break missingId;
      }

      id = R.id.ver117_et2;
      BaseVer117TextView ver117Et2 = rootView.findViewById(id);
      if (ver117Et2 == null) {
        break missingId;
      }

      id = R.id.ver117_layout_ptz;
      BaseVer117RelativeLayout ver117LayoutPtz = rootView.findViewById(id);
      if (ver117LayoutPtz == null) {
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

      // The ten switch lookups follow the field declaration order, so the id in the error tells
      // which switch was missing.
      id = R.id.ver117_toggle_action_switch;
      SwitchCompat ver117ToggleActionSwitch = rootView.findViewById(id);
      if (ver117ToggleActionSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_ebike_switch;
      SwitchCompat ver117ToggleEbikeSwitch = rootView.findViewById(id);
      if (ver117ToggleEbikeSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_flame_switch;
      SwitchCompat ver117ToggleFlameSwitch = rootView.findViewById(id);
      if (ver117ToggleFlameSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_helmet_switch;
      SwitchCompat ver117ToggleHelmetSwitch = rootView.findViewById(id);
      if (ver117ToggleHelmetSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_human_motion_switch;
      SwitchCompat ver117ToggleHumanMotionSwitch = rootView.findViewById(id);
      if (ver117ToggleHumanMotionSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_human_motion_voice;
      SwitchCompat ver117ToggleHumanMotionVoice = rootView.findViewById(id);
      if (ver117ToggleHumanMotionVoice == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_notify;
      SwitchCompat ver117ToggleNotify = rootView.findViewById(id);
      if (ver117ToggleNotify == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_smart_track_switch;
      SwitchCompat ver117ToggleSmartTrackSwitch = rootView.findViewById(id);
      if (ver117ToggleSmartTrackSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_video_hide_switch;
      SwitchCompat ver117ToggleVideoHideSwitch = rootView.findViewById(id);
      if (ver117ToggleVideoHideSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_toggle_video_lose_switch;
      SwitchCompat ver117ToggleVideoLoseSwitch = rootView.findViewById(id);
      if (ver117ToggleVideoLoseSwitch == null) {
        break missingId;
      }

      id = R.id.ver117_tv_name;
      BaseVer117TextView ver117TvName = rootView.findViewById(id);
      if (ver117TvName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to LinearLayout
      // happens here, after all lookups, so a root of another class passes every id check and then
      // throws ClassCastException. The argument list must follow the constructor's parameter order
      // exactly.
      return new AcMultiAlarmBinding((LinearLayout) rootView, clEbike, clFlame, clHelmet,
          clHumanMotion, clMotion, clVideoHide, lineView, lineView01, lineView1, lineView11,
          lineView2, lineView21, lineView3, lineView31, lineView4, lineView41, lineView5, lineView51,
          lineView61, llEbikeLevel, llEbikeTimer, llFlameLevel, llFlameTimer, llHelmetLevel,
          llHelmetTimer, llHumanMotionLevel, llHumanMotionTimer, llHumanMotionVoice, llMotionLevel,
          llMotionTimer, llShow, llShow1, llShow2, llShow3, llShow4, llShow5, llVideoHideLevel,
          llVideoHideTimer, rlSmartTrack, rlVideoLoss, tvEbikeLevel, tvFlameLevel, tvHelmetLevel,
          tvHumanMotionLevel, tvMotionLevel, tvVideoHideLevel, ver117BackBtn, ver117Et1,
          ver117Et2, ver117LayoutPtz, ver117Title, ver117TitleLayout, ver117ToggleActionSwitch,
          ver117ToggleEbikeSwitch, ver117ToggleFlameSwitch, ver117ToggleHelmetSwitch,
          ver117ToggleHumanMotionSwitch, ver117ToggleHumanMotionVoice, ver117ToggleNotify,
          ver117ToggleSmartTrackSwitch, ver117ToggleVideoHideSwitch, ver117ToggleVideoLoseSwitch,
          ver117TvName);
    }
    // Turns the numeric id of the first failed lookup into its resource name, in the
    // package:type/entry form such as <package>:id/ll_show2, so the message points at the layout
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException; callers catching it find the resource name
    // appended after the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
