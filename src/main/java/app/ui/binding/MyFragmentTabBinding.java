/*
 * Binds a tab layout whose root is itself a FragmentTabHost, exposing the root, its tab strip and
 * its content frame. inflate produces the layout detached and passes the root to bind. bind checks
 * the two framework ids and builds the instance only if both views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class MyFragmentTabBinding implements ViewBinding {
  /**
   * rootView and tabHost hold the same object, because bind uses the root cast to FragmentTabHost
   * for both.
   */
  @NonNull
  private final FragmentTabHost rootView;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final FragmentTabHost tabHost;

  @NonNull
  public final TabWidget tabWidget;

  private MyFragmentTabBinding(@NonNull FragmentTabHost rootView,
      @NonNull FrameLayout tabcontent, @NonNull FragmentTabHost tabhost,
      @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tabContent = tabcontent;
    this.tabHost = tabhost;
    this.tabWidget = tabs;
  }

  @Override
  @NonNull
  public FragmentTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

 @NonNull
  public static MyFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_ver117myfragment_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The children use the framework ids android.R.id.tabcontent and android.R.id.tabs rather
      // than app ids, so both the lookup and any reported resource name refer to those.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = rootView.findViewById(android.R.id.tabcontent);
      if (tabcontent == null) {
        break missingId;
      }

      // The host is the root itself rather than a view found by id, so it needs no null check. A
      // root of another type throws ClassCastException here, before tabs is checked.
      FragmentTabHost tabhost = (FragmentTabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = rootView.findViewById(android.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      return new MyFragmentTabBinding((FragmentTabHost) rootView, tabcontent, tabhost, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
