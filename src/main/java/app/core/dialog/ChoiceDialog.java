/*
 * Builder sets title, items and the cancelable flag on one ChoiceDialog, and onCreateDialog turns
 * them into an AlertDialog with the matching item checked. onSaveInstanceState and onCreateDialog
 * carry these fields through the Bundle, so a recreated fragment shows the same list. The listener
 * is not part of the saved state.
 */
package app.core.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

import app.core.R;

/**
 * Single-choice list dialog configured through Builder; the item matching setSelectedText is
 * checked when it opens, and a tap reports the item and closes the dialog.
 */
public class ChoiceDialog extends DialogFragment {

    private String title;
    /**
     * Starts empty, not null, so onCreateDialog works when setItems was never called.
     */
    private String[] items = new String[0];
    private boolean cancelable;
    private String selectedText;
    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    /**
     * A recreated fragment is built with its no-argument constructor and loses every field that
     * Builder set; these keys are how they come back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("choice_title", title);
        outState.putStringArray("choice_items", items);
        outState.putBoolean("choice_cancelable", cancelable);
        outState.putString("choice_selected", selectedText);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("choice_title");
            items = savedInstanceState.getStringArray("choice_items");
            cancelable = savedInstanceState.getBoolean("choice_cancelable");
            selectedText = savedInstanceState.getString("choice_selected");
        }
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.ver117_alert_dialog)
                .setTitle(title)
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(selectedText), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dismiss();
                        if (listener != null) {
                            // items[which] is the tapped entry, e.g. which 1 of {"A","B"} reports
                            // "B".
                            listener.onSelect(which, items[which]);
                        }
                    }
                })
                .setNegativeButton(R.string.ver117_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only this button reports onCancel. A back key or outside tap dismisses
                        // without telling the listener.
                        dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        // The back key and outside taps both follow the same flag. DialogFragment's setCancelable
        // is used because the fragment overrides the dialog's own flag.
        setCancelable(cancelable);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows nothing when a fragment under the same tag is already added, so a double tap opens
        // one dialog, not two.
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null && prev.isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    public interface OnSelectListener {
        void onSelect(int which, String selectStr);

        void onCancel();
    }

    public static class Builder {
        /**
         * Every setter writes straight into this one instance, so each call to build returns the
         * same dialog.
         */
        private final ChoiceDialog dialog = new ChoiceDialog();

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setDialogTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setItems(String[] items) {
            dialog.items = items;
            return this;
        }

        public ChoiceDialog build() {
            return dialog;
        }
    }
}
