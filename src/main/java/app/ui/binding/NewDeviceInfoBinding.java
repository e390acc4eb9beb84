/*
 * Gives typed access to the views of the new device info layout: a back button, a title text and
 * its layout, two buttons, a linear layout and nine numbered text views. The inflate overloads
 * build the tree from the layout resource and then call bind, which looks up the fifteen children
 * by id in declaration order. The first absent one ends the search and is named in a
 * NullPointerException. Otherwise the root and all views go to the private constructor, which
 * stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class NewDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btnCheckVersion;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final LinearLayout layoutMCode8;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * tvCh1 through tvCh9 are nine separate text views, each bound to its own id. They share a type
   * but not an array, so code that touches all of them must name each field.
   */
  @NonNull
  public final BaseVer117TextView tvCh1;

  @NonNull
  public final BaseVer117TextView tvCh2;

  @NonNull
  public final BaseVer117TextView tvCh3;

  @NonNull
  public final BaseVer117TextView tvCh4;

  @NonNull
  public final BaseVer117TextView tvCh5;

  @NonNull
  public final BaseVer117TextView tvCh6;

  @NonNull
  public final BaseVer117TextView tvCh7;

  @NonNull
  public final BaseVer117TextView tvCh8;

  @NonNull
  public final BaseVer117TextView tvCh9;

  /**
   * Sixteen views arrive here in the order bind found them, root first. Every argument must be
   * non-null, which bind guarantees before calling.
   */
  private NewDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button btnCheckVersion, @NonNull Button btnReboot,
      @NonNull LinearLayout layoutMCode8, @NonNull BaseVer117TextView title,
      @NonNull BaseVer117RelativeLayout titleLayout, @NonNull BaseVer117TextView tvCh1,
      @NonNull BaseVer117TextView tvCh2, @NonNull BaseVer117TextView tvCh3,
      @NonNull BaseVer117TextView tvCh4, @NonNull BaseVer117TextView tvCh5,
      @NonNull BaseVer117TextView tvCh6, @NonNull BaseVer117TextView tvCh7,
      @NonNull BaseVer117TextView tvCh8, @NonNull BaseVer117TextView tvCh9) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCheckVersion = btnCheckVersion;
    this.btnReboot = btnReboot;
    this.layoutMCode8 = layoutMCode8;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvCh1 = tvCh1;
    this.tvCh2 = tvCh2;
    this.tvCh3 = tvCh3;
    this.tvCh4 = tvCh4;
    this.tvCh5 = tvCh5;
    this.tvCh6 = tvCh6;
    this.tvCh7 = tvCh7;
    this.tvCh8 = tvCh8;
    this.tvCh9 = tvCh9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A non-null parent only shapes the root's layout
    // parameters, and addView runs only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117ac_dev_info_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDeviceInfoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the view that failed. For example, with every view present except
    // tvCh5, the first ten lookups succeed and id is R.id.ver117_tv_ch5 when control leaves the
    // block.
    missingId: {
      // The back button, title and title layout use the same id names as in the modify password
      // layout, but the lookup here searches only this root and its descendants.
      id = R.id.ver117_back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ver117_btn_check_version;
      Button btnCheckVersion = rootView.findViewById(id);
      if (btnCheckVersion == null) {
        break missingId;
      }

      id = R.id.ver117_btn_reboot;
      Button btnReboot = rootView.findViewById(id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.ver117_layout_m_code_8;
      LinearLayout layoutMCode8 = rootView.findViewById(id);
      if (layoutMCode8 == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch1;
      BaseVer117TextView tvCh1 = rootView.findViewById(id);
      if (tvCh1 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch2;
      BaseVer117TextView tvCh2 = rootView.findViewById(id);
      if (tvCh2 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch3;
      BaseVer117TextView tvCh3 = rootView.findViewById(id);
      if (tvCh3 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch4;
      BaseVer117TextView tvCh4 = rootView.findViewById(id);
      if (tvCh4 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch5;
      BaseVer117TextView tvCh5 = rootView.findViewById(id);
      if (tvCh5 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch6;
      BaseVer117TextView tvCh6 = rootView.findViewById(id);
      if (tvCh6 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch7;
      BaseVer117TextView tvCh7 = rootView.findViewById(id);
      if (tvCh7 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch8;
      BaseVer117TextView tvCh8 = rootView.findViewById(id);
      if (tvCh8 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ch9;
      BaseVer117TextView tvCh9 = rootView.findViewById(id);
      if (tvCh9 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after all
      // fifteen lookups succeeded.
      return new NewDeviceInfoBinding((LinearLayout) rootView, backBtn, btnCheckVersion, btnReboot,
          layoutMCode8, title, titleLayout, tvCh1, tvCh2, tvCh3, tvCh4, tvCh5, tvCh6, tvCh7, tvCh8,
          tvCh9);
    }
    // Converts the numeric id to its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
