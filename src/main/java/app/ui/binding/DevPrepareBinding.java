/*
 * Gives typed access to a layout whose root is a BaseVer117RelativeLayout holding eight child
 * views: an image, a back button, a title and its layout, and four text views. Both inflate
 * overloads inflate the layout detached and pass the root to bind. bind finds each child by id in
 * a fixed order and throws a NullPointerException naming the first id that is absent. The binding
 * stores only the references; it sets no text and registers no listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class DevPrepareBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final ImageView prepareImage;

  @NonNull
  public final BaseVer117TextView connectNetTipsView;

  /**
   * Typed as ImageButton, so the view under ver117_back_btn in this layout must be an ImageButton
   * or its subclass.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseVer117TextView titleView;

  /**
   * The view under ver117_title_layout; it is distinct from the root, which is a
   * BaseVer117RelativeLayout of its own.
   */
  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  @NonNull
  public final BaseVer117TextView currentWifiView;

  @NonNull
  public final BaseVer117TextView listenFailView;

  @NonNull
  public final BaseVer117TextView nextView;

  private DevPrepareBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull ImageView prepareImage, @NonNull BaseVer117TextView connectNetTipsView,
      @NonNull ImageButton backButton, @NonNull BaseVer117TextView titleView,
      @NonNull BaseVer117RelativeLayout titleLayout, @NonNull BaseVer117TextView currentWifiView,
      @NonNull BaseVer117TextView listenFailView, @NonNull BaseVer117TextView nextView) {
    this.rootView = rootView;
    this.prepareImage = prepareImage;
    this.connectNetTipsView = connectNetTipsView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
    this.currentWifiView = currentWifiView;
    this.listenFailView = listenFailView;
    this.nextView = nextView;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; when attachToParent is
    // true, addView attaches it afterwards and bind still works on that root.
    View root = inflater.inflate(R.layout.lay_ver117activity_dev_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevPrepareBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order with id set before each one, so a break leaves id naming the
    // first view not found. If img_prepare and tv_connect_net_tips resolve but ver117_back_btn
    // does not, the message names ver117_back_btn and the remaining five ids are never searched.
    missingId: {
      id = R.id.img_prepare;
      ImageView prepareImage = rootView.findViewById(id);
      if (prepareImage == null) {
        break missingId;
      }

      id = R.id.tv_connect_net_tips;
      BaseVer117TextView connectNetTipsView = rootView.findViewById(id);
      if (connectNetTipsView == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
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

      id = R.id.ver117_tv_current_wifi;
      BaseVer117TextView currentWifiView = rootView.findViewById(id);
      if (currentWifiView == null) {
        break missingId;
      }

      id = R.id.ver117_tv_listen_fail;
      BaseVer117TextView listenFailView = rootView.findViewById(id);
      if (listenFailView == null) {
        break missingId;
      }

      id = R.id.ver117_tv_next;
      BaseVer117TextView nextView = rootView.findViewById(id);
      if (nextView == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if bind is given a tree whose root is not a
      // BaseVer117RelativeLayout.
      return new DevPrepareBinding((BaseVer117RelativeLayout) rootView, prepareImage,
          connectNetTipsView, backButton, titleView, titleLayout, currentWifiView, listenFailView,
          nextView);
    }
    // Only a break reaches here; getResourceName gives the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
