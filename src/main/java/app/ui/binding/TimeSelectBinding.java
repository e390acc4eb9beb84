/*
 * Backs a time selection layout made of five wheel views for year, month, day, hour and minute,
 * stored with the root LinearLayout in final fields. inflate creates the tree and hands the root
 * to bind. bind checks the wheels by id and constructs the binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first missing wheel.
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
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

/**
 * time selection layout with year, month, day, hour and minute wheels
 */
public final class TimeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Ver117WheelView dayWheel;

    @NonNull
    public final Ver117WheelView hourWheel;

    @NonNull
    public final Ver117WheelView minsWheel;

    @NonNull
    public final Ver117WheelView monthWheel;

    @NonNull
    public final Ver117WheelView yearWheel;

    /**
     * Parameter order is day, hour, mins, month, year, matching the lookup order in bind rather
     * than calendar order.
     */
    private TimeSelectBinding(@NonNull LinearLayout rootView, @NonNull Ver117WheelView ver117Day,
            @NonNull Ver117WheelView ver117Hour, @NonNull Ver117WheelView ver117Mins,
            @NonNull Ver117WheelView ver117Month, @NonNull Ver117WheelView ver117Year) {
        this.rootView = rootView;
        this.dayWheel = ver117Day;
        this.hourWheel = ver117Hour;
        this.minsWheel = ver117Mins;
        this.monthWheel = ver117Month;
        this.yearWheel = ver117Year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the explicit addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117time_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go day, hour, mins, month, year. With the hour wheel absent, id stays
        // R.id.ver117_hour, the later three wheels are never searched, and that name is reported.
        missingId: {
            id = R.id.ver117_day;
            Ver117WheelView ver117Day = rootView.findViewById(id);
            if (ver117Day == null) {
                break missingId;
            }

            id = R.id.ver117_hour;
            Ver117WheelView ver117Hour = rootView.findViewById(id);
            if (ver117Hour == null) {
                break missingId;
            }

            id = R.id.ver117_mins;
            Ver117WheelView ver117Mins = rootView.findViewById(id);
            if (ver117Mins == null) {
                break missingId;
            }

            id = R.id.ver117_month;
            Ver117WheelView ver117Month = rootView.findViewById(id);
            if (ver117Month == null) {
                break missingId;
            }

            id = R.id.ver117_year;
            Ver117WheelView ver117Year = rootView.findViewById(id);
            if (ver117Year == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast runs only after all five wheels are found.
            return new TimeSelectBinding((LinearLayout) rootView, ver117Day, ver117Hour, ver117Mins,
                    ver117Month, ver117Year);
        }
        // getResourceName converts the id left by the break into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
