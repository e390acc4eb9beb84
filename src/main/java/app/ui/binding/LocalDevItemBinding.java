/*
 * Wraps the lay_ver117item_local_dev layout, rooted at a ConstraintLayout, and exposes its add
 * button, image and four text views as final fields. inflate builds the tree and passes it to
 * bind. bind resolves the six children in a fixed order and returns only when all are found;
 * otherwise it throws with the name of the first id that failed. The private constructor sets each
 * field once, so an instance stays tied to the one view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class LocalDevItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addButton;

  /**
   * Bound to id ver117_imageView2; the public name drops the numeric suffix of the layout id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BaseVer117TextView alreadyAddTv;

  @NonNull
  public final BaseVer117TextView devNameTv;

  @NonNull
  public final BaseVer117TextView ipTv;

  @NonNull
  public final BaseVer117TextView uidTv;

  private LocalDevItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ver117IbAdd, @NonNull ImageView ver117ImageView2,
      @NonNull BaseVer117TextView ver117TvAlreadyAdd, @NonNull BaseVer117TextView ver117TvDevName,
      @NonNull BaseVer117TextView ver117TvIp, @NonNull BaseVer117TextView ver117TvUid) {
    this.rootView = rootView;
    this.addButton = ver117IbAdd;
    this.imageView = ver117ImageView2;
    this.alreadyAddTv = ver117TvAlreadyAdd;
    this.devNameTv = ver117TvDevName;
    this.ipTv = ver117TvIp;
    this.uidTv = ver117TvUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDevItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unused because there is no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent is only a source of
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lay_ver117item_local_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDevItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // Lookup order decides which name is reported: if both ver117_ib_add and ver117_tv_uid are
    // absent, id still holds ver117_ib_add when the break fires, so only that name appears in the
    // message.
    missingId: {
      id = R.id.ver117_ib_add;
      ImageButton ver117IbAdd = rootView.findViewById(id);
      if (ver117IbAdd == null) {
        break missingId;
      }

      id = R.id.ver117_imageView2;
      ImageView ver117ImageView2 = rootView.findViewById(id);
      if (ver117ImageView2 == null) {
        break missingId;
      }

      id = R.id.ver117_tv_already_add;
      BaseVer117TextView ver117TvAlreadyAdd = rootView.findViewById(id);
      if (ver117TvAlreadyAdd == null) {
        break missingId;
      }

      id = R.id.ver117_tv_dev_name;
      BaseVer117TextView ver117TvDevName = rootView.findViewById(id);
      if (ver117TvDevName == null) {
        break missingId;
      }

      id = R.id.ver117_tv_ip;
      BaseVer117TextView ver117TvIp = rootView.findViewById(id);
      if (ver117TvIp == null) {
        break missingId;
      }

      id = R.id.ver117_tv_uid;
      BaseVer117TextView ver117TvUid = rootView.findViewById(id);
      if (ver117TvUid == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LocalDevItemBinding((ConstraintLayout) rootView, ver117IbAdd, ver117ImageView2,
          ver117TvAlreadyAdd, ver117TvDevName, ver117TvIp, ver117TvUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
