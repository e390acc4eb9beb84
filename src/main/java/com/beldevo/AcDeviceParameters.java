/*
 * Reads the camera parameters of the device named by the "currentId" extra and lets the user flip
 * the picture, writing the whole parameter block back. ReadParamsTask fills the shared cameraParam
 * off the main thread, or nulls it on failure, and then sets the toggle or closes the screen. A
 * toggle tap inverts iIfPictureFlip and runs WriteParamsTask, which reuses the dialog created by
 * the read. A successful write closes the screen; a failed one reverts the toggle.
 */
package com.beldevo;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import com.Player.Core.PlayerClient;
import com.Player.Source.TCameraParam;
import com.beldevo.entity.Show;
import app.dialog.LoadingDialog;

public class AcDeviceParameters extends Activity implements View.OnClickListener {

    AppMain appMain;

    ToggleButton rotateToggle;
    View timeLayout;
    String currentId;
    LoadingDialog waitDialog;
    /**
     * Shared by both tasks and the toggle. It is null after a failed read or write, and toggle
     * taps do nothing while it is null.
     */
    TCameraParam cameraParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_camera_parameters);

        appMain = (AppMain) getApplication();

        rotateToggle = (ToggleButton) findViewById(R.id.camera_rotate);
        timeLayout = findViewById(R.id.layout_m_time);


        currentId = getIntent().getStringExtra("currentId");

        // Opens the time screen without passing currentId on.
        findViewById(R.id.layout_m_time).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(AcDeviceParameters.this, AcDeviceTime.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        new ReadParamsTask().execute();

        // The ToggleButton has already switched itself when this runs; the new flag is the inverse
        // of cameraParam, not the button's state.
        rotateToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != cameraParam) {
                    cameraParam.iIfPictureFlip = cameraParam.iIfPictureFlip == 0 ? 1 : 0;
                    new WriteParamsTask().execute();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    class ReadParamsTask extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected Boolean doInBackground(Void... params) {
            cameraParam = new TCameraParam();
            PlayerClient playerClient = appMain.getPlayerClient();
            // A return of 0 counts as success; any other value discards the parameter object.
            if (0 == playerClient.CameraGetCameraParam(currentId, cameraParam)) {
                return true;
            } else {
                cameraParam = null;
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            waitDialog = new LoadingDialog(AcDeviceParameters.this);
            waitDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            waitDialog.dismiss();
            if (result) {
                rotateToggle.setChecked(1 == cameraParam.iIfPictureFlip ? true : false);
            } else {
                Show.toast(AcDeviceParameters.this, getString(R.string.get_parameters_failed));
                finish();
            }
            super.onPostExecute(result);
        }
    }

    class WriteParamsTask extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected Boolean doInBackground(Void... params) {
            boolean success = false;
            if (null != cameraParam) {
                PlayerClient playerClient = appMain.getPlayerClient();
                if (0 == playerClient.CameraSetCameraParam(currentId, cameraParam)) {
                    success = true;
                } else {
                    // With cameraParam null, later taps send nothing until the screen is opened
                    // again.
                    cameraParam = null;
                }
            }
            return success;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created by the read task's onPreExecute, so it exists once a read has
            // started.
            if (null != waitDialog) {
                waitDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            waitDialog.dismiss();
            if (result) {
                Show.toast(AcDeviceParameters.this, getString(R.string.modify_success));
                finish();
            } else {
                Show.toast(AcDeviceParameters.this, getString(R.string.modify_failed));
                // Undoes the button's own switch so it shows the value still on the device.
                rotateToggle.setChecked(!rotateToggle.isChecked());
            }
            super.onPostExecute(result);
        }
    }

}
