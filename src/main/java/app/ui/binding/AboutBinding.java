/*
 * Gives typed, non-null access to the views of the layout lay_ver117activity_about. Both inflate
 * methods build the view tree and pass it to bind, or a caller can pass a tree it already inflated
 * straight to bind. bind finds seven required child views by ID and hands them, with the root, to
 * the private constructor. The result is either a binding whose public final fields are all set,
 * or a NullPointerException naming the first view that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final BaseVer117TextView server;

  @NonNull
  public final BaseVer117TextView title;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView tvShowpro;

  @NonNull
  public final BaseVer117TextView tvUpdate;

  @NonNull
  public final BaseVer117TextView version;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional, so bind
   * must pass them in exactly this order; swapping two views of the same type would compile yet
   * wire the wrong field.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BackBtn,
      @NonNull BaseVer117TextView ver117Server, @NonNull BaseVer117TextView ver117Title,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout, @NonNull BaseVer117TextView ver117TvShowpro,
      @NonNull BaseVer117TextView ver117TvUpdate, @NonNull BaseVer117TextView ver117Version) {
    this.rootView = rootView;
    this.backBtn = ver117BackBtn;
    this.server = ver117Server;
    this.title = ver117Title;
    this.titleLayout = ver117TitleLayout;
    this.tvShowpro = ver117TvShowpro;
    this.tvUpdate = ver117TvUpdate;
    this.version = ver117Version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with null and false, so the root has no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater returns this layout's own root rather than the parent.
    // Here parent only gives the root matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.lay_ver117activity_about, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order, and later views are not checked.
    missingId: {
      id = R.id.ver117_back_btn;
      ImageButton ver117BackBtn = rootView.findViewById(id);
      if (ver117BackBtn == null) {
        break missingId;
      }

      id = R.id.ver117_server;
      BaseVer117TextView ver117Server = rootView.findViewById(id);
      if (ver117Server == null) {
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

      id = R.id.ver117_tv_showpro;
      BaseVer117TextView ver117TvShowpro = rootView.findViewById(id);
      if (ver117TvShowpro == null) {
        break missingId;
      }

      id = R.id.ver117_tv_update;
      BaseVer117TextView ver117TvUpdate = rootView.findViewById(id);
      if (ver117TvUpdate == null) {
        break missingId;
      }

      id = R.id.ver117_version;
      BaseVer117TextView ver117Version = rootView.findViewById(id);
      if (ver117Version == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the tree's
      // root is not a LinearLayout.
      return new AboutBinding((LinearLayout) rootView, ver117BackBtn, ver117Server, ver117Title,
          ver117TitleLayout, ver117TvShowpro, ver117TvUpdate, ver117Version);
    }
    // Turns the numeric ID into its package:id/entry resource name, so a missing ver117_server is
    // reported with a name ending in id/ver117_server.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
