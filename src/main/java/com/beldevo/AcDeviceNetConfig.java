/*
 * Shows and edits a device's network settings (DHCP flag, address, netmask, gateway, two DNS
 * servers, TCP/HTTP/client ports and MTU) by exchanging JSON with the device through
 * PlayerClient.CallCustomFunc. The request goes over a DER connection (vendor id, address, port)
 * or a cloud connection (device id), chosen by the node's connect mode. onCreate resolves the node
 * from the "currentId" extra and starts a read on a worker thread, which posts message 3 with the
 * parsed DevIpInfo or message 2 on failure. A DHCP toggle or the save button edits the shared
 * ipInfo in place, keeps a JSON-round-trip copy in backupIpInfo and sends the whole object on a
 * thread. The handler then receives 0 for success or 1 for failure, and failure restores the copy.
 */
package com.beldevo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.Player.Core.PlayerClient;
import com.Player.Source.TDevNodeInfor;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.entity.Show;
import com.beldevo.entity.json.DevIpInfo;
import com.beldevo.entity.json.DevNetInfoRet;
import app.dialog.LoadingDialog;
import app.core2.PlayNodeUtils;

public class AcDeviceNetConfig extends Activity implements View.OnClickListener {
    private AppMain appMain;

    private EditText ipEdit;
    private EditText netmaskEdit;
    private EditText gatewayEdit;
    private EditText mainDnsEdit;
    private EditText spareDnsEdit;
    private EditText clientPortEdit;
    private EditText mtuEdit;
    private EditText tcpPortEdit;
    private EditText httpPortEdit;

    private CheckBox dhcpCheckBox;

    private Button actionButton;
    public LoadingDialog waitDialog;
    /**
     * Key passed in the intent, used to look up the node in appMain.getNodes().
     */
    private String currentId;
    /**
     * Snapshot taken before each change is sent; message 1 puts it back as ipInfo wholesale.
     */
    private DevIpInfo backupIpInfo;
    /**
     * Settings last read from the device, edited in place and serialized as "Value" in every
     * write. It stays null until message 3 delivers a value, and both the DHCP listener and the
     * save button do nothing while it is null.
     */
    private DevIpInfo ipInfo;
    // DER连接
    public int vendorId;
    String devAddress;
    public int devPort;
    // 云连接
    public String devId;

    /**
     * User and password are copied in both connect modes and go with every request.
     */
    public String devUser;
    public String devPassword;
    Ver117PlayNode node;
    TDevNodeInfor deviceInfo;

    /**
     * True while a write started by the DHCP checkbox is in flight. It makes message 0 keep the
     * screen open instead of finishing, and messages 0 and 1 clear it.
     */
    private boolean dhcpChangePending = false;
    /**
     * Message codes: 0 write succeeded, 1 write failed, 2 read failed, 3 read succeeded with the
     * DevIpInfo in obj. The handler is built with the activity, so worker threads reach the views
     * only through these messages. Every code first dismisses the wait dialog.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            switch (msg.what) {
                case 0:
                    Show.toast(AcDeviceNetConfig.this, R.string.set_ok);
                    if (!dhcpChangePending) {
                        finish();
                    } else {
                        // The box already shows the state the user tapped, so setChecked leaves it
                        // unchanged and the listener is not called again.
                        dhcpCheckBox.setChecked(ipInfo.Net_DHCP == 1);
                        dhcpChangePending = false;
                    }

                    break;
                case 1:
                    // 恢复上一个状态
                    dhcpChangePending = false;
                    // Replacing ipInfo with the snapshot drops every edit made for the failed
                    // write, including the flipped Net_DHCP.
                    ipInfo = backupIpInfo;
                    // Detached so that putting the box back does not start another write.
                    dhcpCheckBox.setOnCheckedChangeListener(null);
                    dhcpCheckBox.setChecked(ipInfo.Net_DHCP == 1);
                    dhcpCheckBox.setOnCheckedChangeListener(dhcpCheckedListener);
                    // Enables or greys the address fields to match the restored box.
                    applyDhcpState();
                    Show.toast(AcDeviceNetConfig.this, R.string.set_fail);
                    break;
                case 2:
                    Show.toast(AcDeviceNetConfig.this, R.string.get_failed);
                    finish();
                    break;
                // The checkbox listener is detached while the read values are shown, so syncing
                // the checked state here sends nothing to the device.
                case 3:
                    // obj is retInfo.Value from requestNetInfo and may be null. In that case
                    // nothing is shown and ipInfo stays null, which leaves the DHCP toggle and
                    // save inactive.
                    ipInfo = (DevIpInfo) msg.obj;
                    if (ipInfo != null) {
                        dhcpCheckBox.setOnCheckedChangeListener(null);
                        dhcpCheckBox.setChecked(ipInfo.Net_DHCP == 1);
                        String info = "devIpInfo: " +
                                "Net_IPAddr = " + ipInfo.Net_IPAddr + '\n' +
                                " Net_Netmask = " + ipInfo.Net_Netmask + '\n' +
                                " Net_Gateway =" + ipInfo.Net_Gateway + '\n' +
                                " Net_MainDNS = " + ipInfo.Net_PreferredDNS + '\n' +
                                " Net_SpareDNS = " + ipInfo.Net_SpareDNS + '\n' +
                                " Net_TcpPort = " + ipInfo.Net_TCPPort + '\n' +
                                " Net_HttpPort = " + ipInfo.Net_HTTPPort + '\n' +
                                " Net_ClientPort = " + ipInfo.Net_ClientPort + '\n' +
                                " Net_Mtu = " + ipInfo.Net_MTU;

                        // fillFields also calls setChecked, which is still harmless because the
                        // listener is detached.
                        fillFields(ipInfo);
                        // Reattached only after both setChecked calls, so from here on only the
                        // user's taps send writes.
                        dhcpCheckBox.setOnCheckedChangeListener(dhcpCheckedListener);
                        applyDhcpState();
                    }
                    break;
            }
        }
    };

    PlayerClient playerClient;

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_dev_ip);

        appMain = (AppMain) this.getApplicationContext();

        appMain.getPlayerClient();

        dhcpCheckBox = (CheckBox) findViewById(R.id.ck_isauto_get_ip);

        ipEdit = (EditText) findViewById(R.id.ed_ip);
        netmaskEdit = (EditText) findViewById(R.id.ed_netmask);
        gatewayEdit = (EditText) findViewById(R.id.ed_gateway);

        mainDnsEdit = (EditText) findViewById(R.id.ed_dns_st);
        spareDnsEdit = (EditText) findViewById(R.id.ed_dns_ed);

        tcpPortEdit = (EditText) findViewById(R.id.ed_tcp_set);
        httpPortEdit = (EditText) findViewById(R.id.ed_http_set);
        clientPortEdit = (EditText) findViewById(R.id.ed_client_port);
        mtuEdit = (EditText) findViewById(R.id.ed_mtu);

        currentId = getIntent().getStringExtra("currentId");
        node = PlayNodeUtils.findNodeById(appMain.getNodes(), currentId);

        // Turns the node's device id and connect mode into the connection parameters used by every
        // request.
        deviceInfo = TDevNodeInfor.changeToTDevNodeInfor(node.getDeviceId(), node.node.iConnMode);

        int iConnectMode = deviceInfo.iConnMode;
        // Only DER and cloud modes are handled. In any other mode neither set of connection fields
        // is filled.
        if (iConnectMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
            vendorId = deviceInfo.dwVendorId;
            devAddress = deviceInfo.pAddress;
            devPort = deviceInfo.devport;
            String devInfo = "AcDevNet --- iVendorId = " + vendorId + ",devAddr = " + devAddress + ",devPort = " +
                    devPort;
        } else if (iConnectMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
            devId = deviceInfo.pDevId;
            String umsInfo = "AcDevIp --- umid = " + devId;
        }
        devUser = deviceInfo.pDevUser;
        devPassword = deviceInfo.pDevPwd;
        String userInfo = "AcDevIp --- devuser = " + devUser + ",devpsw = " + devPassword;

        // All three buttons go through onClick below.
        findViewById(R.id.net_back_btn).setOnClickListener(this);
        findViewById(R.id.btn_ip_reset).setOnClickListener(this);
        findViewById(R.id.btn_ip_save).setOnClickListener(this);

        // The listener is attached before the first read. It is detached while fields are filled
        // from the read.
        dhcpCheckBox.setOnCheckedChangeListener(dhcpCheckedListener);

        // Blanks only the DNS and port fields; the remaining fields keep the layout's text until
        // the read fills them.
        clearFields();

        requestNetInfo(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the wait dialog is up only hides it and shows a toast. The key still goes to
        // super, and a running worker thread keeps going, so its later message is still handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
                Show.toast(AcDeviceNetConfig.this, "已取消远程数据获取");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Ports and MTU are ints and get a "" prefix to become text, because setText(int) would treat
     * the number as a resource id.
     */
    protected void fillFields(DevIpInfo ipInfo) {
        dhcpCheckBox.setChecked(ipInfo.Net_DHCP == 1);
        ipEdit.setText(ipInfo.Net_IPAddr);
        netmaskEdit.setText(ipInfo.Net_Netmask);
        gatewayEdit.setText(ipInfo.Net_Gateway);
        mainDnsEdit.setText(ipInfo.Net_PreferredDNS);
        spareDnsEdit.setText(ipInfo.Net_SpareDNS);
        tcpPortEdit.setText("" + ipInfo.Net_TCPPort);
        httpPortEdit.setText("" + ipInfo.Net_HTTPPort);
        clientPortEdit.setText("" + ipInfo.Net_ClientPort);
        mtuEdit.setText("" + ipInfo.Net_MTU);
    }

    /**
     * Reads the checkbox, not ipInfo. When it is checked, address, netmask and gateway are
     * disabled and greyed; DNS, ports and MTU stay editable in both states.
     */
    private void applyDhcpState() {
        if (dhcpCheckBox.isChecked()) {
            ipEdit.setEnabled(false);
            ipEdit.setTextColor(Color.GRAY);
            netmaskEdit.setEnabled(false);
            netmaskEdit.setTextColor(Color.GRAY);
            gatewayEdit.setEnabled(false);
            gatewayEdit.setTextColor(Color.GRAY);
        } else {
            ipEdit.setEnabled(true);
            ipEdit.setTextColor(getResources().getColor(R.color.front_black));
            netmaskEdit.setEnabled(true);
            netmaskEdit.setTextColor(getResources().getColor(R.color.front_black));
            gatewayEdit.setEnabled(true);
            gatewayEdit.setTextColor(getResources().getColor(R.color.front_black));
        }
    }

    /**
     * Clears four of the nine fields, as a blank state before the first read.
     */
    private void clearFields() {
        mainDnsEdit.setText("");
        spareDnsEdit.setText("");
        tcpPortEdit.setText("");
        httpPortEdit.setText("");
    }

    /**
     * Write request: Operation 1, Request_Type 1 (the read in requestNetInfo uses Request_Type 0),
     * Result 1, and Value holding the whole ipInfo as fastjson serializes it. It is built on the
     * calling thread, so it captures ipInfo as it is at that moment.
     */
    private String buildSettingsJson() {
        JSONObject obj = new JSONObject();
        obj.put("Operation", 1);
        obj.put("Request_Type", 1);
        obj.put("Result", 1);
        obj.put("Value", ipInfo);
        String json = obj.toString();
        String info = "" + json;
        return json;
    }

    /**
     * Accepts exactly four dot-separated decimal parts. Any part that fails to parse (empty,
     * letters, a lone sign) makes the address invalid.
     */
    private Boolean isValidAddress(String ipAddr) {
        Boolean isValid = false;
        // 必须是四段，每段按位数检查取值范围
        String[] arr = ipAddr.split("\\.");
        if (arr.length == 4) {
            for (int i = 0; i < arr.length; i++) {
                int length = arr[i].length();
                try {
                    int b = Integer.parseInt(arr[i]);
                    if (length < 0 || length > 3) {
                        return false;
                    }
                    if (length == 2) {
                        if (b < 10 || b > 100) {
                            return false;
                        }
                    } else if (length == 3) {
                        if (b > 255 || b < 100) {
                            return false;
                        }
                    } else if (length == 1) {
                        if (b > 10 || b < 0) {
                            return false;
                        }
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            // Reached only when all four parts passed.
            return true;
        }
        return isValid;
    }

    /**
     * Clears all nine fields and focuses the address. ipInfo and the checkbox are untouched, so
     * nothing reaches the device until save.
     */
    private void resetFields() {
        tcpPortEdit.setText("");
        httpPortEdit.setText("");
        spareDnsEdit.setText("");
        mainDnsEdit.setText("");
        gatewayEdit.setText("");
        netmaskEdit.setText("");
        ipEdit.setText("");
        ipEdit.requestFocus();
        clientPortEdit.setText("");
        mtuEdit.setText("");
    }

    /**
     * Each real change of the box sends a write at once. The new DHCP value comes from flipping
     * ipInfo.Net_DHCP rather than from isChecked, which works because the handler keeps the two in
     * step. The other values sent are those in ipInfo, so unsaved text in the fields is not
     * included.
     */
    private CompoundButton.OnCheckedChangeListener dhcpCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (ipInfo != null) {
                showWaitDialog("");

                dhcpChangePending = true;
                // This holds a separate copy of ipInfo.
                backupIpInfo = copyIpInfo(ipInfo);
                // For example 0 becomes 1, and the box the user just ticked agrees.
                ipInfo.Net_DHCP = ipInfo.Net_DHCP == 1 ? 0 : 1;
                // The box is already in its new state, so the address fields switch before the
                // device answers.
                applyDhcpState();

                String json = buildSettingsJson();
                if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
                    sendSettingsByDer(vendorId, devAddress, devPort, devUser, devPassword, json);
                } else if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
                    sendSettingsByCloud(devId, devUser, devPassword, json);
                }
            }
        }
    };

    /**
     * Copies by serializing to JSON and parsing back, so the snapshot holds its own values and
     * later edits to ipInfo do not reach it.
     */
    private DevIpInfo copyIpInfo(DevIpInfo src) {
        return JSON.parseObject(JSON.toJSONString(src), DevIpInfo.class);
    }

    /**
     * One dialog is created on first use and reused for every request; touching outside it does
     * not close it.
     */
    public void showWaitDialog(String msg) {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.setMessage(msg);
        waitDialog.show();
    }

    /**
     * Sends the read request {"Operation":1,"Request_Type":0} with the same function code as the
     * writes. The reply bytes are decoded with the platform charset, trimmed and parsed as
     * DevNetInfoRet. Only Result 1 posts message 3 with Value. A null or empty reply, a parse
     * error or any other Result posts message 2, which closes the screen.
     */
    private void requestNetInfo(final int key) {
        showWaitDialog("");
        new Thread() {
            public void run() {
                PlayerClient playerClient = appMain.getPlayerClient();

                JSONObject obj = new JSONObject();
                obj.put("Operation", 1);
                obj.put("Request_Type", 0);
                String json = obj.toString();
                String inputJson = "inputJson:" + json;

                // Replaced by the reply in either connect mode.
                byte[] retData = new byte[99];
                if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
                    retData = playerClient.CallCustomFunc(vendorId, devAddress, devPort, devUser, devPassword,
                            2306867, json.getBytes());
                } else if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
                    retData = playerClient.CallCustomFunc(devId, devUser, devPassword, 2306867, json.getBytes());
                }

                String iConnMode = deviceInfo.iConnMode + " - " + retData;
                if (retData != null && retData.length > 0) {
                    String retMsg = new String(retData).trim();
                    String retSettings = "CallCustomFunc:" + retMsg;

                    DevNetInfoRet retInfo = null;
                    try {
                        retInfo = JSON.parseObject(retMsg, DevNetInfoRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (retInfo != null && retInfo.Result == 1) {
                        // Message.obtain sets what to 3 and obj to the parsed settings.
                        handler.sendMessage(android.os.Message.obtain(handler, 3, retInfo.Value));
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                } else {
                    handler.sendEmptyMessage(2);
                }
                super.run();
            }
        }.start();
    }

    /**
     * Builds the same write request as buildSettingsJson but reads ipInfo on the worker thread,
     * and sends it by the node's connect mode. Result 1 posts 0. A null reply, unparsable text or
     * any Result other than 1 and 200 posts 1. Result 200 posts nothing.
     */
    private void saveNetInfo(final int key) {
        new Thread() {
            public void run() {
                if (ipInfo != null) {
                    PlayerClient playerClient = appMain.getPlayerClient();

                    JSONObject obj = new JSONObject();
                    obj.put("Operation", 1);
                    obj.put("Request_Type", 1);
                    obj.put("Result", 1);
                    obj.put("Value", ipInfo);
                    String json = obj.toString();
                    String inputJson = "" + json;

                    byte[] retData = null;
                    if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
                        retData = playerClient.CallCustomFunc(vendorId, devAddress, devPort, devUser, devPassword,
                                2306867, json.getBytes());
                    } else if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
                        retData = playerClient.CallCustomFunc(devId, devUser, devPassword, 2306867, json.getBytes());
                    }
                    String data = "" + retData;
                    if (retData != null) {
                        String retMsg = new String(retData).trim();
                        String retSettings = "CallCustomFunc:" + retMsg;

                        DevNetInfoRet retInfo = null;
                        try {
                            retInfo = JSON.parseObject(retMsg, DevNetInfoRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (retInfo != null && retInfo.Result == 1) {
                            handler.sendEmptyMessage(0);
                        } else if (retInfo == null || retInfo.Result != 200) {
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * Parameters are passed as finals, so the thread uses the values and JSON from the moment of
     * the call. The reply is handled as in saveNetInfo: Result 1 posts 0, a Result of 200 posts
     * nothing, and every other outcome posts 1.
     */
    private void sendSettingsByDer(final int vendorId, final String address, final int port, final String user,
                                   final String password, final String json) {
        new Thread() {
            public void run() {
                // Stores the client in the shared playerClient field before calling it.
                playerClient = appMain.getPlayerClient();
                byte[] retData = playerClient.CallCustomFunc(vendorId, address, port, user, password,
                        2306867, json.getBytes());
                String data = "" + retData;
                if (retData != null) {
                    String retMsg = new String(retData).trim();
                    String retSettings = "CallCustomFunc:" + retMsg;

                    DevNetInfoRet retInfo = null;
                    try {
                        retInfo = JSON.parseObject(retMsg, DevNetInfoRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (retInfo != null && retInfo.Result == 1) {
                        handler.sendEmptyMessage(0);
                    } else if (retInfo == null || retInfo.Result != 200) {
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(1);
                }
                super.run();
            }
        }.start();
    }

    /**
     * Same exchange as the DER path, with the device named only by its cloud id.
     */
    private void sendSettingsByCloud(final String devId, final String user, final String password,
                                     final String json) {
        new Thread() {
            public void run() {
                playerClient = appMain.getPlayerClient();
                byte[] retData = playerClient.CallCustomFunc(devId, user, password, 2306867, json.getBytes());
                String data = "" + retData;
                if (retData != null) {
                    String retMsg = new String(retData).trim();
                    String retSettings = "CallCustomFunc:" + retMsg;

                    DevNetInfoRet retInfo = null;
                    try {
                        retInfo = JSON.parseObject(retMsg, DevNetInfoRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (retInfo != null && retInfo.Result == 1) {
                        handler.sendEmptyMessage(0);
                    } else if (retInfo == null || retInfo.Result != 200) {
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(1);
                }
                super.run();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.net_back_btn:
                finish();
                break;
            case R.id.btn_ip_reset:
                resetFields();
                break;
            case R.id.btn_ip_save:
                if (ipInfo != null) {
                    // The snapshot comes first so that a parse failure here, or a failed write
                    // later, can put ipInfo back.
                    backupIpInfo = copyIpInfo(ipInfo);
                    // The address fields are read even when DHCP is on and they are disabled; they
                    // then still hold the text shown from the read.
                    ipInfo.Net_IPAddr = ipEdit.getText().toString().trim();
                    ipInfo.Net_Netmask = netmaskEdit.getText().toString().trim();
                    ipInfo.Net_Gateway = gatewayEdit.getText().toString().trim();
                    ipInfo.Net_PreferredDNS = mainDnsEdit.getText().toString().trim();
                    ipInfo.Net_SpareDNS = spareDnsEdit.getText().toString().trim();
                    // Any port or MTU text that is not an integer cancels the whole save and
                    // restores ipInfo; a blank MTU after reset is one example.
                    try {
                        ipInfo.Net_TCPPort = Integer.parseInt(tcpPortEdit.getText().toString().trim());
                        ipInfo.Net_HTTPPort = Integer.parseInt(httpPortEdit.getText().toString().trim());
                        ipInfo.Net_ClientPort = Integer.parseInt(clientPortEdit.getText().toString().trim());
                        ipInfo.Net_MTU = Integer.parseInt(mtuEdit.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ipInfo = backupIpInfo;
                        Show.toast(this, R.string.set_fail);
                        return;
                    }

                    // DNS 无效时只提示，不中止保存
                    if (!isValidAddress(ipInfo.Net_PreferredDNS)) {
                        waitDialog.dismiss();
                        Show.toast(this, getResources().getString(R.string.main_dns_invalid));
                    } else if (!isValidAddress(ipInfo.Net_SpareDNS)) {
                        waitDialog.dismiss();
                        Show.toast(this, getResources().getString(R.string.spare_dns_invalid));
                    }

                    // Address, netmask and gateway must pass, or the save stops. On these returns
                    // ipInfo keeps the edited values and the snapshot is not restored.
                    if (!isValidAddress(ipInfo.Net_IPAddr)) {
                        waitDialog.dismiss();
                        Show.toast(this, getResources().getString(R.string.ip_invalid));
                        return;
                    }
                    if (!isValidAddress(ipInfo.Net_Netmask)) {
                        waitDialog.dismiss();
                        Show.toast(this, getResources().getString(R.string.netmask_invalid));
                        return;
                    }
                    if (!isValidAddress(ipInfo.Net_Gateway)) {
                        waitDialog.dismiss();
                        Show.toast(this, getResources().getString(R.string.gateway_invalid));
                        return;
                    }
                    // The save path leaves dhcpChangePending false, so message 0 closes the screen
                    // after a successful write.
                    if (ipInfo != null) {
                        String json = buildSettingsJson();
                        if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_DER) {
                            sendSettingsByDer(vendorId, devAddress, devPort, devUser, devPassword, json);
                        } else if (deviceInfo.iConnMode == PlayerClient.NPC_D_MPI_MON_DEV_NODE_CONNECT_CLOUD) {
                            sendSettingsByCloud(devId, devUser, devPassword, json);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
