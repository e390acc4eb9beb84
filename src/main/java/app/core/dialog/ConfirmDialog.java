/*
 * DialogFragment that shows an alert with a title, an icon, a message, a confirm button and an
 * optional cancel button. It is configured through ConfirmDialogBuilder, which writes the private
 * fields of one instance directly. Each button dismisses the dialog and then notifies the
 * ConfirmDialogListener if one was set. show ignores a second call while a fragment with the same
 * tag is added, and swallows the IllegalStateException thrown when showing after state loss.
 */
package app.core.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.R;

public class ConfirmDialog extends DialogFragment {

    private String message;//提示信息
    private String title;
    /**
     * Drawable resource id; stays 0 when withIcon is never called.
     */
    private int icon;
    private ConfirmDialogListener listener;
    private boolean showNegative;
    /**
     * Applied to both touch-outside and cancelable below, but the key listener consumes back
     * presses either way.
     */
    private boolean cancelable;

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are read here when the dialog is created, so the builder setters must run
        // before show.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ver117_alert_dialog)
                .setTitle(title)
                .setIcon(icon)
                .setMessage(message)
                .setPositiveButton(R.string.confirmver117_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dismisses before notifying, so the listener runs after the dialog has
                        // begun closing.
                        dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
        // Without withNegativeButton(true) only the confirm button appears, and no button can call
        // onCancel.
        if (showNegative) {
            builder.setNegativeButton(R.string.ver117_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        // Returning true for KEYCODE_BACK stops the default handling, so the cancelable flag never
        // lets the back key close the dialog; other keys pass through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // the back key is always consumed
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment already added under this tag means the dialog is on screen, so returning here
        // avoids stacking a duplicate.
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null && prev.isAdded()) {
            return;
        }
        // DialogFragment.show commits a transaction, which throws IllegalStateException after
        // onSaveInstanceState; such a call is dropped and no dialog appears.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }


    }


    public interface ConfirmDialogListener {
        void onCancel();

        void onConfirm();
    }


    public static class ConfirmDialogBuilder {
        /**
         * Each builder wraps exactly one ConfirmDialog, and build returns that same instance every
         * time, so with-calls made after build still change it.
         */
        private ConfirmDialog dialog = new ConfirmDialog();

        public ConfirmDialog build() {
            return dialog;
        }

        public ConfirmDialogBuilder withIcon(int icon) {
            dialog.icon = icon;
            return this;
        }

        public ConfirmDialogBuilder withCancelable(boolean isAllowCancel) {
            dialog.cancelable = isAllowCancel;
            return this;
        }

        public ConfirmDialogBuilder withNegativeButton(boolean isShowNegativeButton) {
            dialog.showNegative = isShowNegativeButton;
            return this;
        }

        public ConfirmDialogBuilder withMessage(String message) {
            dialog.message = message;
            return this;
        }

        public ConfirmDialogBuilder withTitle(String title) {
            dialog.title = title;
            return this;
        }
    }
}
