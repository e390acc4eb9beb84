/*
 * Wraps the view tree of layout lay_ver117activity_apset_wait. Its root is a
 * BaseVer117RelativeLayout holding a progress text, a back button, a confirm button, two title-bar
 * views and a second text view. The inflate overloads create the tree and pass it to bind. bind
 * looks up six ids in order and either returns a binding whose fields are all non-null or throws
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LayVer117activityApsetWaitBinding implements ViewBinding {
  /**
   * Typed as BaseVer117RelativeLayout, so getRoot returns that type rather than a LinearLayout as
   * several sibling bindings do.
   */
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  /**
   * Found under id tv_show_progress; every other field comes from a ver117_ id.
   */
  @NonNull
  public final BaseVer117TextView tvShowProgress;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Filled from id ver117_bt_AP_set_succeed, whose mixed-case letters must match exactly when the
   * layout is edited.
   */
  @NonNull
  public final Button btSetSucceed;

  @NonNull
  public final BaseVer117TextView title;

  /**
   * A separate view of the same class as rootView, found by id ver117_title_layout under the root.
   */
  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView tvListenFail;

  private LayVer117activityApsetWaitBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull BaseVer117TextView tvShowProgress, @NonNull ImageButton ver117BackBtn,
      @NonNull Button ver117BtAPSetSucceed, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout,
      @NonNull BaseVer117TextView ver117TvListenFail) {
    this.rootView = rootView;
    this.tvShowProgress = tvShowProgress;
    this.backBtn = ver117BackBtn;
    this.btSetSucceed = ver117BtAPSetSucceed;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.tvListenFail = ver117TvListenFail;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVer117activityApsetWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVer117activityApsetWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.lay_ver117activity_apset_wait, parent, false);
    // Requires a non-null parent; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVer117activityApsetWaitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ver117_back_btn is missing, the break happens at the second check with id set to
    // R.id.ver117_back_btn, and the button and text lookups after it are skipped.
    missingId: {
      id = R.id.tv_show_progress;
      BaseVer117TextView tvShowProgress = rootView.findViewById(id);
      if (tvShowProgress == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_bt_AP_set_succeed;
      Button ver117BtAPSetSucceed = rootView.findViewById(id);
      if (ver117BtAPSetSucceed == null) {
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

      id = R.id.ver117_tv_listen_fail;
      BaseVer117TextView ver117TvListenFail = rootView.findViewById(id);
      if (ver117TvListenFail == null) {
        break missingId;
      }

      // The layout root must be a BaseVer117RelativeLayout or this cast throws ClassCastException.
      return new LayVer117activityApsetWaitBinding((BaseVer117RelativeLayout) rootView,
          tvShowProgress, ver117BackBtn, ver117BtAPSetSucceed, ver117Title, ver117TitleLayout,
          ver117TvListenFail);
    }
    // Only reached through a break; id names the absent view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
