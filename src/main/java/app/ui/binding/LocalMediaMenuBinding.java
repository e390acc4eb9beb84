/*
 * Binds R.layout.lay_ver117menu_local_media, whose root is a BaseVer117RelativeLayout, to an
 * object holding four BaseVer117TextView children and one plain View. Both inflate overloads end
 * in bind, which fetches the five children by ID in a fixed order. bind returns a new object only
 * if every lookup found a view, and otherwise throws a NullPointerException naming the ID that
 * failed first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LocalMediaMenuBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final BaseVer117TextView editCancelTv;

  @NonNull
  public final BaseVer117TextView editDeleteTv;

  /**
   * Typed as a plain View, so bind only checks that some view with this ID exists, whatever its
   * class; callers get only View methods without a cast.
   */
  @NonNull
  public final View editLi;

  @NonNull
  public final BaseVer117TextView editSelectTv;

  @NonNull
  public final BaseVer117TextView editShareTv;

  private LocalMediaMenuBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull BaseVer117TextView ver117EditCancle, @NonNull BaseVer117TextView ver117EditDelete,
      @NonNull View ver117EditLi, @NonNull BaseVer117TextView ver117EditSelect,
      @NonNull BaseVer117TextView ver117EditShare) {
    this.rootView = rootView;
    this.editCancelTv = ver117EditCancle;
    this.editDeleteTv = ver117EditDelete;
    this.editLi = ver117EditLi;
    this.editSelectTv = ver117EditSelect;
    this.editShareTv = ver117EditShare;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must add the root to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced off during inflation so that adding to the parent happens in one place,
    // below, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.lay_ver117menu_local_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalMediaMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The lookup order fixes the report: with ver117_edit_delete and ver117_edit_share both
    // absent, the message names ver117_edit_delete, since the block is left at the first failure.
    missingId: {
      id = R.id.ver117_edit_cancle;
      BaseVer117TextView ver117EditCancle = rootView.findViewById(id);
      if (ver117EditCancle == null) {
        break missingId;
      }

      id = R.id.ver117_edit_delete;
      BaseVer117TextView ver117EditDelete = rootView.findViewById(id);
      if (ver117EditDelete == null) {
        break missingId;
      }

      id = R.id.ver117_edit_li;
      View ver117EditLi = rootView.findViewById(id);
      if (ver117EditLi == null) {
        break missingId;
      }

      id = R.id.ver117_edit_select;
      BaseVer117TextView ver117EditSelect = rootView.findViewById(id);
      if (ver117EditSelect == null) {
        break missingId;
      }

      id = R.id.ver117_edit_share;
      BaseVer117TextView ver117EditShare = rootView.findViewById(id);
      if (ver117EditShare == null) {
        break missingId;
      }

      // The root cast requires a BaseVer117RelativeLayout; a different root type throws a
      // ClassCastException here rather than the missing-view message.
      return new LocalMediaMenuBinding((BaseVer117RelativeLayout) rootView, ver117EditCancle,
          ver117EditDelete, ver117EditLi, ver117EditSelect, ver117EditShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
