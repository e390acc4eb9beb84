/*
 * Hosts a barcode scanning screen built on the embedded ZXing scanner view. bindViews creates a
 * CaptureManager from the launching intent and any saved state, then starts decoding. Each
 * lifecycle, permission-result and save-state callback is passed to that manager after the
 * superclass runs, so the manager must exist before onResume. The screen can also toggle the
 * camera torch. When it is opened for a 4G device, it shows a manual-add button that opens the
 * add-device screen and closes the scanner.
 */
package com.beldevo.application.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.DeviceConfig.list.Ver117AddDeviceActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import app.core2.LogUtil;
import com.journeyapps.barcodescanner.CaptureManager;

public class Ver117CustomCaptureActivity extends Ver117WithBackActivity {
    @BindView(R.id.ver117_decoratedBarcodeView)
    public DecoratedBarcodeView ver117barcodeScannerView;

    @BindView(R.id.ver117_zxing_viewfinder_view)
    public ViewfinderView ver117viewfinderView;

    @BindView(R.id.btn_add_manual)
    public TextView btnAdd;

    private CaptureManager captureHandler;

    /**
     * Records whether the torch was last switched on from this screen. It starts false, so the
     * first toggle turns the torch on.
     */
    private boolean flashOn;

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * When the device reports no camera flash, this shows a toast and leaves flashOn unchanged;
     * otherwise it flips flashOn and sets the torch to match.
     */
    public void toggleFlash() {
        if (!hasFlash()) {
            Toast.makeText(this, R.string.offlinever117_, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!flashOn) {
            flashOn = true;
            ver117barcodeScannerView.setTorchOn();
        } else {
            flashOn = false;
            ver117barcodeScannerView.setTorchOff();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_custom_capture;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // The manual-add button appears only when the caller passed isAdd4GDev as true. A missing
        // extra reads as false and hides the button with GONE, so it takes no layout space.
        if (getIntent().getBooleanExtra("isAdd4GDev", false)) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
        captureHandler = new CaptureManager(this, ver117barcodeScannerView);
        // initializeFromIntent runs before decode so the scan settings from the intent and any
        // saved state are applied before scanning starts.
        captureHandler.initializeFromIntent(getIntent(), savedInstanceState);
        captureHandler.decode();
        LogUtil.logDebug("hasFlash: " + hasFlash());
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHandler.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHandler.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureHandler.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        captureHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureHandler.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first, and only keys it does not consume reach the
        // default activity handling.
        return ver117barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ver117_bt_flash, R.id.btn_add_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_bt_flash:
                toggleFlash();
                break;
            case R.id.btn_add_manual:
                // Opens the add-device screen with an empty first argument and type 2, then
                // finishes so that pressing back does not return to the scanner.
                Ver117AddDeviceActivity.startWithUmidAndType(getActivity(), "", 2);
                finish();
                break;
        }
    }
}
