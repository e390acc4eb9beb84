/*
 * Binds R.layout.lay_ver117activity_search_local_dev, rooted at a LinearLayout, to an object
 * holding seven required children: a Button, an ImageButton, a RecyclerView, a SwipeRefreshLayout,
 * a title text view, a title layout and another text view. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each child by ID in a fixed order and creates
 * the object only when all seven are found. If one is missing, bind throws a NullPointerException
 * naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * Every public field is final and set once by the constructor, so the references stay fixed to the
 * views found at bind time.
 */
public final class SearchLocalDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button searchAgainBtn;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Only the reference is taken here; no adapter or layout manager is set on it by this code.
   */
  @NonNull
  public final RecyclerView devRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BaseVer117TextView titleTv;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView noFoundTv;

  /**
   * Private; bind is the only caller and passes the seven children in the order they are looked
   * up.
   */
  private SearchLocalDevBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearchAgain,
      @NonNull ImageButton ver117BackBtn, @NonNull RecyclerView ver117RvDev,
      @NonNull SwipeRefreshLayout ver117Srl, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout, @NonNull BaseVer117TextView ver117TvNoFound) {
    this.rootView = rootView;
    this.searchAgainBtn = btnSearchAgain;
    this.backBtn = ver117BackBtn;
    this.devRecyclerView = ver117RvDev;
    this.refreshLayout = ver117Srl;
    this.titleTv = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.noFoundTv = ver117TvNoFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocalDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocalDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is never done by the inflater here; it is done below and only when requested, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.lay_ver117activity_search_local_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocalDevBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Because id is assigned before each findViewById, a break leaves it on the failing view. If
    // btn_search_again and ver117_srl are both missing, btn_search_again is reported since it is
    // checked first.
    missingId: {
      id = R.id.btn_search_again;
      Button btnSearchAgain = rootView.findViewById(id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_rv_dev;
      RecyclerView ver117RvDev = rootView.findViewById(id);
      if (ver117RvDev == null) {
        break missingId;
      }

      // The local is declared as SwipeRefreshLayout, so the view found under this ID must be that
      // class or a subclass for the assignment to succeed.
      id = R.id.ver117_srl;
      SwipeRefreshLayout ver117Srl = rootView.findViewById(id);
      if (ver117Srl == null) {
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

      id = R.id.ver117_tv_no_found;
      BaseVer117TextView ver117TvNoFound = rootView.findViewById(id);
      if (ver117TvNoFound == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; a root that is not a LinearLayout fails the cast
      // with a ClassCastException.
      return new SearchLocalDevBinding((LinearLayout) rootView, btnSearchAgain, ver117BackBtn,
          ver117RvDev, ver117Srl, ver117Title, ver117TitleLayout, ver117TvNoFound);
    }
    // getResourceName turns the failing ID into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
