/*
 * Gives typed access to a layout under a LinearLayout root: a back ImageButton, a menu Button, a
 * RecyclerView, and a title text view with its own title layout. Both inflate overloads inflate
 * detached and pass the root to bind. bind searches for the five children in a fixed order and
 * throws a NullPointerException naming the first absent id. Filling the RecyclerView and handling
 * clicks are left to the caller.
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
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class SelectWeeksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under ver117_back_btn must be an ImageButton here.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button menuButton;

  /**
   * Bound as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseVer117TextView titleView;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private SelectWeeksBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button menuButton, @NonNull RecyclerView recyclerView, @NonNull BaseVer117TextView titleView,
      @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWeeksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; addView attaches it
    // afterwards if requested, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.lay_ver117activity_select_weeks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWeeksBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup, in the order back button, menu button, recycler, title, title
    // layout. If the first two resolve but ver117_recycler does not, the message names
    // ver117_recycler and the two title ids are never searched.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ver117_menu_btn1;
      Button menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.ver117_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's root is not a LinearLayout.
      return new SelectWeeksBinding((LinearLayout) rootView, backButton, menuButton, recyclerView,
          titleView, titleLayout);
    }
    // Only a break reaches here; getResourceName turns the failed id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
