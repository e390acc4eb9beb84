/*
 * Shows a MaterialCalendarView inside an AlertDialog and forwards date selections to an optional
 * OnDateSelectedListener. The listener is read only once, while onCreateDialog builds the view, so
 * it must be set before the dialog is created. Setting it later does not reach a calendar that is
 * already built.
 */
package app.ptz.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.beldevo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class CalendarDialog extends AppCompatDialogFragment {
    private OnDateSelectedListener listener;

    public OnDateSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.lay_ver117dialog_basic, null);
        MaterialCalendarView calendarView = view.findViewById(
                R.id.ver117_calendarView);

        // With no listener the calendar still shows and can be tapped, but selections are not
        // reported anywhere.
        if (listener != null) {
            calendarView.setOnDateChangedListener(listener);
        }
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }
}
