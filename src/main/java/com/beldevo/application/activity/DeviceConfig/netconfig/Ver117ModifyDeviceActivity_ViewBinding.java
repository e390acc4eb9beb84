/*
 * Binds the modify-device screen's views to the activity's public fields and routes its clicks.
 * The constructor looks up each required view by id under the root view and stores it in the
 * matching field. The stream row, save button and delete button get debouncing click listeners
 * that all call onViewClicked, and these three views are also kept here. unbind nulls every field
 * and removes those listeners, and a second call throws.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevo.R;

public class Ver117ModifyDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and refuses to run again once it is null.
   */
  private Ver117ModifyDeviceActivity target;

  /**
   * Kept only so unbind can remove the click listener from the stream row; saveView and deleteView
   * are kept for the same reason.
   */
  private View streamView;
  private View saveView;
  private View deleteView;

  @UiThread
  public Ver117ModifyDeviceActivity_ViewBinding(Ver117ModifyDeviceActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // window; a required view that is not found makes Utils throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ver117ModifyDeviceActivity_ViewBinding(final Ver117ModifyDeviceActivity f, View source) {
    this.target = f;

    // The quoted description is used only in the error message when the view is missing or of the
    // wrong type.
    f.ver117etDevName = Utils.findRequiredViewAsType(source, R.id.ver117_et_dev_name, "field 'ver117etDevName'", EditText.class);
    f.ver117etUmid = Utils.findRequiredViewAsType(source, R.id.ver117_et_umid, "field 'ver117etUmid'", EditText.class);
    f.ver117llUmid = Utils.findRequiredViewAsType(source, R.id.ver117_ll_umid, "field 'ver117llUmid'", LinearLayout.class);
    f.ver117etUname = Utils.findRequiredViewAsType(source, R.id.ver117_et_uname, "field 'ver117etUname'", EditText.class);
    f.ver117etPwd = Utils.findRequiredViewAsType(source, R.id.ver117_et_pwd, "field 'ver117etPwd'", EditText.class);
    View view;
    // Fetched as a plain View first because the same reference is needed both for the typed field
    // and for the click listener.
    view = Utils.findRequiredView(source, R.id.ver117_tv_stream, "field 'ver117tvStream' and method 'onViewClicked'");
    f.ver117tvStream = Utils.castView(view, R.id.ver117_tv_stream, "field 'ver117tvStream'", TextView.class);
    streamView = view;
    // The anonymous listener captures the activity, and ButterKnife's debouncing listener drops a
    // repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        f.onViewClicked(p0);
      }
    });
    f.ver117channel1 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_1, "field 'ver117channel1'", TextView.class);
    f.ver117channel4 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_4, "field 'ver117channel4'", TextView.class);
    f.ver117channel8 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_8, "field 'ver117channel8'", TextView.class);
    f.ver117channel9 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_9, "field 'ver117channel9'", TextView.class);
    f.ver117channel16 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_16, "field 'ver117channel16'", TextView.class);
    f.ver117channel25 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_25, "field 'ver117channel25'", TextView.class);
    f.ver117channel36 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_36, "field 'ver117channel36'", TextView.class);
    f.ver117channel64 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_64, "field 'ver117channel64'", TextView.class);
    f.ver117channel128 = Utils.findRequiredViewAsType(source, R.id.ver117_channel_128, "field 'ver117channel128'", TextView.class);
    f.ver117llChannel = Utils.findRequiredViewAsType(source, R.id.ver117_ll_channel, "field 'ver117llChannel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ver117_bt_save, "field 'ver117btSave' and method 'onViewClicked'");
    f.ver117btSave = Utils.castView(view, R.id.ver117_bt_save, "field 'ver117btSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        f.onViewClicked(p0);
      }
    });
    f.ver117rlUname = Utils.findRequiredViewAsType(source, R.id.ver117_rl_uname, "field 'ver117rlUname'", RelativeLayout.class);
    f.ver117rlPwd = Utils.findRequiredViewAsType(source, R.id.ver117_rl_pwd, "field 'ver117rlPwd'", RelativeLayout.class);
    f.ver117rlStream = Utils.findRequiredViewAsType(source, R.id.ver117_rl_stream, "field 'ver117rlStream'", RelativeLayout.class);
    f.ver117llIpPort = Utils.findRequiredViewAsType(source, R.id.ver117_ll_ip_port, "field 'ver117llIpPort'", LinearLayout.class);
    f.ver117etIp = Utils.findRequiredViewAsType(source, R.id.ver117_et_ip_address, "field 'ver117etIp'", EditText.class);
    f.ver117etPort = Utils.findRequiredViewAsType(source, R.id.ver117_et_port, "field 'ver117etPort'", EditText.class);
    // The delete button has no field on the activity; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ver117_btn_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        f.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ver117ModifyDeviceActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver117etDevName = null;
    target.ver117etUmid = null;
    target.ver117llUmid = null;
    target.ver117etUname = null;
    target.ver117etPwd = null;
    target.ver117tvStream = null;
    target.ver117channel1 = null;
    target.ver117channel4 = null;
    target.ver117channel8 = null;
    target.ver117channel9 = null;
    target.ver117channel16 = null;
    target.ver117channel25 = null;
    target.ver117channel36 = null;
    target.ver117channel64 = null;
    target.ver117channel128 = null;
    target.ver117llChannel = null;
    target.ver117btSave = null;
    target.ver117rlUname = null;
    target.ver117rlPwd = null;
    target.ver117rlStream = null;
    target.ver117llIpPort = null;
    target.ver117etIp = null;
    target.ver117etPort = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    streamView.setOnClickListener(null);
    streamView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
