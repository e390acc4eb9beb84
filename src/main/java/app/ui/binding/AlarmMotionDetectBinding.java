/*
 * Binds the motion detection record layout to a back button, a plain ListView, the title text and
 * its container, held with the root LinearLayout in final fields. inflate creates the tree from
 * the layout resource and always routes it through bind. The same lookups and checks therefore run
 * whether the views come from inflating or from an existing root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * motion detection record listview
 */
public final class AlarmMotionDetectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final ListView list;
    @NonNull
    public final BaseVer117TextView title;
    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    private AlarmMotionDetectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ver117BackBtn,
            @NonNull ListView ver117List,
            @NonNull BaseVer117TextView ver117Title,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.backBtn = ver117BackBtn;
        this.list = ver117List;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmMotionDetectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, which leaves the root without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmMotionDetectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. A true value triggers the addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.lay_ver117ac_alarm_motiondetect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmMotionDetectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, back button first, and stop at the first miss. id then names
        // that view, for example R.id.ver117_list when only the list is absent.
        missingId: {
            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = rootView.findViewById(id);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_list;
            ListView ver117List = rootView.findViewById(id);
            if (ver117List == null) {
                break missingId;
            }

            id = R.id.ver117_title;
            BaseVer117TextView ver117Title = rootView.findViewById(id);
            if (ver117Title == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
            if (ver117TitleLayout == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all four views were found.
            return new AlarmMotionDetectBinding((LinearLayout) rootView, ver117BackBtn, ver117List,
                    ver117Title, ver117TitleLayout);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message reads by name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
