/*
 * Searches the local network for devices, lists what it finds, and lets the user pick a device to
 * add or trace. initData creates a single-thread executor and starts the first search. The search
 * result comes back through a callback that stops the refresh spinner and fills the adapter; a
 * swipe or the search-again button runs the search again. Tapping a child view in a row opens
 * Ver117AddDeviceActivity with that device's values and closes this screen. A confirmed long press
 * starts a thread that appends the device's trace lines to a file while the shared tracing flag is
 * true; going back while tracing clears the flag and offers to email the file.
 */
package com.beldevo.application.activity.DeviceConfig.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.IxraVia.TsCustomplay.Ver117LocalDevBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldevo.R;
import com.beldevo.application.ListAdapter.Ver117LocalDevAdapter;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.AlarmCallback;
import sdk.app.task.LocalDeviceSearch;
import app.core2.AppDataHolder;
import app.core2.PlayNodeUtils;
import app.device.DeviceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Ver117SearchLocalDevActivity extends Ver117WithBackActivity {

  /**
   * Extra keys under which the chosen device's values are passed to Ver117AddDeviceActivity.
   */
  public static final String KEY_DEV_NAME = "DEV_NAME";
  public static final String KEY_UMID = "UMID";
  public static final String KEY_DEV_IP = "DEV_IP";
  public static final String KEY_DEV_PORT = "DEV_PORT";
  public static final String KEY_DEV_CH_NUM = "DEV_CH_NUM";
  @BindView(R.id.ver117_rv_dev)
  public RecyclerView ver117mRecyclerView;
  @BindView(R.id.ver117_srl)
  public SwipeRefreshLayout ver117srl;
  private Ver117LocalDevAdapter adapter;
  private ExecutorService executor;

  /**
   * Shared between the UI thread and the trace thread. The thread sets it after the device check
   * passes and keeps polling while it stays true; the UI clears it to end the loop.
   */
  public boolean tracing = false;

  private DeviceManager deviceManager;
  /**
   * Path of the current trace file. The trace thread sets it just before opening the file, and the
   * back path and send dialog read it.
   */
  private String logFilePath;
  /**
   * Id of the device chosen by a long press. The back handling offers the log only when this value
   * is non-empty.
   */
  public String selectedDevId;

  /**
   * devType is read back when a device is picked and forwarded to Ver117AddDeviceActivity.
   */
  public static void start(Activity activity, int devType) {
    Intent intent = new Intent(activity, Ver117SearchLocalDevActivity.class);
    intent.putExtra("devType", devType);
    activity.startActivity(intent);
  }

  /**
   * Starts the screen without a devType extra, so the default of 3 is what gets forwarded later.
   */
  public static void startForResult(Activity activity, int code) {
    Intent intent = new Intent(activity, Ver117SearchLocalDevActivity.class);
    activity.startActivityForResult(intent, code);
  }

  @SuppressLint("IntentReset")
  private void sendLogEmail(String devId, String logFilePath) {

    // Builds a send-multiple intent that carries the trace file as a single stream attachment,
    // then hands it to a chooser.
    String appName = getString(R.string.app_namever117_);
    final String subject = "FEEDBACK From " + appName + " LocalDeviceTrace-" + devId;
    final String[] email = {"feedback@mail.example", "feedback2@mail.example"};
    Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    emailIntent.setData(Uri.parse("mailto:"));
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
    emailIntent.putExtra(Intent.EXTRA_EMAIL, email);

    ArrayList<Uri> uris = new ArrayList<>();
    Uri u;
    if (Build.VERSION.SDK_INT >= 24) {
      u = FileProvider.getUriForFile(
          this, this.getPackageName() + ".FileProvider", new File(logFilePath));
      // setFlags replaces any flags set earlier, so read access is the only flag on the intent.
      emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      u = Uri.fromFile(new File(logFilePath));
    }
    // setType clears the mailto data set above, so the intent is matched only by its action and
    // the wildcard type.
    emailIntent.setType("*/*");
    uris.add(u);
    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    startActivity(Intent.createChooser(emailIntent, "Please choose the Email type"));
  }

  /**
   * Positive-button handler of the send dialog. It sends whatever selectedDevId and logFilePath
   * hold at that moment.
   */
  private void onSendLogConfirmed(DialogInterface dialog, int which) {
    sendLogEmail(selectedDevId, logFilePath);
    dialog.cancel();
  }

  // Writes the device's trace output to a log file until tracing is switched off.
  public void startTrace(final String devId, final String mac) {

    // Runs on a new thread so that polling and file writes stay off the UI thread. It writes the
    // activity's tracing and logFilePath fields from that thread.
    new Thread() {
      @Override
      public void run() {
        // Uses its own DeviceManager rather than the field, and releases any camera on it before
        // the check.
        final DeviceManager deviceManager = new DeviceManager();
        deviceManager.releaseCamera();
        // If the check on the MAC fails, tracing stays false and no file is created. The client
        // code is cleared and the thread ends.
        boolean ret = deviceManager.checkDevId(mac);
        if (!ret) {
          deviceManager.clearClientCode();
          return;
        }
        // Set only after a successful check, so a failed attempt leaves the long-press guard open
        // for another try.
        tracing = true;

        try {
          final String newLine = System.getProperty("line.separator");
          String line = "";
          SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
          // The file name is the device id, an underscore, and a stamp in the yyyy-MM-dd-HHmmss
          // format, with a .txt extension, placed under LOCAL_TRACE_DIR. Traces started in
          // different seconds therefore get different files.
          logFilePath = PlayNodeUtils.LOCAL_TRACE_DIR + devId + "_" + formatter.format(new Date()) + ".txt";
          FileOutputStream fos = new FileOutputStream(logFilePath);
          // Polls getClientInfo about every 200 ms and skips empty results. Other results are
          // written followed by the platform line separator. The loop notices a cleared flag at
          // the next check.
          while (tracing) {
            line = deviceManager.getClientInfo();
            if (!TextUtils.isEmpty(line)) {
              line += newLine;
              line += "";
              fos.write(line.getBytes());
            }
            try {
              Thread.sleep(200);
            } catch (InterruptedException e) {
              // An interrupt is only printed; polling continues until tracing turns false.
              e.printStackTrace();
            }
          }
          fos.flush();
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        // Runs after both a normal end and an IOException, so the client code is cleared on either
        // path.
        deviceManager.clearClientCode();
      }
    }.start();
  }

  /**
   * Handler for the layout's back button. It offers the log only when a trace is running for a
   * selected device and a file path exists; otherwise it closes the screen.
   */
  private void onBackClicked(View view) {

    if (tracing && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFilePath)) {
      showSendLogDialog();
    } else {
      finish();
    }
  }

  /**
   * Clearing tracing before the dialog appears stops the trace loop and closes the file, whether
   * the user then sends the log or cancels.
   */
  public void showSendLogDialog() {

    tracing = false;
    new AlertDialog.Builder(this)
        .setMessage("LOG:\n" + logFilePath + "\n\n是否发送邮件到feedback@mail.example")
        .setPositiveButton(R.string.confirmver117_, this::onSendLogConfirmed)
        .setNegativeButton(R.string.ver117_cancel, null)
        .show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Stops any running trace loop and shuts down the search executor. shutdown accepts no new tasks
   * but lets a task that is already running finish.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    tracing = false;
    executor.shutdown();
    executor = null;
  }

  /**
   * Hardware back key. With an active trace, a selected device and a file path, it shows the send
   * dialog and consumes the key. Otherwise it clears tracing and lets the default handling close
   * the screen.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {

      if (tracing && !TextUtils.isEmpty(selectedDevId) && !TextUtils.isEmpty(logFilePath)) {
        showSendLogDialog();
        return true;
      } else tracing = false;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Search again is ignored while the spinner is showing, so the button cannot start a second
   * search until the first reports back. The not-found text closes the screen.
   */
  @OnClick({R.id.btn_search_again, R.id.ver117_tv_no_found})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.btn_search_again) {
      if (ver117srl.isRefreshing()) {
        return;
      }
      ver117srl.setRefreshing(true);
      searchDevices();
    } else if (view.getId() == R.id.ver117_tv_no_found) {
      finish();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.lay_ver117activity_search_local_dev;
  }

  @Override
  public void initData() {
    super.initData();
    ver117srl.measure(0, 0);
    ver117srl.setRefreshing(true);
    ver117srl.setColorSchemeColors(getResources().getColor(R.color.color_ver117_colorPrimary));
    deviceManager = AppDataHolder.getPlayerClient();
    // Created before searchDevices, which passes it to LocalDeviceSearch. A single-thread executor
    // runs the tasks submitted to it one at a time.
    executor = Executors.newSingleThreadExecutor();
    searchDevices();
  }

  /**
   * Both callback branches check ver117srl because the view fields may already be null when the
   * result arrives after the screen is torn down.
   */
  private void searchDevices() {
    LocalDeviceSearch.searchLocalDevices(
        getActivity(),
        executor,
        new AlarmCallback.ResultCallback<List<Ver117LocalDevBean>, Integer>() {
          @Override
          public void onFailure(Integer errorCode) {
            if (ver117srl != null) {
              ver117srl.setRefreshing(false);
            }
            showToast(errorCode);
          }

          @Override
          public void onSuccess(List<Ver117LocalDevBean> devices) {
            if (ver117srl == null) {
              return;
            }
            if (ver117srl.isRefreshing()) {
              ver117srl.setRefreshing(false);
            }
            // An empty result sets the empty layout without touching the data; a non-empty result
            // replaces all rows.
            if (devices.size() == 0) {
              adapter.setEmptyView(R.layout.lay_ver117layout_empty_view);
            } else {
              adapter.replaceData(devices);
            }
          }
        });
  }

  @Override
  public void bindViews(Bundle savedInstanceState) {
    super.bindViews(savedInstanceState);
    ver117mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new Ver117LocalDevAdapter(R.layout.lay_ver117item_local_dev);
    adapter.bindToRecyclerView(ver117mRecyclerView);
    adapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Each extra re-reads the tapped row from the adapter by position and passes its
            // getsDevId, getsDevModel, getsIpaddr_1, getiDevPort and getUsChNum values under the
            // KEY_ constants. The screen then finishes, so going back from the add screen skips
            // this one.
            Intent intent = new Intent(Ver117SearchLocalDevActivity.this, Ver117AddDeviceActivity.class);
            intent.putExtra(
                KEY_UMID,
                ((Ver117LocalDevBean) Ver117SearchLocalDevActivity.this.adapter.getData().get(position)).getsDevId());
            intent.putExtra(
                KEY_DEV_NAME,
                ((Ver117LocalDevBean) Ver117SearchLocalDevActivity.this.adapter.getData().get(position)).getsDevModel());
            intent.putExtra(
                KEY_DEV_IP,
                ((Ver117LocalDevBean) Ver117SearchLocalDevActivity.this.adapter.getData().get(position)).getsIpaddr_1());
            intent.putExtra(
                KEY_DEV_PORT,
                ((Ver117LocalDevBean) Ver117SearchLocalDevActivity.this.adapter.getData().get(position)).getiDevPort());
            intent.putExtra(
                KEY_DEV_CH_NUM,
                ((Ver117LocalDevBean) Ver117SearchLocalDevActivity.this.adapter.getData().get(position)).getUsChNum());
            // Forwards the devType this screen was started with, or 3 if it was started without
            // one.
            intent.putExtra("devType", Ver117SearchLocalDevActivity.this.getIntent().getIntExtra("devType", 3));
            startActivity(intent);
            finish();
          }
        });
    adapter.setOnItemLongClickListener(
        new BaseQuickAdapter.OnItemLongClickListener() {
          // Runs when the dialog is confirmed. It records the device id for the back-key check and
          // starts a trace with the row's sAdapterMac_1.
          private void startTraceForDevice(int pos, DialogInterface dialog, int which) {
            Ver117LocalDevBean dev = (Ver117LocalDevBean) adapter.getData().get(pos);
            selectedDevId = dev.getsDevId();
            startTrace(dev.getsDevId(), dev.sAdapterMac_1);
            dialog.cancel();
          }

          @Override
          public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // Only one trace runs at a time. While tracing is true, a toast replaces the
            // confirmation dialog.
            if (!tracing) {
              new AlertDialog.Builder(Ver117SearchLocalDevActivity.this)
                  .setMessage(getString(R.string.trace_dev_log))
                  .setPositiveButton(R.string.confirmver117_, (d, w) -> startTraceForDevice(position, d, w))
                  .setNegativeButton(R.string.ver117_cancel, null)
                  .show();
            } else showToast("已经开启了一个设备日志跟踪");
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
          }
        });
    ver117srl.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // The swipe gesture shows the spinner by itself, so only the search needs to be
            // started here.
            searchDevices();
          }
        });
    // The lookup is wrapped so that a layout without the back button does not stop bindViews. In
    // that case findViewById returns null and the resulting exception is swallowed.
    try {
      findViewById(R.id.ver117_back_btn).setOnClickListener((v) -> onBackClicked(v));
    } catch (Exception e) {
    }
  }
}
