/*
 * Binds the six child views of lay_ver117fragment_list_manager to final fields in one pass.
 * inflate and inflateWithParent inflate the layout without attaching it during inflation and hand
 * the new root to bind, which can also be called on a tree inflated elsewhere. The lookups run in
 * a fixed order and the instance is created only after all succeed, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117Button;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;

public final class ListManagerBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final ImageButton scanPwdBtn;

  @NonNull
  public final ListView liveviewList;

  @NonNull
  public final BaseVer117Button startLiveviewBtn;

  @NonNull
  public final Ver117SimpleSwipeRefreshLayout swipeContainer;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * Only bind calls this, passing views already checked for null.
   */
  private ListManagerBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull ImageButton ver117BtnAdd, @NonNull ImageButton ver117IbScanPwd,
      @NonNull ListView ver117LvLive, @NonNull BaseVer117Button ver117StartLiveview,
      @NonNull Ver117SimpleSwipeRefreshLayout ver117SwipeContainer,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.addBtn = ver117BtnAdd;
    this.scanPwdBtn = ver117IbScanPwd;
    this.liveviewList = ver117LvLive;
    this.startLiveviewBtn = ver117StartLiveview;
    this.swipeContainer = ver117SwipeContainer;
    this.titleLayout = ver117TitleLayout;
  }

  @NonNull
  @Override
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ListManagerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, which bind needs, not parent.
    View root = inflater.inflate(R.layout.lay_ver117fragment_list_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to that view's ID; for instance, a missing
    // ver117_lvLive skips the later three lookups and leaves id at R.id.ver117_lvLive.
    missingId: {
      id = R.id.ver117_btn_add;
      ImageButton ver117BtnAdd = rootView.findViewById(id);
      if (ver117BtnAdd == null) {
        break missingId;
      }

      id = R.id.ver117_ib_scan_pwd;
      ImageButton ver117IbScanPwd = rootView.findViewById(id);
      if (ver117IbScanPwd == null) {
        break missingId;
      }

      id = R.id.ver117_lvLive;
      ListView ver117LvLive = rootView.findViewById(id);
      if (ver117LvLive == null) {
        break missingId;
      }

      id = R.id.ver117_start_liveview;
      BaseVer117Button ver117StartLiveview = rootView.findViewById(id);
      if (ver117StartLiveview == null) {
        break missingId;
      }

      id = R.id.ver117_swipe_container;
      Ver117SimpleSwipeRefreshLayout ver117SwipeContainer = rootView.findViewById(id);
      if (ver117SwipeContainer == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
      if (ver117TitleLayout == null) {
        break missingId;
      }

      // The root is cast to BaseVer117RelativeLayout, so a layout whose top view has another type
      // fails here with ClassCastException.
      return new ListManagerBinding((BaseVer117RelativeLayout) rootView, ver117BtnAdd,
          ver117IbScanPwd, ver117LvLive, ver117StartLiveview, ver117SwipeContainer,
          ver117TitleLayout);
    }
    // Resolves the ID to its resource name so the exception identifies the missing view by name
    // rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
