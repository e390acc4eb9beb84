/*
 * Title-less dialog plus a builder that collects a title, a message and up to two button labels
 * with listeners. The setters only store values. create reads them all, inflates a fixed layout,
 * hides the message block or a button when its value is missing, and returns a dialog that is
 * already showing.
 */
package app.ptz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldevo.R;

public class CustomDialog extends Dialog {
	public CustomDialog(Context context) {
		super(context);

		// requestWindowFeature must run before any content is added, so it sits in the constructor
		// ahead of create's addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static class CustomDialogBuilder {

		private Context context;
		private String title;
		private String message;
		private String negativeText;
		private String positiveText;
		private OnClickListener negativeListener;
		private OnClickListener positiveListener;

		public CustomDialogBuilder(Context context) {
			this.context = context;
		}

		public CustomDialog create() {

			final CustomDialog dialog = new CustomDialog(context, R.style.ver117_mydialog);
			// Outside touches are ignored, so the dialog closes only through a button handler or a
			// back press.
			dialog.setCanceledOnTouchOutside(false);
			View layout = View.inflate(context, R.layout.lay_ver117mydialog2, null);
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

			((TextView) layout.findViewById(R.id.ver117_title)).setText(title);
			// An empty or null message hides the whole centre block rather than leaving a blank
			// area.
			if (TextUtils.isEmpty(message)) {
				((RelativeLayout) layout.findViewById(R.id.ver117_center)).setVisibility(View.GONE);
			} else {
				((RelativeLayout) layout.findViewById(R.id.ver117_center)).setVisibility(View.VISIBLE);
				((TextView) layout.findViewById(R.id.ver117_message)).setText(message);
			}

			if (positiveText != null) {
				((Button) layout.findViewById(R.id.ver117_positiveButton)).setText(positiveText);
				// The positive button has no default action: without a listener a tap does nothing
				// and the dialog stays open.
				if (positiveListener != null) {
					((Button) layout.findViewById(R.id.ver117_positiveButton)).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.ver117_positiveButton).setVisibility(View.GONE);
			}

			if (negativeText != null) {
				((Button) layout.findViewById(R.id.ver117_negativeButton)).setText(negativeText);
				((Button) layout.findViewById(R.id.ver117_negativeButton)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Unlike the positive button, a missing negative listener falls back to
						// dismissing the dialog.
						if (negativeListener != null) {
							negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						} else
							dialog.dismiss();
					}
				});
			} else {
				layout.findViewById(R.id.ver117_negativeButton).setVisibility(View.GONE);
			}

			// When exactly one button is shown it gets the btn3 background; with two buttons or
			// none, the layout backgrounds stay.
			if (positiveText == null && negativeText != null) {
				((Button) layout.findViewById(R.id.ver117_negativeButton)).setBackgroundResource(R.drawable.ic_ver117alertdialog_btn3);
			} else if (positiveText != null && negativeText == null) {
				((Button) layout.findViewById(R.id.ver117_positiveButton)).setBackgroundResource(R.drawable.ic_ver117alertdialog_btn3);
			}

			dialog.setContentView(layout);
			// The dialog is shown before it is returned, so callers get a visible dialog without
			// calling show.
			dialog.show();
			return dialog;
		}

		/**
		 * Both setMessage overloads write the title field, which create puts into ver117_title.
		 */
		public CustomDialogBuilder setMessage(int message) {
			this.title = (String) context.getText(message);
			return this;
		}

		public CustomDialogBuilder setMessage(String message) {
			this.title = message;
			return this;
		}

		public CustomDialogBuilder setNegativeButton(int negativeButtonText, OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		public CustomDialogBuilder setNegativeButton(String negativeButtonText, OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}

		public CustomDialogBuilder setPositiveButton(int positiveButtonText, OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}

		public CustomDialogBuilder setPositiveButton(String positiveButtonText, OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * setTitle writes the message field, whose text fills ver117_message and decides whether
		 * the centre block is visible.
		 */
		public CustomDialogBuilder setTitle(String title) {
			this.message = title;
			return this;
		}

	}
}
