/*
 * DialogFragment with a title and an editable text field prefilled from content, plus confirm and
 * cancel buttons. InputDialogBuilder writes the fields of one instance, and setExtra attaches an
 * arbitrary value that is passed back unchanged with the entered text when confirm is clicked.
 * Each button dismisses the dialog first and then calls the listener if one is set. show skips
 * duplicates by tag and drops IllegalStateException in the same way as ConfirmDialog.
 */
package app.core.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.R;

public class InputDialog<T> extends DialogFragment {
    private InputDialogListener listener;
    private String title;
    /**
     * Opaque value handed back with the text in onConfirm; the dialog itself never reads it.
     */
    private T extra;
    private String content;
    private boolean cancelable;


    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }

    public T getExtra() {
        return extra;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null root because the AlertDialog hosts the view through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lay_ver117dialog_input,null);
        TextView tvTitle = (TextView) view.findViewById(R.id.ver117_tv_title);
        EditText etContent = (EditText) view.findViewById(R.id.ver117_et_content);
        tvTitle.setText(title);
        etContent.setText(content);
        // Moves the cursor to the end of the prefilled text; for example, content "abc" puts it at
        // index 3. This step is skipped when content is null.
        if(content!=null){
            etContent.setSelection(content.length());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ver117_alert_dialog_soft_input)
                .setView(view)
                .setPositiveButton(R.string.confirmver117_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                        if (listener != null) {
                            // The field is read at click time, so the listener gets whatever the
                            // user typed, which may be an empty string.
                            listener.onConfirm(etContent.getText().toString(), extra);
                        }
                    }
                });

        // Unlike ConfirmDialog, the cancel button is always present here.
        builder.setNegativeButton(R.string.ver117_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });


        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        // Returning true for KEYCODE_BACK swallows the back key, so the dialog closes only through
        // its buttons or, when cancelable, a touch outside.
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

    public void setExtra(T extra) {
        this.extra = extra;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment already added under this tag means the dialog is showing, so the call returns
        // without adding another.
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null && prev.isAdded()) {
            return;
        }
        try {
            // Showing after onSaveInstanceState throws IllegalStateException, which is caught, so
            // no dialog appears and no error reaches the caller.
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    public static class InputDialogBuilder {
        /**
         * Raw type: the builder does not carry T, so callers get an unchecked InputDialog and set
         * the extra through setExtra.
         */
        private InputDialog dialog = new InputDialog<>();

        public InputDialog build() {
            return dialog;
        }

        public InputDialogBuilder withContent(String content) {
            dialog.content = content;
            return this;
        }

        public InputDialogBuilder withCancelable(boolean isAllowCancel) {
            dialog.cancelable = isAllowCancel;
            return this;
        }

        public InputDialogBuilder withTitle(String title) {
            dialog.title = title;
            return this;
        }
    }

    /**
     * Has its own type parameter; setListener takes the raw interface, so the extra's type is not
     * checked at compile time.
     */
    public interface InputDialogListener<T> {
        void onCancel();

        void onConfirm(String content, T extra);
    }
}
