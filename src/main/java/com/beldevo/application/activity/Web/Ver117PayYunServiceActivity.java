/*
 * Shows, in a WebView page built from HTML strings, either the cloud storage orders of one device
 * channel or, when pt is 105, the 4G data left and its expiry date, with a buy link below.
 * checkIntent reads the device fields before anything else. Both initData and the check-order
 * button call loadOrders, whose callbacks build the rows and hand them to showPage. The page's
 * link uses the pay: scheme, which the WebViewClient catches to run purchase. A completed purchase
 * calls loadOrders again, so the page shows the new state.
 */
package com.beldevo.application.activity.Web;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.IxraVia.TsCustomentity.CloudOrder;
import com.IxraVia.TsCustomentity.FlowInfo;
import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;

import alarm.settings.AlarmCallback;
import alarm.settings.LoginManager;
import app.pay.PayBilling;
import app.ui.binding.PayYunServiceBinding;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Buys cloud storage for a device's channel, or 4G data (pt 105) for a 4G device. The page shows
 * what the cloud holds for the device (its orders, or its data left and expiry) and a link to
 * buy; "check order" reads them again.
 */
public class Ver117PayYunServiceActivity extends Ver117WithBackActivity {

    /**
     * The pt value that switches the screen from cloud orders to 4G data, both in the title and in
     * the query made.
     */
    public static final int PT_4G_FLOW = 105;

    private String umid;
    private String name;
    private int channel;
    private int pt;
    private String iccid;
    private PayYunServiceBinding binding;

    @Override
    public boolean checkIntent(Intent intent) {
        umid = intent.getStringExtra("umid");
        name = intent.getStringExtra("name");
        channel = intent.getIntExtra("channel", 0);
        pt = intent.getIntExtra("pt", 0);
        iccid = intent.getStringExtra("iccid");
        // The screen is refused when umid is missing or empty; channel and pt fall back to 0 when
        // the extras are absent.
        return !TextUtils.isEmpty(umid) && super.checkIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_pay_yun_service;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        binding = PayYunServiceBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.txTitle.setText(pt == PT_4G_FLOW ? R.string.recharge : R.string.cloud_ver117_service);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with pay: are handled here and never loaded; returning false lets
                // the WebView load any other URL itself.
                if (url.startsWith("pay:")) {
                    purchase();
                    return true;
                }
                return false;
            }
        });
        binding.checkOrder.setOnClickListener(v -> loadOrders());
    }

    @Override
    public void initData() {
        super.initData();
        loadOrders();
    }

    private void loadOrders() {
        showLoading();
        if (pt == PT_4G_FLOW) {
            LoginManager.query4GFlow(this, umid, new AlarmCallback.ResultCallback<FlowInfo, Integer>() {
                @Override
                public void onSuccess(FlowInfo flowInfo) {
                    dismissLoading();
                    // The expiry is multiplied by 1000 because Date takes milliseconds, so it is
                    // read as seconds since the epoch and formatted in the device's default time
                    // zone.
                    String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(flowInfo.getGmt_expiry() * 1000L));
                    // The ICCID from the intent is used when present; the one in the reply is used
                    // only when the intent had none. Both lines are escaped before they go into
                    // the HTML.
                    showPage("ICCID " + escape(TextUtils.isEmpty(iccid) ? flowInfo.getIcc_id() : iccid) + "<br>"
                            + escape(getString(R.string.pay_ver117_flow_info, flowInfo.getSurplus_flow(), expiry)));
                }

                @Override
                public void onFailure(Integer code) {
                    dismissLoading();
                    showToast(code);
                    // On failure the page is still shown, with the title and buy link but no rows.
                    showPage("");
                }
            });
            return;
        }
        // The query takes a list of nodes; one node with only umid set is sent.
        Ver117PlayNode node = new Ver117PlayNode();
        node.umid = umid;
        LoginManager.queryCloudOrders(Collections.singletonList(node), new AlarmCallback.ResultCallback<List<CloudOrder>, Integer>() {
            @Override
            public void onSuccess(List<CloudOrder> orders) {
                dismissLoading();
                StringBuilder rows = new StringBuilder();
                for (CloudOrder order : orders) {
                    // Skips orders of other devices or other channels, and orders whose state is
                    // 0.
                    if (!umid.equals(order.uid) || order.channel != channel || order.state == 0) {
                        continue;
                    }
                    // The channel is shown counted from 1, so channel 0 appears as 1.
                    rows.append(escape(getString(R.string.pay_ver117_cloud_order, order.channel + 1, order.start_time, order.end_time)));
                    // State 2 adds the expired mark after the row.
                    if (order.state == 2) {
                        rows.append(' ').append(getString(R.string.cloud_expired));
                    }
                    rows.append("<br>");
                }
                // When no order passed the filter, the no-data text is shown instead of an empty
                // paragraph.
                showPage(rows.length() == 0 ? getString(R.string.no_data) : rows.toString());
            }

            @Override
            public void onFailure(Integer code) {
                dismissLoading();
                showToast(code);
                showPage("");
            }
        });
    }

    /**
     * orders goes into the HTML unescaped, so callers escape their own text. The heading is the
     * name, or umid when the name is empty.
     */
    private void showPage(String orders) {
        String page = "<html><body><h3>" + escape(TextUtils.isEmpty(name) ? umid : name) + "</h3><p>"
                + orders + "</p><p><a href=\"pay:buy\">" + getString(R.string.recharge) + "</a></p></body></html>";
        binding.webview.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    private static String escape(String text) {
        // String.valueOf turns null into the text "null", so a missing value is printed rather
        // than throwing.
        return Html.escapeHtml(String.valueOf(text));
    }

    /**
     * The payment service decides; a completed payment is followed by the cloud's new orders.
     */
    private void purchase() {
        // PayBilling.purchase reports whether payment completed; the orders are reloaded only
        // then.
        if (PayBilling.purchase(umid, pt, channel)) {
            showToast(R.string.pay_ver117_paid);
            loadOrders();
        } else {
            showToast(R.string.pay_ver117_unpaid);
        }
    }
}
