/*
 * Edits or deletes one play node that launch passes in as a serialized extra. checkIntent loads
 * the node first. initView then fills the form, shows or hides rows by the node's password flag,
 * camera type and connection mode, and marks a channel count worked out from the application's
 * node list. Save writes the edited fields and stream number back into the node and sends a
 * NodeBean copy to DeviceManager.updateNode. Delete first asks for confirmation, then calls
 * DeviceManager.deleteNode. Each success posts DeviceAddedEvent and closes the screen, while a
 * failure only shows a toast.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.Ver117MyApplication;
import com.beldevo.application.activity.Ver117WithBackActivity;

import app.core.dialog.ChoiceDialog;
import alarm.model.NodeBean;
import alarm.settings.AlarmCallback;
import alarm.settings.DeviceManager;
import app.model.DeviceAddedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Ver117ModifyDeviceActivity extends Ver117WithBackActivity {

    //0-主码流 1-子码流
    private final int mainStreamNo = 0;
    private final int subStreamNo = 1;

    /**
     * Set in checkIntent; initView reads the shared node list from it to count this node's child
     * cameras.
     */
    public Ver117MyApplication myApplication;
    /**
     * The node being edited; save writes the form values into this object before the update call,
     * so it holds the edits whatever the update result.
     */
    private Ver117PlayNode playNode;
    /**
     * Loaded from the node in initView and changed by the dialog, so saving without touching the
     * dialog keeps the node's stream.
     */
    private int streamNo;
    // Last channel count selected in the channel row
    private int selectedChannel;
    /**
     * Built on the first tap of the stream row and reused afterwards, so its select listener is
     * attached only once.
     */
    private ChoiceDialog streamDialog;

    @BindView(R.id.ver117_et_dev_name)
    public EditText ver117etDevName;
    @BindView(R.id.ver117_et_umid)
    public EditText ver117etUmid;
    @BindView(R.id.ver117_ll_umid)
    public LinearLayout ver117llUmid;
    @BindView(R.id.ver117_et_uname)
    public EditText ver117etUname;
    @BindView(R.id.ver117_et_pwd)
    public EditText ver117etPwd;
    @BindView(R.id.ver117_tv_stream)
    public TextView ver117tvStream;
    @BindView(R.id.ver117_channel_1)
    public TextView ver117channel1;
    @BindView(R.id.ver117_channel_4)
    public TextView ver117channel4;
    @BindView(R.id.ver117_channel_8)
    public TextView ver117channel8;
    @BindView(R.id.ver117_channel_9)
    public TextView ver117channel9;
    @BindView(R.id.ver117_channel_16)
    public TextView ver117channel16;
    @BindView(R.id.ver117_channel_25)
    public TextView ver117channel25;
    @BindView(R.id.ver117_channel_36)
    public TextView ver117channel36;
    @BindView(R.id.ver117_channel_64)
    public TextView ver117channel64;
    @BindView(R.id.ver117_channel_128)
    public TextView ver117channel128;
    @BindView(R.id.ver117_ll_channel)
    public LinearLayout ver117llChannel;
    @BindView(R.id.ver117_bt_save)
    public Button ver117btSave;
    @BindView(R.id.ver117_rl_uname)
    public RelativeLayout ver117rlUname;
    @BindView(R.id.ver117_rl_pwd)
    public RelativeLayout ver117rlPwd;
    @BindView(R.id.ver117_rl_stream)
    public RelativeLayout ver117rlStream;
    @BindView(R.id.ver117_ll_ip_port)
    public LinearLayout ver117llIpPort;
    @BindView(R.id.ver117_et_ip_address)
    public EditText ver117etIp;
    @BindView(R.id.ver117_et_port)
    public EditText ver117etPort;

    /**
     * The extra key "node" must match the one read in checkIntent.
     */
    public static void launch(Context context, Ver117PlayNode node) {
        Intent intent = new Intent(context, Ver117ModifyDeviceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean checkIntent(Intent intent) {
        // The cast assumes the application class is Ver117MyApplication; any other class throws
        // ClassCastException here.
        myApplication = (Ver117MyApplication) getApplication();
        // The node is read here, before initView uses it; a missing extra leaves playNode null
        // and initView would throw.
        playNode = (Ver117PlayNode) intent.getSerializableExtra("node");
        // Only loads state; whether the intent is accepted is left to the superclass.
        return super.checkIntent(intent);
    }

    /**
     * Dismisses the confirm dialog first, then shows loading until DeviceManager answers; both
     * callbacks hide the loading view.
     */
    private void deleteDevice(Ver117PlayNode node, DialogInterface dialog, int which) {
        dialog.dismiss();
        showLoading(null);
        DeviceManager.deleteNode(node, new AlarmCallback.ResultCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer successCode) {
                Ver117ModifyDeviceActivity.this.hideLoading();
                // The int overload of Toast.makeText treats its argument as a string resource id,
                // so the result codes must be resource ids.
                Toast.makeText(Ver117ModifyDeviceActivity.this, successCode.intValue(), Toast.LENGTH_SHORT).show();
                // Posts the same event as a successful save, so subscribers react to a deletion as
                // they do to a change.
                EventBus.getDefault().post(new DeviceAddedEvent());
                finish();
            }

            @Override
            public void onFailure(Integer errorCode) {
                Ver117ModifyDeviceActivity.this.hideLoading();
                Toast.makeText(Ver117ModifyDeviceActivity.this, errorCode.intValue(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One handler for the three clickable views; the binding class forwards their clicks here and
     * this method dispatches on the view id.
     */
    @OnClick({R.id.ver117_bt_save, R.id.ver117_btn_delete, R.id.ver117_tv_stream})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ver117_bt_save) {
            // Loading stays up until one of the two update callbacks hides it.
            showLoading();
            NodeBean nodeBean = new NodeBean();
            playNode.setName(ver117etDevName.getText().toString());
            playNode.setDev_user(ver117etUname.getText().toString());
            playNode.setDev_passaword(ver117etPwd.getText().toString());
            // Either the node's original stream number from initView or the last choice made in
            // the stream dialog.
            playNode.setDev_stream_no(streamNo);
            // The update request is a NodeBean built from the node after the form values are
            // written into it.
            nodeBean.copyFrom(playNode);
            DeviceManager.updateNode(nodeBean, new AlarmCallback.ResultCallback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer successCode) {
                    Ver117ModifyDeviceActivity.this.hideLoading();
                    Ver117ModifyDeviceActivity.this.showToast(successCode);
                    EventBus.getDefault().post(new DeviceAddedEvent());
                    finish();
                }

                @Override
                public void onFailure(Integer errorCode) {
                    Ver117ModifyDeviceActivity.this.hideLoading();
                    Ver117ModifyDeviceActivity.this.showToast(errorCode);
                }
            });
        } else if (id == R.id.ver117_btn_delete) {
            showDeleteConfirm(playNode);
        } else if (id == R.id.ver117_tv_stream) {
            // The assignment is wrapped in parentheses so the listener is set on the dialog
            // instance that build returned and that the field keeps.
            if (streamDialog == null) {
                (streamDialog = new ChoiceDialog.Builder()
                        .setCancelable(false)
                        .setDialogTitle(getString(R.string.ver117_streamtype1))
                        .setItems(new String[]{getString(R.string.ver117_maintype), getString(R.string.ver117_subtype)})
                        .build())
                        .setOnSelectListener(new ChoiceDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int which, String selectStr) {
                                ver117tvStream.setText(selectStr);
                                // The choice is mapped by comparing the label text with the two
                                // resource strings, not by index; a label matching neither leaves
                                // streamNo unchanged.
                                if (getString(R.string.ver117_maintype).equals(selectStr)) {
                                    streamNo = mainStreamNo;
                                } else if (getString(R.string.ver117_subtype).equals(selectStr)) {
                                    streamNo = subStreamNo;
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
            // Passes the current row label to the dialog before each show, so the dialog gets the
            // label of the last choice or the one initView set.
            streamDialog.setSelectedText(ver117tvStream.getText().toString());
            streamDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Only a positive button is set, so closing the dialog any other way deletes nothing.
     */
    private void showDeleteConfirm(final Ver117PlayNode node) {
        new AlertDialog.Builder(this, R.style.ver117_alert_dialog)
                .setTitle(R.string.unbind_ver117_delete_device)
                .setMessage(R.string.unbind_and_ver117_delete_device)
                .setPositiveButton(R.string.confirmver117_, (dialog, which) -> deleteDevice(node, dialog, which))
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_modify_device;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Needs playNode from checkIntent; a missing extra makes this line throw
        // NullPointerException.
        ver117etDevName.setText(playNode.getName());
        ver117etPwd.setText(playNode.getDev_passaword());
        // A flag value of 2 hides the user name and password rows; any other value shows them.
        if (playNode.changeDevicePwd == 2) {
            ver117rlPwd.setVisibility(View.GONE);
            ver117rlUname.setVisibility(View.GONE);
        } else {
            ver117rlPwd.setVisibility(View.VISIBLE);
            ver117rlUname.setVisibility(View.VISIBLE);
        }
        ver117etUname.setText(playNode.getDev_user());
        streamNo = playNode.getDev_stream_no();

        // A stream number other than 0 or 1 leaves the label as the layout set it.
        if (playNode.getDev_stream_no() == mainStreamNo) {
            ver117tvStream.setText(R.string.ver117_maintype);
        } else if (playNode.getDev_stream_no() == subStreamNo) {
            ver117tvStream.setText(R.string.ver117_subtype);
        }

        // A camera that is not a full camera hides all connection rows, even after the flag check
        // above showed the user and password rows, and returns before the channel count.
        if (playNode.isCamera() && !playNode.isFullCamera()) {
            ver117llIpPort.setVisibility(View.GONE);
            ver117llUmid.setVisibility(View.GONE);
            ver117llChannel.setVisibility(View.GONE);
            ver117rlUname.setVisibility(View.GONE);
            ver117rlPwd.setVisibility(View.GONE);
            return;
        }

        // Mode 0 fills and shows IP and port and hides the UMID row; mode 2 only fills the UMID;
        // any other mode leaves both rows as the layout set them.
        if (playNode.getConnMode() == 0) {
            ver117etIp.setText(playNode.getIp());
            ver117etPort.setText(String.valueOf(playNode.getPort()));
            ver117llIpPort.setVisibility(View.VISIBLE);
            ver117llUmid.setVisibility(View.GONE);
        } else if (playNode.getConnMode() == 2) {
            ver117etUmid.setText(playNode.getUmid());
        }
        // Counts the cameras whose parent id equals this node's id. For example, four child
        // cameras give count 4, and selectChannel then activates the 4-channel view.
        List<Ver117PlayNode> playNodes = myApplication.getPlayNodes();
        int count = 0;
        for (int i = 0; i < playNodes.size(); i++) {
            Ver117PlayNode ctrlNode = playNodes.get(i);
            // Uses equals on the ids, so a null dwNodeId on this node would throw here.
            if (ctrlNode.isCamera() && playNode.node.dwNodeId.equals(ctrlNode.node.dwParentNodeId)) {
                count++;
            }
        }
        selectChannel(count);
    }

    /**
     * Clears all nine channel views, then activates only the one whose number equals the count. A
     * count not in the list, such as 0 or 3, leaves every view inactive and selectedChannel as it
     * was.
     */
    private void selectChannel(int channel) {
        ver117channel1.setActivated(false);
        ver117channel4.setActivated(false);
        ver117channel8.setActivated(false);
        ver117channel9.setActivated(false);
        ver117channel16.setActivated(false);
        ver117channel25.setActivated(false);
        ver117channel36.setActivated(false);
        ver117channel64.setActivated(false);
        ver117channel128.setActivated(false);
        switch (channel) {
            case 1:
                ver117channel1.setActivated(true);
                selectedChannel = 1;
                break;
            case 4:
                ver117channel4.setActivated(true);
                selectedChannel = 4;
                break;
            case 8:
                ver117channel8.setActivated(true);
                selectedChannel = 8;
                break;
            case 9:
                ver117channel9.setActivated(true);
                break;
            case 16:
                ver117channel16.setActivated(true);
                break;
            case 25:
                ver117channel25.setActivated(true);
                selectedChannel = 25;
                break;
            case 36:
                ver117channel36.setActivated(true);
                selectedChannel = 36;
                break;
            case 64:
                ver117channel64.setActivated(true);
                selectedChannel = 64;
                break;
            case 128:
                ver117channel128.setActivated(true);
                selectedChannel = 128;
                break;
        }
    }
}
