/*
 * Turns the add-to-play screen's inflated tree into typed references: a back button, a list, a
 * swipe container, a title bar, a text view, and a nested binding for an included header. Both
 * inflate methods inflate R.layout.lay_ver117ac_add_to_play and then defer to bind. bind looks up
 * the six children in a fixed order, builds the nested header binding from its subtree, and either
 * constructs the object or throws for the first id that is absent. Callers read the public fields
 * and use getRoot to place the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.Ver117SimpleSwipeRefreshLayout;

public final class AddToPlayBinding implements ViewBinding {
    @NonNull
    private final BaseVer117RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ListView listView;

    /**
     * This is not a view but a second binding object, made by PlaybackChannelHeaderBinding.bind
     * from the view found under ver117_selectTime.
     */
    @NonNull
    public final PlaybackChannelHeaderBinding selectTime;

    @NonNull
    public final BaseVer117TextView startLiveText;

    @NonNull
    public final Ver117SimpleSwipeRefreshLayout swipeContainer;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    private AddToPlayBinding(@NonNull BaseVer117RelativeLayout rootView,
            @NonNull ImageButton ver117BackBtn, @NonNull ListView ver117LvLive,
            @NonNull PlaybackChannelHeaderBinding ver117SelectTime,
            @NonNull BaseVer117TextView ver117StartLiveview,
            @NonNull Ver117SimpleSwipeRefreshLayout ver117SwipeContainer,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.backButton = ver117BackBtn;
        this.listView = ver117LvLive;
        this.selectTime = ver117SelectTime;
        this.startLiveText = ver117StartLiveview;
        this.swipeContainer = ver117SwipeContainer;
        this.titleLayout = ver117TitleLayout;
    }

    @Override
    @NonNull
    public BaseVer117RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AddToPlayBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the root get layout parameters that
        // match the parent without being added to it. Adding happens only through addView, and
        // only when asked.
        View root = inflater.inflate(R.layout.lay_ver117ac_add_to_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToPlayBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is reassigned just before each lookup, so a break leaves it holding the id that was
        // not found. For example, if the back button is found but ver117_lvLive is not, the error
        // names ver117_lvLive and the four later ids are never checked.
        missingId: {
            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = rootView.findViewById(id);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_lvLive;
            ListView ver117LvLive = rootView.findViewById(id);
            if (ver117LvLive == null) {
                break missingId;
            }

            id = R.id.ver117_selectTime;
            View ver117SelectTime = rootView.findViewById(id);
            if (ver117SelectTime == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, before the remaining
            // lookups run. Any failure inside PlaybackChannelHeaderBinding.bind therefore surfaces
            // before the later ids here are checked.
            PlaybackChannelHeaderBinding selectTimeBinding = PlaybackChannelHeaderBinding.bind(ver117SelectTime);

            id = R.id.ver117_start_liveview;
            BaseVer117TextView ver117StartLiveview = rootView.findViewById(id);
            if (ver117StartLiveview == null) {
                break missingId;
            }

            id = R.id.ver117_swipe_container;
            Ver117SimpleSwipeRefreshLayout ver117SwipeContainer = rootView.findViewById(id);
            if (ver117SwipeContainer == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
            if (ver117TitleLayout == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a wrong root type is reported
            // only when all six children exist.
            return new AddToPlayBinding((BaseVer117RelativeLayout) rootView, ver117BackBtn, ver117LvLive, selectTimeBinding, ver117StartLiveview, ver117SwipeContainer, ver117TitleLayout);
        }
        // getResourceName turns the integer id into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
