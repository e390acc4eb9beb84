/*
 * Inflates R.layout.lay_ver117dialog_basic and exposes its single required child, a
 * MaterialCalendarView, next to the LinearLayout root. inflate and inflateWithParent both end in
 * bind, which finds the calendar, checks it is present and builds the object. A tree without that
 * view causes a NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class BasicDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCalendarView calendarView;

    private BasicDialogBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCalendarView ver117CalendarView) {
        this.rootView = rootView;
        this.calendarView = ver117CalendarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BasicDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the optional addView afterwards does, and it needs parent to
        // be non-null in that case.
        View root = inflater.inflate(R.layout.lay_ver117dialog_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.ver117_calendarView;
            MaterialCalendarView ver117CalendarView = rootView.findViewById(id);
            if (ver117CalendarView == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants, so the calendar may sit at any
            // depth under the LinearLayout. The root itself must be a LinearLayout for this cast
            // to succeed.
            return new BasicDialogBinding((LinearLayout) rootView, ver117CalendarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
