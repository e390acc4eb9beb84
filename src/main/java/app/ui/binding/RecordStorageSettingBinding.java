/*
 * Binds a layout whose root is a LinearLayout to sixteen typed view fields. Among them are a
 * button, two AppCompat check boxes, a SwitchCompat, several custom text views and relative
 * layouts, and plain linear layouts. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent and hand its root to bind. bind resolves the sixteen IDs in a
 * fixed order and constructs the binding only when all are present. The first absent ID stops the
 * lookups and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/** @noinspection ALL*/
public final class RecordStorageSettingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. getRoot returns it typed as LinearLayout, which is why bind casts
   * the passed view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button formatButton;

  @NonNull
  public final AppCompatCheckBox recordAllDayBox;

  @NonNull
  public final AppCompatCheckBox recordEventBox;

  @NonNull
  public final BaseVer117RelativeLayout storageRemainLayout;

  /**
   * Bound from rl_record_storage_remain1, a different ID from the one used for
   * storageRemainLayout, so the layout must contain both views.
   */
  @NonNull
  public final BaseVer117RelativeLayout storageRemainLayout2;

  @NonNull
  public final SwitchCompat recordSwitch;

  @NonNull
  public final BaseVer117TextView formatTipText;

  @NonNull
  public final BaseVer117TextView storageRemainText;

  /**
   * Like storageRemainLayout2, this is looked up by its own ID, tv_storage_volume_remain1, and is
   * required alongside storageRemainText.
   */
  @NonNull
  public final BaseVer117TextView storageRemainText2;

  @NonNull
  public final BaseVer117TextView storageTotalText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout recordModLayout;

  @NonNull
  public final BaseVer117RelativeLayout storageManageLayout;

  @NonNull
  public final LinearLayout storageVolumeLayout;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * Private, so instances are made only in bind, once all sixteen lookups have returned non-null
   * views.
   */
  private RecordStorageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button formatButton, @NonNull AppCompatCheckBox recordAllDayBox,
      @NonNull AppCompatCheckBox recordEventBox,
      @NonNull BaseVer117RelativeLayout storageRemainLayout,
      @NonNull BaseVer117RelativeLayout storageRemainLayout2, @NonNull SwitchCompat recordSwitch,
      @NonNull BaseVer117TextView formatTipText, @NonNull BaseVer117TextView storageRemainText,
      @NonNull BaseVer117TextView storageRemainText2,
      @NonNull BaseVer117TextView storageTotalText, @NonNull ImageButton backButton,
      @NonNull LinearLayout recordModLayout,
      @NonNull BaseVer117RelativeLayout storageManageLayout,
      @NonNull LinearLayout storageVolumeLayout, @NonNull BaseVer117TextView titleText,
      @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.formatButton = formatButton;
    this.recordAllDayBox = recordAllDayBox;
    this.recordEventBox = recordEventBox;
    this.storageRemainLayout = storageRemainLayout;
    this.storageRemainLayout2 = storageRemainLayout2;
    this.recordSwitch = recordSwitch;
    this.formatTipText = formatTipText;
    this.storageRemainText = storageRemainText;
    this.storageRemainText2 = storageRemainText2;
    this.storageTotalText = storageTotalText;
    this.backButton = backButton;
    this.recordModLayout = recordModLayout;
    this.storageManageLayout = storageManageLayout;
    this.storageVolumeLayout = storageVolumeLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from one and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The returned view is therefore always the
    // layout root, and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_record_storage_setting, parent, false);
    // addView is called on parent directly, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordStorageSettingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_format;
      Button formatButton = (Button) rootView.findViewById(id);
      if (formatButton == null) {
        break missingId;
      }

      id = R.id.ck_record_all_day;
      // The cast expects the view with this ID to be an AppCompatCheckBox or a subclass. Any other
      // type raises ClassCastException instead of the missing-view error.
      AppCompatCheckBox recordAllDayBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (recordAllDayBox == null) {
        break missingId;
      }

      id = R.id.ck_record_event;
      AppCompatCheckBox recordEventBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (recordEventBox == null) {
        break missingId;
      }

      id = R.id.rl_record_storage_remain;
      BaseVer117RelativeLayout storageRemainLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
      if (storageRemainLayout == null) {
        break missingId;
      }

      id = R.id.rl_record_storage_remain1;
      BaseVer117RelativeLayout storageRemainLayout2 = (BaseVer117RelativeLayout) rootView.findViewById(id);
      if (storageRemainLayout2 == null) {
        break missingId;
      }

      id = R.id.switch_record;
      // The same type rule applies to SwitchCompat: a framework Switch with this ID would fail the
      // cast, since it is not a SwitchCompat.
      SwitchCompat recordSwitch = (SwitchCompat) rootView.findViewById(id);
      if (recordSwitch == null) {
        break missingId;
      }

      id = R.id.tv_format_tip;
      BaseVer117TextView formatTipText = (BaseVer117TextView) rootView.findViewById(id);
      if (formatTipText == null) {
        break missingId;
      }

      id = R.id.tv_storage_volume_remain;
      BaseVer117TextView storageRemainText = (BaseVer117TextView) rootView.findViewById(id);
      if (storageRemainText == null) {
        break missingId;
      }

      id = R.id.tv_storage_volume_remain1;
      BaseVer117TextView storageRemainText2 = (BaseVer117TextView) rootView.findViewById(id);
      if (storageRemainText2 == null) {
        break missingId;
      }

      id = R.id.tv_storage_volume_total;
      BaseVer117TextView storageTotalText = (BaseVer117TextView) rootView.findViewById(id);
      if (storageTotalText == null) {
        break missingId;
      }

      // ver117_back_btn, ver117_title and ver117_title_layout are the same IDs that other bindings
      // in this package look up. findViewById only searches below this rootView, so each binding
      // gets its own layout's views.
      id = R.id.ver117_back_btn;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ver117_ll_record_mod;
      LinearLayout recordModLayout = (LinearLayout) rootView.findViewById(id);
      if (recordModLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_record_storage_manage;
      BaseVer117RelativeLayout storageManageLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
      if (storageManageLayout == null) {
        break missingId;
      }

      id = R.id.ver117_ll_record_storage_volume;
      LinearLayout storageVolumeLayout = (LinearLayout) rootView.findViewById(id);
      if (storageVolumeLayout == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView titleText = (BaseVer117TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new RecordStorageSettingBinding((LinearLayout) rootView, formatButton, recordAllDayBox,
          recordEventBox, storageRemainLayout, storageRemainLayout2, recordSwitch, formatTipText,
          storageRemainText, storageRemainText2, storageTotalText, backButton, recordModLayout,
          storageManageLayout, storageVolumeLayout, titleText, titleLayout);
    }
    // For example, if rl_record_storage_remain1 is absent, the block is left with id equal to
    // R.id.rl_record_storage_remain1, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
