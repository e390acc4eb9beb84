/*
 * Gives typed access to the views of the album layout. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each required child by id in a fixed order. If all
 * five are found, it passes them and the root to the private constructor; otherwise it throws as
 * soon as one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;

public final class AlbumFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final BaseVer117RelativeLayout rlMenuLocalMedia;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private AlbumFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTab,
      @NonNull ImageButton ibEdit, @NonNull BaseVer117RelativeLayout rlMenuLocalMedia,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.ibEdit = ibEdit;
    this.rlMenuLocalMedia = rlMenuLocalMedia;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching happens only through addView below. A
    // non-null parent still supplies the root's layout parameters, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks to the error path with id still holding the id last tried. For
    // example, if the tab frame exists but the edit button does not, id is R.id.ver117_ib_edit
    // there.
    missingId: {
      id = R.id.ver117_fl_tab;
      FrameLayout flTab = rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.ver117_ib_edit;
      ImageButton ibEdit = rootView.findViewById(id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ver117_rl_menu_local_media;
      BaseVer117RelativeLayout rlMenuLocalMedia = rootView.findViewById(id);
      if (rlMenuLocalMedia == null) {
        break missingId;
      }

      id = R.id.ver117_tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ver117_viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new AlbumFragmentBinding((LinearLayout) rootView, flTab, ibEdit, rlMenuLocalMedia,
          tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
