/*
 * Binds the views of a screen made of a title bar with a back button and a RecyclerView list.
 * inflate inflates that layout without attaching it and hands the root to bind. bind finds the
 * four children by id in order and throws a NullPointerException naming the first missing one, so
 * a constructed binding has every field set.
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

public final class SelectCheckTimeTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The list view. This binding only finds it and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseVer117TextView titleView;

  /**
   * 标题布局
   */
  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private SelectCheckTimeTypesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ver117BackBtn, @NonNull RecyclerView ver117Recycler,
      @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.backButton = ver117BackBtn;
    this.recyclerView = ver117Recycler;
    this.titleView = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCheckTimeTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCheckTimeTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind needs. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_ver117activity_select_check_time_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCheckTimeTypesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the missing view. For example, a
    // layout without ver117_recycler breaks with id equal to R.id.ver117_recycler after only the
    // back button was checked.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_recycler;
      RecyclerView ver117Recycler = rootView.findViewById(R.id.ver117_recycler);
      if (ver117Recycler == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView ver117Title = rootView.findViewById(R.id.ver117_title);
      if (ver117Title == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(R.id.ver117_title_layout);
      if (ver117TitleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException even when
      // all four children exist.
      return new SelectCheckTimeTypesBinding((LinearLayout) rootView, ver117BackBtn, ver117Recycler,
          ver117Title, ver117TitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
