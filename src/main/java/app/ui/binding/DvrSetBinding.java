/*
 * Wraps the lay_ver117activity_dvr_set layout and holds direct references to its root LinearLayout
 * and twenty named child views. Callers get an instance only through inflate or bind, and both
 * inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * stops at the first one it cannot find. When every lookup succeeds, the private constructor
 * stores the views in final fields, so each field is non-null for the life of the binding. A
 * missing view aborts construction with a NullPointerException that names that view's resource
 * entry.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class DvrSetBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as LinearLayout by overriding the ViewBinding method
   * with a narrower return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseVer117TextView channelText;

  @NonNull
  public final BaseVer117TextView channelNameText;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView icon;

  /**
   * The ll-prefixed fields are the LinearLayout rows found under the matching ver117_ll_ IDs; the
   * binding only stores them and sets no listeners or state on any of them.
   */
  @NonNull
  public final LinearLayout ll4gRecharge;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llChannelContent;

  @NonNull
  public final LinearLayout llCommonAlarm;

  @NonNull
  public final LinearLayout llDevInfo;

  @NonNull
  public final LinearLayout llDevShare;

  @NonNull
  public final LinearLayout llModifyName;

  @NonNull
  public final LinearLayout llPwdManager;

  @NonNull
  public final LinearLayout llRecordStorage;

  @NonNull
  public final LinearLayout llTimeSet;

  @NonNull
  public final LinearLayout llVideoAdvanceSetting;

  @NonNull
  public final LinearLayout llVideoImageControl;

  @NonNull
  public final LinearLayout llVideoPlan;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final BaseVer117TextView titleText;

  @NonNull
  public final BaseVer117RelativeLayout titleLayout;

  private DvrSetBinding(@NonNull LinearLayout rootView, @NonNull BaseVer117TextView channelText,
      @NonNull BaseVer117TextView channelNameText, @NonNull ImageButton backBtn,
      @NonNull ImageView icon, @NonNull LinearLayout ll4gRecharge, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llChannelContent, @NonNull LinearLayout llCommonAlarm,
      @NonNull LinearLayout llDevInfo, @NonNull LinearLayout llDevShare,
      @NonNull LinearLayout llModifyName, @NonNull LinearLayout llPwdManager,
      @NonNull LinearLayout llRecordStorage, @NonNull LinearLayout llTimeSet,
      @NonNull LinearLayout llVideoAdvanceSetting, @NonNull LinearLayout llVideoImageControl,
      @NonNull LinearLayout llVideoPlan, @NonNull LinearLayout llWifi,
      @NonNull BaseVer117TextView titleText, @NonNull BaseVer117RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.channelText = channelText;
    this.channelNameText = channelNameText;
    this.backBtn = backBtn;
    this.icon = icon;
    this.ll4gRecharge = ll4gRecharge;
    this.llChannel = llChannel;
    this.llChannelContent = llChannelContent;
    this.llCommonAlarm = llCommonAlarm;
    this.llDevInfo = llDevInfo;
    this.llDevShare = llDevShare;
    this.llModifyName = llModifyName;
    this.llPwdManager = llPwdManager;
    this.llRecordStorage = llRecordStorage;
    this.llTimeSet = llTimeSet;
    this.llVideoAdvanceSetting = llVideoAdvanceSetting;
    this.llVideoImageControl = llVideoImageControl;
    this.llVideoPlan = llVideoPlan;
    this.llWifi = llWifi;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvrSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build the root's layout
    // parameters from it. Attaching is done separately below, which keeps the return value the
    // inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.lay_ver117activity_dvr_set, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each step stores the ID before its lookup, so when break jumps out of the labeled block, id
    // still holds the ID whose view came back null. Order decides what is reported: if both
    // tv_channel_name and ver117_ll_wifi were absent, tv_channel_name is checked first and its
    // name goes into the message.
    missingId: {
      id = R.id.tv_channel;
      // findViewById searches rootView and all of its descendants. If a view with this ID has
      // another class, the cast throws ClassCastException before the null check is reached.
      BaseVer117TextView channelText = (BaseVer117TextView) rootView.findViewById(id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      BaseVer117TextView channelNameText = (BaseVer117TextView) rootView.findViewById(id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.ver117_back_btn;
      ImageButton backBtn = (ImageButton) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ver117_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ver117_ll_4g_recharge;
      LinearLayout ll4gRecharge = (LinearLayout) rootView.findViewById(id);
      if (ll4gRecharge == null) {
        break missingId;
      }

      id = R.id.ver117_ll_channel;
      LinearLayout llChannel = (LinearLayout) rootView.findViewById(id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ver117_ll_channel_content;
      LinearLayout llChannelContent = (LinearLayout) rootView.findViewById(id);
      if (llChannelContent == null) {
        break missingId;
      }

      id = R.id.ver117_ll_common_alarm;
      LinearLayout llCommonAlarm = (LinearLayout) rootView.findViewById(id);
      if (llCommonAlarm == null) {
        break missingId;
      }

      id = R.id.ver117_ll_dev_info;
      LinearLayout llDevInfo = (LinearLayout) rootView.findViewById(id);
      if (llDevInfo == null) {
        break missingId;
      }

      id = R.id.ver117_ll_dev_share;
      LinearLayout llDevShare = (LinearLayout) rootView.findViewById(id);
      if (llDevShare == null) {
        break missingId;
      }

      id = R.id.ver117_ll_modify_name;
      LinearLayout llModifyName = (LinearLayout) rootView.findViewById(id);
      if (llModifyName == null) {
        break missingId;
      }

      id = R.id.ver117_ll_pwd_manager;
      LinearLayout llPwdManager = (LinearLayout) rootView.findViewById(id);
      if (llPwdManager == null) {
        break missingId;
      }

      id = R.id.ver117_ll_record_storage;
      LinearLayout llRecordStorage = (LinearLayout) rootView.findViewById(id);
      if (llRecordStorage == null) {
        break missingId;
      }

      id = R.id.ver117_ll_time_set;
      LinearLayout llTimeSet = (LinearLayout) rootView.findViewById(id);
      if (llTimeSet == null) {
        break missingId;
      }

      id = R.id.ver117_ll_video_advance_setting;
      LinearLayout llVideoAdvanceSetting = (LinearLayout) rootView.findViewById(id);
      if (llVideoAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.ver117_ll_video_image_control;
      LinearLayout llVideoImageControl = (LinearLayout) rootView.findViewById(id);
      if (llVideoImageControl == null) {
        break missingId;
      }

      id = R.id.ver117_ll_video_plan;
      LinearLayout llVideoPlan = (LinearLayout) rootView.findViewById(id);
      if (llVideoPlan == null) {
        break missingId;
      }

      id = R.id.ver117_ll_wifi;
      LinearLayout llWifi = (LinearLayout) rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.ver117_title;
      BaseVer117TextView titleText = (BaseVer117TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ver117_title_layout;
      BaseVer117RelativeLayout titleLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast requires the inflated
      // layout's top-level view to be a LinearLayout.
      return new DvrSetBinding((LinearLayout) rootView, channelText, channelNameText, backBtn, icon,
          ll4gRecharge, llChannel, llChannelContent, llCommonAlarm, llDevInfo, llDevShare,
          llModifyName, llPwdManager, llRecordStorage, llTimeSet, llVideoAdvanceSetting,
          llVideoImageControl, llVideoPlan, llWifi, titleText, titleLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
