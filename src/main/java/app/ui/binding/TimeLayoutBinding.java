/*
 * Binds a date-and-time picker inflated from R.layout.lay_ver117time_layout: cancel and confirm
 * buttons, a title, and five Ver117WheelView wheels for year, month, day, hour and minute. The two
 * inflate methods inflate the layout and call bind. bind resolves the eight children in
 * alphabetical id order and constructs the object, or throws a NullPointerException naming the
 * first absent id. The wheels are exposed as separate fields, so callers read or set each date
 * part on its own wheel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.WheelListView.Ver117WheelView;

public final class TimeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button sureButton;

    /**
     * One of five wheels for the date parts. The constructor takes them in day, hour, mins, month,
     * year order, so swapping two arguments of the same type would still compile.
     */
    @NonNull
    public final Ver117WheelView dayWheel;

    @NonNull
    public final Ver117WheelView hourWheel;

    @NonNull
    public final Ver117WheelView minsWheel;

    @NonNull
    public final Ver117WheelView monthWheel;

    @NonNull
    public final BaseVer117TextView titleText;

    @NonNull
    public final Ver117WheelView yearWheel;

    private TimeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button ver117BtnCancel, @NonNull Button ver117BtnSure,
            @NonNull Ver117WheelView ver117Day,
            @NonNull Ver117WheelView ver117Hour,
            @NonNull Ver117WheelView ver117Mins,
            @NonNull Ver117WheelView ver117Month,
            @NonNull BaseVer117TextView ver117Title,
            @NonNull Ver117WheelView ver117Year) {
        this.rootView = rootView;
        this.cancelButton = ver117BtnCancel;
        this.sureButton = ver117BtnSure;
        this.dayWheel = ver117Day;
        this.hourWheel = ver117Hour;
        this.minsWheel = ver117Mins;
        this.monthWheel = ver117Month;
        this.titleText = ver117Title;
        this.yearWheel = ver117Year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TimeLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to parent. The following addView does that when attachToParent
        // is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.lay_ver117time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups follow the order cancel, sure, day, hour, mins, month, title, year. For example,
        // if both ver117_hour and ver117_year are missing, the exception names ver117_hour,
        // because the search stops there.
        missingId: {
            id = R.id.ver117_btn_cancel;
            Button ver117BtnCancel = rootView.findViewById(id);
            if (ver117BtnCancel == null) {
                break missingId;
            }

            id = R.id.ver117_btn_sure;
            Button ver117BtnSure = rootView.findViewById(id);
            if (ver117BtnSure == null) {
                break missingId;
            }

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

            id = R.id.ver117_title;
            BaseVer117TextView ver117Title = rootView.findViewById(id);
            if (ver117Title == null) {
                break missingId;
            }

            id = R.id.ver117_year;
            Ver117WheelView ver117Year = rootView.findViewById(id);
            if (ver117Year == null) {
                break missingId;
            }

            // The argument order here must match the constructor's parameter order. Since five
            // arguments share the Ver117WheelView type, the compiler cannot catch a swap between
            // wheels.
            return new TimeLayoutBinding((LinearLayout) rootView, ver117BtnCancel, ver117BtnSure, ver117Day, ver117Hour, ver117Mins, ver117Month, ver117Title, ver117Year);
        }
        // Reached only through a break, with id left at the failed lookup. The resource name is
        // used so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
