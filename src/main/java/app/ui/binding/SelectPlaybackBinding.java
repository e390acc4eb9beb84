/*
 * Binds R.layout.lay_ver117fragment_select_playback, rooted at a BaseVer117RelativeLayout, to an
 * object holding two RadioButtons, a RadioGroup, a ListView, a BaseVer117Button, a
 * Ver117SimpleSwipeRefreshLayout, a title layout and one nested binding. The inflate overloads
 * create the root and pass it to bind. bind looks up each child by ID in a fixed order. For
 * ver117_selectTime it wraps the found view in a PlaybackChannelHeaderBinding instead of keeping
 * the view itself. Construction happens only when every lookup succeeded; otherwise a
 * NullPointerException names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117Button;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;

/**
 * Instances come only from bind, so every public field, including the nested binding, was filled
 * from views found under this root.
 */
public final class SelectPlaybackBinding implements ViewBinding {
  @NonNull
  private final BaseVer117RelativeLayout rootView;

  @NonNull
  public final RadioButton cloudPlaybackRb;

  @NonNull
  public final RadioButton storagePlaybackRb;

  @NonNull
  public final RadioGroup playbackGroup;

  @NonNull
  public final ListView liveListView;

  /**
   * Holds a binding object rather than a view: the view with ID ver117_selectTime is wrapped by
   * PlaybackChannelHeaderBinding.bind, so that view's children are reached through this field.
   */
  @NonNull
  public final PlaybackChannelHeaderBinding selectTime;

  @NonNull
  public final BaseVer117Button startLiveviewBtn;

  @NonNull
  public final Ver117SimpleSwipeRefreshLayout swipeContainer;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  /**
   * Private; bind passes the nested binding it built, not the raw view found under
   * ver117_selectTime.
   */
  private SelectPlaybackBinding(@NonNull BaseVer117RelativeLayout rootView,
      @NonNull RadioButton btnver117RbCloudPlayback, @NonNull RadioButton btnver117RbStoragePlayback,
      @NonNull RadioGroup rgver117RgPlayback, @NonNull ListView ver117LvLive,
      @NonNull PlaybackChannelHeaderBinding ver117SelectTime,
      @NonNull BaseVer117Button ver117StartLiveview,
      @NonNull Ver117SimpleSwipeRefreshLayout ver117SwipeContainer,
      @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
    this.rootView = rootView;
    this.cloudPlaybackRb = btnver117RbCloudPlayback;
    this.storagePlaybackRb = btnver117RbStoragePlayback;
    this.playbackGroup = rgver117RgPlayback;
    this.liveListView = ver117LvLive;
    this.selectTime = ver117SelectTime;
    this.startLiveviewBtn = ver117StartLiveview;
    this.swipeContainer = ver117SwipeContainer;
    this.titleLayout = ver117TitleLayout;
  }

  @Override
  @NonNull
  public BaseVer117RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the addView below runs only for attachToParent true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_ver117fragment_select_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlaybackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before each lookup, so a break reports the view that failed. If
    // btnver117_rb_cloud_playback and ver117_lvLive are both missing, the cloud playback button is
    // named because it is checked first.
    missingId: {
      id = R.id.btnver117_rb_cloud_playback;
      RadioButton btnver117RbCloudPlayback = rootView.findViewById(id);
      if (btnver117RbCloudPlayback == null) {
        break missingId;
      }

      id = R.id.btnver117_rb_storage_playback;
      RadioButton btnver117RbStoragePlayback = rootView.findViewById(id);
      if (btnver117RbStoragePlayback == null) {
        break missingId;
      }

      id = R.id.rgver117_rg_playback;
      RadioGroup rgver117RgPlayback = rootView.findViewById(id);
      if (rgver117RgPlayback == null) {
        break missingId;
      }

      id = R.id.ver117_lvLive;
      ListView ver117LvLive = rootView.findViewById(id);
      if (ver117LvLive == null) {
        break missingId;
      }

      id = R.id.ver117_selectTime;
      // Looked up as a plain View because it is only checked for presence here before being
      // wrapped on the next step.
      View viewver117SelectTime = rootView.findViewById(id);
      if (viewver117SelectTime == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind call leaves the method directly, skipping the
      // missing-ID message built below.
      PlaybackChannelHeaderBinding ver117SelectTime = PlaybackChannelHeaderBinding.bind(viewver117SelectTime);

      // The remaining lookups run only after the nested binding was built, so a missing
      // ver117_selectTime stops binding before these views are checked.
      id = R.id.ver117_start_liveview;
      BaseVer117Button ver117StartLiveview = rootView.findViewById(id);
      if (ver117StartLiveview == null) {
        break missingId;
      }

      id = R.id.ver117_swipe_container;
      Ver117SimpleSwipeRefreshLayout ver117SwipeContainer = rootView.findViewById(id);
      if (ver117SwipeContainer == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
      if (ver117TitleLayout == null) {
        break missingId;
      }

      // Reached with all eight values non-null; the cast needs the root to be a
      // BaseVer117RelativeLayout or it throws a ClassCastException.
      return new SelectPlaybackBinding((BaseVer117RelativeLayout) rootView, btnver117RbCloudPlayback,
          btnver117RbStoragePlayback, rgver117RgPlayback, ver117LvLive, ver117SelectTime,
          ver117StartLiveview, ver117SwipeContainer, ver117TitleLayout);
    }
    // The failing ID is turned into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
