/*
 * Gives typed access to the alarm event layout. inflate builds the view tree and passes its root
 * to bind, which finds the pull list view, the title text and the title container by id and stores
 * them with the root in final fields. The private constructor is reached only after every lookup
 * succeeds, so no field is ever null. The first view not found ends binding with a
 * NullPointerException naming its resource.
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
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.Ver117PullListView;

/**
 * alert record listview
 */
public final class AlarmEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Ver117PullListView lvLive;
    @NonNull
    public final BaseVer117TextView title;
    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    private AlarmEventBinding(@NonNull LinearLayout rootView,
            @NonNull Ver117PullListView ver117LvLive,
            @NonNull BaseVer117TextView ver117Title,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.lvLive = ver117LvLive;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117fg_alarm_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmEventBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the first view not found.
        // With the list present and the title absent, id stays R.id.ver117_title and the title
        // layout is never searched.
        missingId: {
            id = R.id.ver117_lvLive;
            Ver117PullListView ver117LvLive = rootView.findViewById(id);
            if (ver117LvLive == null) {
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

            return new AlarmEventBinding((LinearLayout) rootView, ver117LvLive, ver117Title,
                    ver117TitleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
