/*
 * Connects the DVR settings screen's layout to its activity. The constructor looks up each
 * required view by id and stores some of them in the activity's fields. It attaches a debouncing
 * click listener to each clickable row, which forwards the click to one of two handlers,
 * onViewClicked or onViewClicked1. Every clickable view is also kept in a private field here, so
 * unbind can detach its listener. unbind is meant to run once, after the activity stops using its
 * views; a second call throws.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117DvrSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private Ver117DvrSetActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it. The last seven,
   * modifyNameView through devShareView, have no matching field in the activity.
   */
  private View pwdManagerView;
  private View rechargeView;
  private View recordStorageView;
  private View wifiView;
  private View videoImageControlView;
  private View videoAdvanceSettingView;
  private View modifyNameView;
  private View commonAlarmView;
  private View videoPlanView;
  private View channelView;
  private View timeSetView;
  private View devInfoView;
  private View devShareView;

  @UiThread
  public Ver117DvrSetActivity_ViewBinding(Ver117DvrSetActivity target) {
    // Searches from the decor view, so a view anywhere in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117DvrSetActivity_ViewBinding(final Ver117DvrSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // text names the field in that error message.
    target.ver117title = Utils.findRequiredViewAsType(source, R.id.ver117_title, "field 'ver117title'", TextView.class);
    // The row is found once as a plain View and then cast for the field, so the field and the
    // listener refer to the same instance. The error text names both the field and the handler
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.ver117_ll_pwd_manager, "field 'ver117_ll_pwd_manager' and method 'onViewClicked'");
    target.ver117_ll_pwd_manager = Utils.castView(view, R.id.ver117_ll_pwd_manager, "field 'ver117_ll_pwd_manager'", LinearLayout.class);
    pwdManagerView = view;
    // DebouncingOnClickListener ignores further debounced clicks until its posted reset runs on
    // the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_4g_recharge, "field 'ver117_ll_4g_recharge' and method 'onViewClicked'");
    target.ver117_ll_4g_recharge = Utils.castView(view, R.id.ver117_ll_4g_recharge, "field 'ver117_ll_4g_recharge'", LinearLayout.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_record_storage, "field 'ver117_ll_record_storage' and method 'onViewClicked'");
    target.ver117_ll_record_storage = Utils.castView(view, R.id.ver117_ll_record_storage, "field 'ver117_ll_record_storage'", LinearLayout.class);
    recordStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_wifi, "field 'ver117_ll_wifi' and method 'onViewClicked'");
    target.ver117_ll_wifi = Utils.castView(view, R.id.ver117_ll_wifi, "field 'ver117_ll_wifi'", LinearLayout.class);
    wifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handlers are chosen per view. The video image and advanced video rows, and the four
    // listener-only rows below, go to onViewClicked1; the other rows go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ver117_ll_video_image_control, "field 'ver117ll_video_image_control' and method 'onViewClicked1'");
    target.ver117ll_video_image_control = Utils.castView(view, R.id.ver117_ll_video_image_control, "field 'ver117ll_video_image_control'", LinearLayout.class);
    videoImageControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_video_advance_setting, "field 'ver117_ll_video_advance_setting' and method 'onViewClicked1'");
    target.ver117_ll_video_advance_setting = Utils.castView(view, R.id.ver117_ll_video_advance_setting, "field 'ver117_ll_video_advance_setting'", LinearLayout.class);
    videoAdvanceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The two channel labels get no listener and are only stored for the activity to update.
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
    // This row and the following listener-only rows are not stored in the activity. Its handler
    // can reach them only through the view passed to it.
    view = Utils.findRequiredView(source, R.id.ver117_ll_modify_name, "method 'onViewClicked1'");
    modifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_common_alarm, "method 'onViewClicked1'");
    commonAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_video_plan, "method 'onViewClicked1'");
    videoPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_channel, "method 'onViewClicked1'");
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_time_set, "method 'onViewClicked'");
    timeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_dev_info, "method 'onViewClicked'");
    devInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver117_ll_dev_share, "method 'onViewClicked'");
    devShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before anything else, so a second call fails the null check and
    // throws instead of clearing the fields twice.
    Ver117DvrSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the screen is torn
    // down.
    target.ver117title = null;
    target.ver117_ll_pwd_manager = null;
    target.ver117_ll_4g_recharge = null;
    target.ver117_ll_record_storage = null;
    target.ver117_ll_wifi = null;
    target.ver117ll_video_image_control = null;
    target.ver117_ll_video_advance_setting = null;
    target.tv_channel = null;
    target.tv_channel_name = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners breaks that link from the views back to the activity.
    pwdManagerView.setOnClickListener(null);
    pwdManagerView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    recordStorageView.setOnClickListener(null);
    recordStorageView = null;
    wifiView.setOnClickListener(null);
    wifiView = null;
    videoImageControlView.setOnClickListener(null);
    videoImageControlView = null;
    videoAdvanceSettingView.setOnClickListener(null);
    videoAdvanceSettingView = null;
    modifyNameView.setOnClickListener(null);
    modifyNameView = null;
    commonAlarmView.setOnClickListener(null);
    commonAlarmView = null;
    videoPlanView.setOnClickListener(null);
    videoPlanView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    timeSetView.setOnClickListener(null);
    timeSetView = null;
    devInfoView.setOnClickListener(null);
    devInfoView = null;
    devShareView.setOnClickListener(null);
    devShareView = null;
  }
}
