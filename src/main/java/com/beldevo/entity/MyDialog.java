/*
 * An AlertDialog whose message and optional positive and negative buttons are gathered by the
 * nested Builder and applied together in create. Each setter stores its values and returns the
 * Builder, so calls can be chained. The int overloads first turn a string resource id into text
 * through the Builder's context.
 */
package com.beldevo.entity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirmation dialog with a message and up to two buttons, built with MyDialog.Builder.
 */
public class MyDialog extends AlertDialog {

    /**
     * Protected, so code outside this package and its subclasses gets a dialog through
     * Builder.create.
     */
    protected MyDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * A button is added only when its text was set; a listener given with null text is
         * dropped. The message is set even if it is null. The dialog is returned without being
         * shown, so the caller calls show.
         */
        public MyDialog create() {
            MyDialog dialog = new MyDialog(context);
            dialog.setMessage(message);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
