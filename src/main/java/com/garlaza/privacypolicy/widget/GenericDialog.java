/*
 * Builds a non-cancelable dialog with an optional title, a content text and two buttons, and
 * offers a static helper that shows the privacy policy in it. The constructor only stores the
 * title and content. Views are looked up and filled in onCreate, which Dialog runs during the
 * first show, so every view field stays null until show has been called. The helper therefore
 * shows the dialog first, then attaches the agree and disagree listeners, relabels the buttons and
 * turns a range of the content into a tappable link that reports to the OnClickCallBack.
 */
package com.garlaza.privacypolicy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlaza.privacypolicy.R;

public class GenericDialog extends Dialog {
    private Context context;
    private String title;           //标题
    private String content;         //内容

    public TextView mDialogTitle;
    public TextView mDialogContent;
    public TextView mDialogCancel;
    public TextView mDialogOk;
    public LinearLayout rootView;
    public LinearLayout bottomRootView;
    public ImageView mDivLine;

    public GenericDialog(Context context, int themeResId, String str1, String str2){
        super(context, themeResId);
        this.context = context;
        this.title = str1;
        this.content = str2;
    }

    /**
     * 显示Dialog
     */
    public static void showPrivacyPolicyDialog(final Context context, boolean isHint, final OnClickCallBack callBack){
        // A freshly built dialog is never showing yet, so the block below always runs, and its
        // show call is what builds the views.
        final GenericDialog dialog = new GenericDialog(context, R.style.CommonDialogStyle,context.getString(R.string.privacypolicy_title),
                context.getString(R.string.privacypolicy_content));
        if(!dialog.isShowing()){
            dialog.show();//显示对话框
            // If a button was not found in the layout, the method returns here, so the button
            // labels and the link below are not applied either.
            if(dialog.mDialogOk == null) return;
            // Each button calls back first and then dismisses. Dismiss is the only way to close,
            // since cancelling is turned off in onCreate.
            dialog.mDialogOk.setOnClickListener(v -> {
                callBack.onAgreeClick();
                dialog.dismiss();
            });

            if(dialog.mDialogCancel == null) return;
            dialog.mDialogCancel.setOnClickListener(v -> {
                callBack.onDisagreeClick();
                dialog.dismiss();
            });
        }
        dialog.setOkText(context.getString(R.string.agree));
        dialog.setCancelText(context.getString(R.string.dis_agree));
        TextView tv = dialog.getmDialogContent();
        // Wraps the text set in onCreate so that spans can be attached at fixed character offsets.
        SpannableString spannableString = new SpannableString(tv.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                callBack.onPrivacypolicyClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link color from the ForegroundColorSpan but removes the default
                // underline.
                ds.setUnderlineText(false);
            }
        };
        // The hint variant links offsets 18 to 27 and the full variant links 76 to 109, with the
        // end exclusive. Offsets past the text length make setSpan throw.
        if(isHint){
            spannableString.setSpan(clickableSpan,18,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(android.R.color.holo_blue_light)),
                    18,27,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableString.setSpan(clickableSpan,76,109,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(android.R.color.holo_blue_light)),
                    76,109,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the three user actions from the privacy dialog: the two buttons and a tap on the
     * linked text.
     */
    public interface OnClickCallBack{
        void onAgreeClick();
        void onDisagreeClick();
        void onPrivacypolicyClick();

    }
    public TextView getmDialogContent(){
        return mDialogContent;
    }

    /**
     * 隐藏取消按钮
     */
    public void hideCancel(){
        if(mDialogCancel!=null) {
            mDialogCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the dialog do nothing, so only the buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_generic);    //布局文件

        rootView = findViewById(R.id.sn_login_dialog_root);
        bottomRootView = findViewById(R.id.sn_login_dialog_bottom_root);
        mDialogTitle = findViewById(R.id.sn_login_dialog_title);
        mDialogContent =  findViewById(R.id.sn_login_dialog_content);
        mDialogCancel = findViewById(R.id.sn_login_dialog_cancel_btn);
        mDialogOk =  findViewById(R.id.sn_login_dialog_ok_btn);
        mDivLine = findViewById(R.id.sn_login_dialog_iv_div_line);

        // The title view is hidden when the title is null or empty, leaving only the content and
        // the buttons.
        if(title!=null&&!title.isEmpty()) {
            mDialogTitle.setVisibility(View.VISIBLE);
            mDialogTitle.setText(title);
        }else{
            mDialogTitle.setVisibility(View.GONE);
        }
        mDialogContent.setText(content);
        Window dialogWindow = getWindow();//获取Window对象
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window width is 80 percent of the screen width, truncated. For example, a display 1080
        // pixels wide gives 864.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.width = width;//设置宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置内容边距
     */
    public void setContentPadding(){
        if(mDialogContent!=null) {
            // These padding values are in pixels, not dp, and apply to the left and right sides
            // only.
            mDialogContent.setPadding(50, 0, 50, 0);
        }
    }

    /**
     * 设置取消按钮文字
     */
    public void setCancelText(String cancelText){
        // Null or empty text keeps the label from the layout. Call this after show, because
        // mDialogCancel is bound in onCreate.
        if (TextUtils.isEmpty(cancelText)) return;
        mDialogCancel.setText(cancelText);
    }

    /**
     * 设置确认按钮文字
     */
    public void setOkText(String okText){
        if (TextUtils.isEmpty(okText)) return;
        mDialogOk.setText(okText);
    }

    /**
     * 设置尺寸
     */
    public void setSize(int width, int height){
        // Changes the root view's existing layout params in place. This is valid only after show,
        // once rootView is bound.
        rootView.getLayoutParams().width = width;
        rootView.getLayoutParams().height = height;
    }

    /**
     * 设置底部布局高度
     */
    public void setBottomRootViewHeight(int height) {
        // Like setSize, this needs show to have run first, or bottomRootView is still null.
        bottomRootView.getLayoutParams().height = height;
    }

    @Override
    public void show(){
        super.show();
    }

    public void setOKBg(int newOkBgResId) {
        mDialogOk.setBackgroundResource(newOkBgResId);
    }
}
