/*
 * Title-less Android dialog plus a builder that fills a fixed layout with a title and up to two
 * buttons. DialogBuilder stores text and listeners through chained setters. create() inflates the
 * layout, hides any button whose text was never set, wires the click handlers and shows the dialog
 * before returning it. The positive button passes -1 and the negative -2 as the which argument,
 * matching DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.R;

public class CustomDialog extends Dialog {

    /**
     * The no-title feature is requested in the constructor because Android accepts window features
     * only before content is added.
     */
    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Fields stay null until the matching setter runs; a null button text is what hides that
     * button in create().
     */
    public static class DialogBuilder {
        private String title;
        private Context context;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the string resource at call time with the builder's context.
         */
        public DialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }


        /**
         * The click handlers read the listener through this accessor when the button is pressed,
         * so they use whatever the field holds at that moment.
         */
        public static OnClickListener getPositiveListener(DialogBuilder builder) {
            return builder.positiveListener;
        }

        public static OnClickListener getNegativeListener(DialogBuilder builder) {
            return builder.negativeListener;
        }

        /**
         * Builds and shows the dialog in one step, so callers get a dialog that is already
         * visible; touches outside it do not cancel it.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.ver117_mydialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = View.inflate(context, R.layout.lay_ver117mydialog, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
// set the dialog title
            ((TextView) layout.findViewById(R.id.ver117_title)).setText(title);

            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.ver117_positiveButton)).setText(positiveText);
                // With text but no listener, the positive button is shown but gets no click
                // handler. It never dismisses the dialog by itself, so a listener that wants the
                // dialog closed must call dismiss.
                if (positiveListener != null)
                    ((Button) layout.findViewById(R.id.ver117_positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getPositiveListener(DialogBuilder.this).onClick(dialog, -1);
                                }
                            });
            } else {
                layout.findViewById(R.id.ver117_positiveButton).setVisibility(View.GONE);
            }
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.ver117_negativeButton)).setText(negativeText);
                ((Button) layout.findViewById(R.id.ver117_negativeButton))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a listener the negative button simply closes the dialog.
                                if (getNegativeListener(DialogBuilder.this) != null)
                                    getNegativeListener(DialogBuilder.this).onClick(dialog, -2);
                                else
                                    dialog.dismiss();
                            }
                        });
            } else {
                layout.findViewById(R.id.ver117_negativeButton).setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        }
    }
}
