/*
 * Builds the first-start consent dialog on a GenericDialog. Agree and disagree each dismiss it
 * before calling the listener, and the policy title inside the message text becomes a link that
 * calls onPolicyClick.
 */
package app.privacy;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garlaza.privacypolicy.R;
import com.garlaza.privacypolicy.widget.GenericDialog;

/**
 * The consent dialog of the first start, shown in the privacy-policy GenericDialog. The policy
 * title inside the message (or added below it) is the link to the policy.
 */
public class PrivacyDialog {

    public interface Listener {
        void onAgree();

        void onDisagree();

        void onPolicyClick();
    }

    public static void show(Activity activity, String message, final Listener listener) {
        String title = activity.getString(R.string.privacypolicy_title);
        final GenericDialog dialog = new GenericDialog(activity, R.style.CommonDialogStyle, title, message);
        dialog.show();
        dialog.setOkText(activity.getString(R.string.agree));
        dialog.setCancelText(activity.getString(R.string.dis_agree));
        dialog.mDialogOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAgree();
        });
        dialog.mDialogCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDisagree();
        });
        // A message without the title gets it appended on a new line, so the lastIndexOf below
        // always finds it and start is never -1.
        String text = message.contains(title) ? message : message + "\n" + title;
        SpannableString link = new SpannableString(text);
        // lastIndexOf picks the last occurrence when the title appears more than once, so only
        // that one becomes a link.
        int start = text.lastIndexOf(title);
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onPolicyClick();
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.mDialogContent.setText(link);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        dialog.mDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
