/*
 * Runs a QR code scanning screen. ScanCaptureManager, a BarcodeCaptureHelper bound to the
 * DecoratedBarcodeView, decodes the camera feed and passes each result's text to handleScanResult.
 * That method decrypts the text with QrcodeEncUtil, parses it as JSON into Ver117DevQRCodeInfo and
 * asks ClientCore.queryStat for the device's super password; the reply arrives on a Handler. A
 * successful reply shows the password in a dialog and any failure shows an error dialog, and
 * closing either dialog resumes the scanner and restarts decoding. The activity forwards its
 * lifecycle, permission and save-state callbacks to the capture manager, and a button toggles the
 * torch.
 */
package com.beldevo.application.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.Player.web.response.ResponseDeviceSuperPasswordInfoBody;
import com.Player.web.websocket.Header;
import com.beldevo.R;
import com.beldevo.application.FastJson.Ver117DevQRCodeInfo;
import com.beldevo.application.activity.DeviceConfig.list.Ver117ChooseAddDevActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import app.core.dialog.ConfirmDialog;
import app.core2.AppDataHolder;
import app.core2.LogUtil;
import app.client.ClientCore;
import com.Player.web.websocket.QrcodeEncUtil;
import app.scan.barcode.BarcodeCaptureHelper;
import app.scan.barcode.ScanResult;

public class Ver117ScanQRCodeActivity extends Ver117WithBackActivity {
    @BindView(R.id.ver117_decoratedBarcodeView)
    public DecoratedBarcodeView ver117barcodeScannerView;
    @BindView(R.id.ver117_zxing_viewfinder_view)
    public ViewfinderView ver117viewfinderView;

    /**
     * Created in bindViews. Every callback below that forwards to it assumes bindViews has already
     * run.
     */
    private ScanCaptureManager captureManager;
    /**
     * Local record of the torch state. It starts false, and toggleFlash flips it together with the
     * torch.
     */
    private boolean flashOn;

    /**
     * Static forwarding helpers used by the Handler callback in handleScanResult.
     */
    public static void dismissProgress(Ver117ScanQRCodeActivity activity) {
        activity.dismissLoading();
    }

    public static void showSuperPassword(Ver117ScanQRCodeActivity activity, String password) {
        activity.showSuperPasswordDialog(password);
    }

    public static void showScanError(Ver117ScanQRCodeActivity activity) {
        activity.showErrorDialog();
    }

    public static ScanCaptureManager getCaptureManager(Ver117ScanQRCodeActivity activity) {
        return activity.captureManager;
    }

    /**
     * Asks the package manager whether the device declares a camera flash feature.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Neither dialog is cancelable or has a negative button. Both of its callbacks resume the
     * barcode view and request a new decode, so the next QR code can be read once the dialog
     * closes.
     */
    private void showErrorDialog() {
        ConfirmDialog ver117dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .withTitle(getString(R.string.scan_resultver117_))
                .withMessage(getString(R.string.qr_code_ver117_parsing_error))
                .withCancelable(false)
                .withNegativeButton(false)
                .build();
        ver117dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                ver117barcodeScannerView.resume();
                getCaptureManager(Ver117ScanQRCodeActivity.this).decode();
            }

            @Override
            public void onConfirm() {
                ver117barcodeScannerView.resume();
                getCaptureManager(Ver117ScanQRCodeActivity.this).decode();
            }
        });
        ver117dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Same dialog and resume behaviour as showErrorDialog, but the message is the super password.
     */
    private void showSuperPasswordDialog(String ver117super_password) {
        ConfirmDialog ver117dialog = new ConfirmDialog.ConfirmDialogBuilder()
                .withTitle(getString(R.string.scan_resultver117_))
                .withMessage(ver117super_password)
                .withCancelable(false)
                .withNegativeButton(false)
                .build();
        ver117dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                ver117barcodeScannerView.resume();
                getCaptureManager(Ver117ScanQRCodeActivity.this).decode();
            }

            @Override
            public void onConfirm() {
                ver117barcodeScannerView.resume();
                getCaptureManager(Ver117ScanQRCodeActivity.this).decode();
            }
        });
        ver117dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Launches a scan through IntentIntegrator with this class as the capture activity. The scan
     * is restricted to QR codes and uses camera 0, with a beep and a saved image of the barcode.
     */
    public static void startScan(Activity activity) {
        IntentIntegrator intentIntegrator = new IntentIntegrator(activity)
                .setCaptureActivity(Ver117ScanQRCodeActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);


        // The manager reads scan options from the launching intent and restores any saved state.
        // decode then waits for the first result.
        captureManager = new ScanCaptureManager(this, ver117barcodeScannerView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        LogUtil.logDebug("hasFlash: " + hasFlash());
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_scan_qrcode;
    }

    @OnClick({R.id.ver117_ib_add_dev, R.id.ver117_bt_flash})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.ver117_ib_add_dev:
                Ver117ChooseAddDevActivity.start(getActivity());
                break;
            case R.id.ver117_bt_flash:
                toggleFlash();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the capture manager sees the result of any permission request it made.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first. Only keys it does not consume reach the default
        // handling.
        return ver117barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    public void toggleFlash() {
        // With no flash, a toast is shown and flashOn stays as it was.
        if (!hasFlash()) {
            Toast.makeText(this, R.string.offlinever117_, Toast.LENGTH_SHORT).show();
        } else if (!flashOn) {
            flashOn = true;
            ver117barcodeScannerView.setTorchOn();
        } else {
            flashOn = false;
            ver117barcodeScannerView.setTorchOff();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    /**
     * Called for each decoded code. The loading indicator shown here is dismissed either in the
     * Handler callback or in the catch block, so every path closes it.
     */
    @SuppressLint("HandlerLeak")
    public void handleScanResult(String rawResult) {
        showLoading();
        try {
            LogUtil.logVerbose("rawResult.getText(): " + rawResult);
            // A failure in decryption or parsing, or a null MAC, throws into the catch below and
            // shows the error dialog.
            String decryptResult = QrcodeEncUtil.decrypt(rawResult);
            LogUtil.logVerbose("QrcodeEncUtil decryptResult: " + decryptResult);
            Ver117DevQRCodeInfo ver117qrcodeInfo = AppDataHolder.getGson().fromJson(decryptResult, Ver117DevQRCodeInfo.class);
            // Separators are removed. For example, AA-BB-CC and AA:BB:CC both become AABBCC before
            // the query.
            String mac = ver117qrcodeInfo.getMac().replaceAll("-", "").replaceAll(":", "");
            ClientCore.getInstance()
                    .queryStat(ver117qrcodeInfo.getType(), mac, ver117qrcodeInfo.getTime(), ver117qrcodeInfo.getEmail(), ver117qrcodeInfo.getArea(), ver117qrcodeInfo.getPhone(), new Handler() {
                        @Override
                        public void handleMessage(Message ver117msg) {
                            super.handleMessage(ver117msg);
                            dismissProgress(Ver117ScanQRCodeActivity.this);
                            // msg.obj is cast to the reply type. Success requires a non-null
                            // reply, a header whose e is 200 and a non-null body; every other case
                            // falls through to the error dialog.
                            ResponseDeviceSuperPasswordInfo ver117deviceSuperPasswordInfo = (ResponseDeviceSuperPasswordInfo) ver117msg.obj;
                            if (ver117deviceSuperPasswordInfo != null) {
                                Header header = ver117deviceSuperPasswordInfo.h;
                                if (header != null && header.e == 200) {
                                    ResponseDeviceSuperPasswordInfoBody body = ver117deviceSuperPasswordInfo.b;
                                    if (body != null) {
                                        showSuperPassword(Ver117ScanQRCodeActivity.this, body.super_password);
                                        return;
                                    }
                                }
                            }
                            showScanError(Ver117ScanQRCodeActivity.this);
                        }
                    });
        } catch (Exception ver117e) {
            ver117e.printStackTrace();
            dismissLoading();
            showErrorDialog();
        }
    }

    /**
     * An inner class, so decodeResult can call the enclosing activity's handleScanResult directly.
     */
    public class ScanCaptureManager extends BarcodeCaptureHelper {

        public ScanCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
            super(activity, barcodeView);
        }

        @Override
        public void decodeResult(ScanResult result) {
            // The decoded contents, which handleScanResult treats as encrypted JSON.
            String rawResult = result.getText();
            handleScanResult(rawResult);
        }
    }
}
