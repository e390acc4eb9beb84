/*
 * Wraps the time filter layout, which holds a MaterialCalendarView and a text view, both stored
 * with the root LinearLayout in final fields. inflate creates the view tree and calls bind. bind
 * checks both views by id and constructs the binding only when both exist.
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
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * time filter layout with a calendar
 */
public final class FilterTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCalendarView calendarView;

    @NonNull
    public final BaseVer117TextView tvNoFilterTime;

    /**
     * Private, so instances come only from bind, after both views were verified non-null.
     */
    private FilterTimeBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCalendarView ver117CalendarView,
            @NonNull BaseVer117TextView ver117TvNoFilteTime) {
        this.rootView = rootView;
        this.calendarView = ver117CalendarView;
        this.tvNoFilterTime = ver117TvNoFilteTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so attaching is decided by attachToParent alone.
        // parent may be null unless attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117layout_filte_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterTimeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If the calendar is found but the text view is not, id
        // stays R.id.ver117_tv_no_filte_time and the exception names that resource.
        missingId: {
            id = R.id.ver117_calendarView;
            MaterialCalendarView ver117CalendarView = rootView.findViewById(id);
            if (ver117CalendarView == null) {
                break missingId;
            }

            id = R.id.ver117_tv_no_filte_time;
            BaseVer117TextView ver117TvNoFilteTime = rootView.findViewById(id);
            if (ver117TvNoFilteTime == null) {
                break missingId;
            }

            return new FilterTimeBinding((LinearLayout) rootView, ver117CalendarView,
                    ver117TvNoFilteTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
