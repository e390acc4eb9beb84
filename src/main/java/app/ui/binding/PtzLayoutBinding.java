/*
 * Binds the views of the lay_ver117layout_ptz layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller gets an instance in one of two ways: through an inflate
 * method, which inflates the layout and passes its root to bind, or by calling bind on a root that
 * is already inflated. bind looks up each required child by id and passes them all to the private
 * constructor at once. As a result, an instance either has every field set or is never created.
 * The root must be a NestedScrollView, and it is stored both as the root and as ptzLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * Holds one reference per view the caller needs from the layout; each field is assigned once in
 * the constructor and never reassigned.
 */
public final class PtzLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as ptzLayout, since
   * bind passes the cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.ll_edit_view; field names differ from the layout ids, so the lookups in bind
   * give the mapping from id to field.
   */
  @NonNull
  public final BaseVer117RelativeLayout editViewLayout;

  @NonNull
  public final LinearLayout presetMenu;

  @NonNull
  public final LinearLayout ptzMenu;

  @NonNull
  public final RadioButton presetMenuButton;

  @NonNull
  public final RadioButton ptzMenuButton;

  /**
   * Found under R.id.recycler_prepoint; no adapter or layout manager is set here, so the caller
   * must supply them before items appear.
   */
  @NonNull
  public final RecyclerView prepointRecycler;

  @NonNull
  public final RadioGroup menuPtzGroup;

  /**
   * Found under R.id.seek_ptz; its range and listener are left as the layout or the caller sets
   * them.
   */
  @NonNull
  public final SeekBar ptzSeekBar;

  @NonNull
  public final BaseVer117TextView presetCancelText;

  @NonNull
  public final BaseVer117TextView presetDeleteText;

  /**
   * Declared as ImageButton while its id is R.id.tv_preset_edit; bind assigns the lookup to this
   * type, so the view in the layout must be an ImageButton or a ClassCastException is thrown.
   */
  @NonNull
  public final ImageButton presetEditButton;

  @NonNull
  public final TextView ptzLengthText;

  @NonNull
  public final BaseVer117TextView addApertureText;

  @NonNull
  public final BaseVer117TextView addFocusText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final NestedScrollView ptzLayout;

  @NonNull
  public final Button addApertureButton;

  @NonNull
  public final Button addFocusButton;

  @NonNull
  public final Button addZoomButton;

  /**
   * Found under R.id.ver117_ptz_addn_aperture, separate from addApertureButton under
   * R.id.ver117_ptz_add_aperture; the same pairing holds for the focus and zoom buttons.
   */
  @NonNull
  public final Button addnApertureButton;

  @NonNull
  public final Button addnFocusButton;

  @NonNull
  public final Button addnZoomButton;

  /**
   * The five direction buttons come from the ids ver117_ptz_center, ver117_ptz_down,
   * ver117_ptz_left, ver117_ptz_right and ver117_ptz_up, in that order.
   */
  @NonNull
  public final ImageButton ptzCenterButton;

  @NonNull
  public final ImageButton ptzDownButton;

  @NonNull
  public final ImageButton ptzLeftButton;

  @NonNull
  public final ImageButton ptzRightButton;

  @NonNull
  public final ImageButton ptzUpButton;

  @NonNull
  public final BaseVer117RelativeLayout apertureLayout;

  /**
   * Found under R.id.ver117_rl_foucs and typed as LinearLayout, while apertureLayout above is a
   * BaseVer117RelativeLayout; the layout must use matching view types.
   */
  @NonNull
  public final LinearLayout focusLayout;

  @NonNull
  public final LinearLayout ptzControlLayout;

  @NonNull
  public final LinearLayout zoomLayout;

  @NonNull
  public final BaseVer117TextView zoomText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call in bind one for one, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private PtzLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseVer117RelativeLayout llEditView, @NonNull LinearLayout llPresetMenu,
      @NonNull LinearLayout llPtzMenu, @NonNull RadioButton rbMenuPreset, @NonNull RadioButton rbMenuPtz,
      @NonNull RecyclerView recyclerPrepoint, @NonNull RadioGroup rgMenuPtz, @NonNull SeekBar seekPtz,
      @NonNull BaseVer117TextView tvPresetCancel, @NonNull BaseVer117TextView tvPresetDelete,
      @NonNull ImageButton tvPresetEdit, @NonNull TextView tvPtzLength, @NonNull BaseVer117TextView ver117AddAperture,
      @NonNull BaseVer117TextView ver117AddFocus, @NonNull ImageView ver117IvClose,
      @NonNull NestedScrollView ver117LayoutPtz, @NonNull Button ver117PtzAddAperture,
      @NonNull Button ver117PtzAddFocus, @NonNull Button ver117PtzAddZoom, @NonNull Button ver117PtzAddnAperture,
      @NonNull Button ver117PtzAddnFocus, @NonNull Button ver117PtzAddnZoom,
      @NonNull ImageButton ver117PtzCenter, @NonNull ImageButton ver117PtzDown, @NonNull ImageButton ver117PtzLeft,
      @NonNull ImageButton ver117PtzRight, @NonNull ImageButton ver117PtzUp,
      @NonNull BaseVer117RelativeLayout ver117RlAperture, @NonNull LinearLayout ver117RlFoucs,
      @NonNull LinearLayout ver117RlPtzControl, @NonNull LinearLayout ver117RlZoom,
      @NonNull BaseVer117TextView ver117Zoom) {
    this.rootView = rootView;
    this.editViewLayout = llEditView;
    this.presetMenu = llPresetMenu;
    this.ptzMenu = llPtzMenu;
    this.presetMenuButton = rbMenuPreset;
    this.ptzMenuButton = rbMenuPtz;
    this.prepointRecycler = recyclerPrepoint;
    this.menuPtzGroup = rgMenuPtz;
    this.ptzSeekBar = seekPtz;
    this.presetCancelText = tvPresetCancel;
    this.presetDeleteText = tvPresetDelete;
    this.presetEditButton = tvPresetEdit;
    this.ptzLengthText = tvPtzLength;
    this.addApertureText = ver117AddAperture;
    this.addFocusText = ver117AddFocus;
    this.closeIcon = ver117IvClose;
    this.ptzLayout = ver117LayoutPtz;
    this.addApertureButton = ver117PtzAddAperture;
    this.addFocusButton = ver117PtzAddFocus;
    this.addZoomButton = ver117PtzAddZoom;
    this.addnApertureButton = ver117PtzAddnAperture;
    this.addnFocusButton = ver117PtzAddnFocus;
    this.addnZoomButton = ver117PtzAddnZoom;
    this.ptzCenterButton = ver117PtzCenter;
    this.ptzDownButton = ver117PtzDown;
    this.ptzLeftButton = ver117PtzLeft;
    this.ptzRightButton = ver117PtzRight;
    this.ptzUpButton = ver117PtzUp;
    this.apertureLayout = ver117RlAperture;
    this.focusLayout = ver117RlFoucs;
    this.ptzControlLayout = ver117RlPtzControl;
    this.zoomLayout = ver117RlZoom;
    this.zoomText = ver117Zoom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params for it, and with true the inflater would return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.lay_ver117layout_ptz, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the id of the first missing one is reported.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after the block, while the full
    // success path returns inside it, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup, so when a lookup fails id already holds the failing one. For
      // example, if the first four views are found but R.id.rb_menu_ptz is not, the break leaves
      // id equal to R.id.rb_menu_ptz and the message names it.
      id = R.id.ll_edit_view;
      BaseVer117RelativeLayout llEditView = rootView.findViewById(R.id.ll_edit_view);
      if (llEditView == null) {
        break missingId;
      }

      id = R.id.ll_preset_menu;
      LinearLayout llPresetMenu = rootView.findViewById(R.id.ll_preset_menu);
      if (llPresetMenu == null) {
        break missingId;
      }

      id = R.id.ll_ptz_menu;
      LinearLayout llPtzMenu = rootView.findViewById(R.id.ll_ptz_menu);
      if (llPtzMenu == null) {
        break missingId;
      }

      id = R.id.rb_menu_preset;
      RadioButton rbMenuPreset = rootView.findViewById(R.id.rb_menu_preset);
      if (rbMenuPreset == null) {
        break missingId;
      }

      id = R.id.rb_menu_ptz;
      RadioButton rbMenuPtz = rootView.findViewById(R.id.rb_menu_ptz);
      if (rbMenuPtz == null) {
        break missingId;
      }

      id = R.id.recycler_prepoint;
      RecyclerView recyclerPrepoint = rootView.findViewById(R.id.recycler_prepoint);
      if (recyclerPrepoint == null) {
        break missingId;
      }

      id = R.id.rg_menu_ptz;
      RadioGroup rgMenuPtz = rootView.findViewById(R.id.rg_menu_ptz);
      if (rgMenuPtz == null) {
        break missingId;
      }

      id = R.id.seek_ptz;
      SeekBar seekPtz = rootView.findViewById(R.id.seek_ptz);
      if (seekPtz == null) {
        break missingId;
      }

      id = R.id.tv_preset_cancel;
      BaseVer117TextView tvPresetCancel = rootView.findViewById(R.id.tv_preset_cancel);
      if (tvPresetCancel == null) {
        break missingId;
      }

      id = R.id.tv_preset_delete;
      BaseVer117TextView tvPresetDelete = rootView.findViewById(R.id.tv_preset_delete);
      if (tvPresetDelete == null) {
        break missingId;
      }

      id = R.id.tv_preset_edit;
      ImageButton tvPresetEdit = rootView.findViewById(R.id.tv_preset_edit);
      if (tvPresetEdit == null) {
        break missingId;
      }

      id = R.id.tv_ptz_length;
      TextView tvPtzLength = rootView.findViewById(R.id.tv_ptz_length);
      if (tvPtzLength == null) {
        break missingId;
      }

      id = R.id.ver117_add_aperture;
      BaseVer117TextView ver117AddAperture = rootView.findViewById(R.id.ver117_add_aperture);
      if (ver117AddAperture == null) {
        break missingId;
      }

      id = R.id.ver117_add_focus;
      BaseVer117TextView ver117AddFocus = rootView.findViewById(R.id.ver117_add_focus);
      if (ver117AddFocus == null) {
        break missingId;
      }

      id = R.id.ver117_iv_close;
      ImageView ver117IvClose = rootView.findViewById(R.id.ver117_iv_close);
      if (ver117IvClose == null) {
        break missingId;
      }

      // The scroll view is not looked up; the root is cast instead, which throws
      // ClassCastException for a root of another type, and only after the fifteen lookups above
      // have succeeded.
      NestedScrollView ver117LayoutPtz = (NestedScrollView) rootView;

      id = R.id.ver117_ptz_add_aperture;
      Button ver117PtzAddAperture = rootView.findViewById(R.id.ver117_ptz_add_aperture);
      if (ver117PtzAddAperture == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_add_focus;
      Button ver117PtzAddFocus = rootView.findViewById(R.id.ver117_ptz_add_focus);
      if (ver117PtzAddFocus == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_add_zoom;
      Button ver117PtzAddZoom = rootView.findViewById(R.id.ver117_ptz_add_zoom);
      if (ver117PtzAddZoom == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_addn_aperture;
      Button ver117PtzAddnAperture = rootView.findViewById(R.id.ver117_ptz_addn_aperture);
      if (ver117PtzAddnAperture == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_addn_focus;
      Button ver117PtzAddnFocus = rootView.findViewById(R.id.ver117_ptz_addn_focus);
      if (ver117PtzAddnFocus == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_addn_zoom;
      Button ver117PtzAddnZoom = rootView.findViewById(R.id.ver117_ptz_addn_zoom);
      if (ver117PtzAddnZoom == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_center;
      ImageButton ver117PtzCenter = rootView.findViewById(R.id.ver117_ptz_center);
      if (ver117PtzCenter == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_down;
      ImageButton ver117PtzDown = rootView.findViewById(R.id.ver117_ptz_down);
      if (ver117PtzDown == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_left;
      ImageButton ver117PtzLeft = rootView.findViewById(R.id.ver117_ptz_left);
      if (ver117PtzLeft == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_right;
      ImageButton ver117PtzRight = rootView.findViewById(R.id.ver117_ptz_right);
      if (ver117PtzRight == null) {
        break missingId;
      }

      id = R.id.ver117_ptz_up;
      ImageButton ver117PtzUp = rootView.findViewById(R.id.ver117_ptz_up);
      if (ver117PtzUp == null) {
        break missingId;
      }

      id = R.id.ver117_rl_aperture;
      BaseVer117RelativeLayout ver117RlAperture = rootView.findViewById(R.id.ver117_rl_aperture);
      if (ver117RlAperture == null) {
        break missingId;
      }

      id = R.id.ver117_rl_foucs;
      LinearLayout ver117RlFoucs = rootView.findViewById(R.id.ver117_rl_foucs);
      if (ver117RlFoucs == null) {
        break missingId;
      }

      id = R.id.ver117_rl_ptz_control;
      LinearLayout ver117RlPtzControl = rootView.findViewById(R.id.ver117_rl_ptz_control);
      if (ver117RlPtzControl == null) {
        break missingId;
      }

      id = R.id.ver117_rl_zoom;
      LinearLayout ver117RlZoom = rootView.findViewById(R.id.ver117_rl_zoom);
      if (ver117RlZoom == null) {
        break missingId;
      }

      // Last of thirty-one lookups; passing this check means every looked-up view is non-null.
      id = R.id.ver117_zoom;
      BaseVer117TextView ver117Zoom = rootView.findViewById(R.id.ver117_zoom);
      if (ver117Zoom == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as ptzLayout through ver117LayoutPtz.
      return new PtzLayoutBinding((NestedScrollView) rootView, llEditView, llPresetMenu, llPtzMenu,
          rbMenuPreset, rbMenuPtz, recyclerPrepoint, rgMenuPtz, seekPtz, tvPresetCancel,
          tvPresetDelete, tvPresetEdit, tvPtzLength, ver117AddAperture, ver117AddFocus, ver117IvClose,
          ver117LayoutPtz, ver117PtzAddAperture, ver117PtzAddFocus, ver117PtzAddZoom,
          ver117PtzAddnAperture, ver117PtzAddnFocus, ver117PtzAddnZoom, ver117PtzCenter,
          ver117PtzDown, ver117PtzLeft, ver117PtzRight, ver117PtzUp, ver117RlAperture, ver117RlFoucs,
          ver117RlPtzControl, ver117RlZoom, ver117Zoom);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by a NullPointerException, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
