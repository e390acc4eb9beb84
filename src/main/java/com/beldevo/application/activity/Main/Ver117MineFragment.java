/*
 * Shows the account screen of the main activity. initData fills in the signed-in user's full name
 * and hides the sharing row in local mode. onViewClicked sends taps on the five rows to other
 * activities or to a feedback email. The binding class must set the view fields and click
 * listeners before initData or any click runs, since both use them. The version name read in
 * initData is kept in a field so the later feedback email can put it in its subject.
 */
package com.beldevo.application.activity.Main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.MyShareActivity;
import com.beldevo.application.activity.User.Ver117UserManagerActivity;
import com.beldevo.application.activity.Ver117AboutVersionActivity;
import com.beldevo.application.activity.Ver117NativeSettingActivity;

import app.camera.Logger;
import app.client.ClientCore;
import app.core.base.BaseFragment;
import app.core2.LogUtil;
import app.core2.LogWriterThread;
import app.core2.QrUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class Ver117MineFragment extends BaseFragment {

    @BindView(R.id.ver117_tv_personal_center)
    public TextView ver117tvPersonalCenter;
    @BindView(R.id.rl_my_share)
    public LinearLayout rl_my_share;

    /**
     * Set in initData. If reading it throws, it stays null, and the feedback subject then ends
     * with "Android-null" through string concatenation.
     */
    private String versionName;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117fragment_mine;
    }

    @Override
    public void initData() {
        super.initData();
        try {
            versionName = QrUtils.getVersionNameWithPrefix(getActivity());
            LogUtil.logDebug("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ver117tvPersonalCenter.setText(ClientCore.getInstance().getUserInfo().getFullName());
        // In local mode the sharing row is set to GONE, so it takes no space in the layout and can
        // never be tapped.
        if (ClientCore.getInstance().isLocalMode()) {
            rl_my_share.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ver117_rl_personal_center, R.id.ver117_ll_settings, R.id.ver117_ll_about, R.id.ver117_ll_feedback,R.id.rl_my_share})
    public void onViewClicked(View view) {
        // Each case matches one id listed in the OnClick annotation; an id added there without a
        // matching case here is ignored without error.
        switch (view.getId()) {
            case R.id.ver117_rl_personal_center:
                Ver117UserManagerActivity.startManagerActivity(getActivity());
                break;
            case R.id.ver117_ll_settings:
                Ver117NativeSettingActivity.startNativeSetting(getActivity());
                break;
            case R.id.ver117_ll_feedback:
                sendFeedbackEmail();
                break;
            case R.id.ver117_ll_about:
                Ver117AboutVersionActivity.start(getActivity());
                break;
            case R.id.rl_my_share: // 我的分享
                MyShareActivity.start(getActivity());
                break;
        }
    }

    private void sendFeedbackEmail() {
        String subject = "FEEDBACK From " + getString(R.string.app_namever117_) + " Android-" + versionName;
        String[] to = new String[]{"feedback@support.example", "feedback2@support.example",};

        // SEND_MULTIPLE is used because two files are attached as a list under EXTRA_STREAM rather
        // than as a single stream.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        try {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            Uri u_log = null, u_screenshot = null;
            // From API 24 on, files must be shared as content URIs through the FileProvider
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority must equal that of a FileProvider the app has configured, here the
                // package name plus ".FileProvider", or getUriForFile throws.
                u_log = FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".FileProvider",
                        new File(LogWriterThread.getLatestLogFile()));
                u_screenshot = FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".FileProvider",
                        new File(Logger.getLogFilePath()));
                // The read grant lets the chosen mail app open these content URIs; the file URIs
                // built for older devices below carry no grant.
                emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                u_log = Uri.fromFile(new File(LogWriterThread.getLatestLogFile()));
                u_screenshot = Uri.fromFile(new File(Logger.getLogFilePath()));
            }
            emailIntent.setType("*/*");
            uris.add(u_log);
            uris.add(u_screenshot);
            // Only reached when both file lookups succeed; a FileNotFoundException skips this
            // line, so the chooser still opens but with no attachments.
            emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Wrapping the intent in a chooser makes the user pick the mail app each time rather than
        // going straight to a default handler.
        getActivity().startActivity(Intent.createChooser(emailIntent, "Please choose the Email type"));

    }

}
