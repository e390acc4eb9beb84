/*
 * Non-cancelable dialog that shows a layout inflated at construction, with an optional message
 * line. setMessage and setMessageRes both set the text and hide the message view when that text is
 * empty. onCreate installs the prebuilt content view.
 */
package app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.core.R;

public class ProgressDialog extends Dialog {
    public int maxProgress;
    public int minProgress;
    public int currentProgress;
    public View contentView = null;
    public LayoutInflater inflater;
    public TextView messageView;

    public ProgressDialog(Context context) {
        super(context, R.style.ver117_progress_Dialog);//theme progress dialog
        this.inflater = LayoutInflater.from(context);
        // Inflated in the constructor rather than in onCreate, so setMessage works before the
        // dialog is first shown.
        contentView = inflater.inflate(R.layout.lay_ver117dialog_progress, null);
        messageView = (TextView) contentView.findViewById(R.id.ver117_tv_message);
        // Neither the back key nor a touch outside closes it; callers must dismiss it explicitly.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    public void setMessageRes(@StringRes int sMessageId) {
        String sMessage = getContext().getResources().getString(sMessageId);
        updateMessageVisibility(sMessage);
        messageView.setText(sMessage + "");
    }

    public void setMessage(String sMessage) {
        updateMessageVisibility(sMessage);
        // For a null message the view gets the text "null", but the line above has already hidden
        // it.
        messageView.setText(sMessage + "");
    }

    public void updateMessageVisibility(String sMessage) {
        // Null or empty text sets GONE, so the hidden view also takes no layout space.
        if (TextUtils.isEmpty(sMessage)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null) {
            setContentView(contentView);
        }
    }
}
