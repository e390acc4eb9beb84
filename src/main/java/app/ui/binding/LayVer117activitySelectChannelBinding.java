/*
 * Wraps the view tree of layout lay_ver117activity_select_channel: a LinearLayout root with a back
 * button, a RecyclerView and two title-bar views. Both inflate overloads lead to bind. bind
 * resolves the four ids in order and returns a binding with all fields set, or throws
 * NullPointerException for the first missing one.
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

public final class LayVer117activitySelectChannelBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Found under id ver117_recycler. As with the other three public fields, the id carries a
   * ver117_ prefix the field name does not.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private LayVer117activitySelectChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ver117BackBtn, @NonNull RecyclerView ver117Recycler,
      @NonNull BaseVer117TextView ver117Title, @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.recycler = ver117Recycler;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVer117activitySelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVer117activitySelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root element rather than the
    // parent.
    View root = inflater.inflate(R.layout.lay_ver117activity_select_channel, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVer117activitySelectChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With the back button present but ver117_recycler absent, id is R.id.ver117_recycler at the
    // break and the title views are not searched.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_recycler;
      RecyclerView ver117Recycler = rootView.findViewById(id);
      if (ver117Recycler == null) {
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

      // A layout whose root is not a LinearLayout fails here with ClassCastException.
      return new LayVer117activitySelectChannelBinding((LinearLayout) rootView, ver117BackBtn,
          ver117Recycler, ver117Title, ver117TitleLayout);
    }
    // Names the id that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
