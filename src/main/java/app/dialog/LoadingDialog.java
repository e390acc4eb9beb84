/*
 * Non-cancellable progress dialog with a custom style and a layout holding one message TextView.
 * The constructor inflates the layout up front so messages can be set before the dialog is shown.
 * onCreate, which Dialog runs on first show, installs that view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.core.R;

public class LoadingDialog extends Dialog {
    public View contentView = null;
    public LayoutInflater inflater;
    public TextView messageView;
    public Context context;
    public int maxProgress;
    public int progress;
    public int state;

    public LoadingDialog(Context context) {
        super(context, R.style.ver117_progress_Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        //得到加载view
        contentView = inflater.inflate(R.layout.lay_ver117layout_show_progress, null);
        //提示内容
        messageView = (TextView) contentView.findViewById(R.id.ver117_tv_message);
        // Neither the back key nor an outside touch dismisses it; code must call dismiss.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    public void setMessageById(int sMessageId) {
        String sMessage = context.getString(sMessageId);
        setMessageVisibility(sMessage);
        try {
            messageView.setText(sMessage + "");
        } catch (Exception e) {

        }
    }

    public void setMessage(String sMessage) {
        setMessageVisibility(sMessage);
        messageView.setText(sMessage + "");
    }


    /**
     * Hides the message view for null or empty text so an empty label takes no space. The setters
     * still set the text, which for null is the string "null" in a hidden view.
     */
    public void setMessageVisibility(String sMessage) {
        if (TextUtils.isEmpty(sMessage)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null)
            setContentView(contentView);
    }
}
