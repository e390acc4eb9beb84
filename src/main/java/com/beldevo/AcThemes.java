/*
 * Lets the user switch between two themes, 0 and 1, stored under the preference key "theme".
 * onCreate reads the current theme, defaulting to 0, and relabels the button for the active one.
 * Clicking the other button opens a confirmation dialog. Confirming saves the theme, finishes
 * previousActivity if it is set, and updates the app status. It then starts AcMainStyle for theme
 * 1 or AcHome otherwise, and closes this screen.
 */
package com.beldevo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldevo.entity.MyDialog;
import app.core2.PrefsUtil;

public class AcThemes extends Activity implements View.OnClickListener {
	private MyDialog dialog;
	Button styleButton1, styleButton2;
	int currentTheme;

	public static Activity previousActivity;
	private AppMain app;

	public void showThemeDialog(final int theme, String msg) {
		if (dialog == null)
			dialog = new MyDialog.Builder(this).setMessage(msg)
					.setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							PrefsUtil.putInt2(AcThemes.this, "theme", theme);
							// The earlier screen is closed before the screen for the new theme
							// starts.
							if (previousActivity != null)
								previousActivity.finish();

							app.setStatus(theme);
							if (theme == 1)
								startActivity(new Intent(AcThemes.this, AcMainStyle.class));
							else
								startActivity(new Intent(AcThemes.this, AcHome.class));
							dialog.dismiss();
							finish();
						}
					}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
		dialog.show();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_style1:
			// Clicking the style that is already active does nothing.
			if (currentTheme != 0)
				showThemeDialog(0, getString(R.string.theme_tips));
			break;
		case R.id.btn_style2:
			if (currentTheme != 1)
				showThemeDialog(1, getString(R.string.theme_tips));
			break;
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_themes);
		findViewById(R.id.back_btn).setOnClickListener(this);
		styleButton1 = (Button) findViewById(R.id.btn_style1);
		styleButton1.setOnClickListener(this);
		styleButton2 = (Button) findViewById(R.id.btn_style2);
		styleButton2.setOnClickListener(this);
		app = (AppMain) getApplicationContext();
		currentTheme = PrefsUtil.getInt(this,"theme", 0);
		if (currentTheme == 1)
			styleButton2.setText(getString(R.string.settingstitle1));
		else
			styleButton1.setText(getString(R.string.settingstitle1));
	}
}
