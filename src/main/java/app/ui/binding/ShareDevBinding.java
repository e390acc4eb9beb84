/*
 * Binds activity_share_dev, a LinearLayout holding an account-share text view, a RecyclerView, a
 * share-type LinearLayout, a back button, a title and its container. inflate creates the tree and
 * passes it to bind, which looks up all six ids in order and throws on the first absent one; the
 * private constructor then fixes every field once. Unlike the other bindings here, three of its
 * ids lack the ver117_ prefix, so the layout must keep account_share_tv, recyclerView and
 * share_type_ll.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ShareDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseVer117TextView accountShareTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to id share_type_ll; only its LinearLayout type is checked, not what it contains.
   */
  @NonNull
  public final LinearLayout shareTypeLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private ShareDevBinding(@NonNull LinearLayout rootView,
      @NonNull BaseVer117TextView accountShareTv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout shareTypeLl, @NonNull ImageButton ver117BackBtn,
      @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.accountShareTv = accountShareTv;
    this.recyclerView = recyclerView;
    this.shareTypeLayout = shareTypeLl;
    this.backButton = ver117BackBtn;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has no lay_ver117 prefix; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDevBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.account_share_tv;
      BaseVer117TextView accountShareTv = rootView.findViewById(id);
      if (accountShareTv == null) {
        break missingId;
      }

      // The list id here is recyclerView, while the week and time zone bindings use
      // ver117_recycler; a layout using the other id fails this lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_type_ll;
      LinearLayout shareTypeLl = rootView.findViewById(id);
      if (shareTypeLl == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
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

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new ShareDevBinding((LinearLayout) rootView, accountShareTv, recyclerView, shareTypeLl,
          ver117BackBtn, ver117Title, ver117TitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
