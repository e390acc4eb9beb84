/*
 * Wraps one inflated settings screen so callers get typed references to its back button, text
 * views, container layouts and four ToggleButtons instead of looking each one up. Both inflate
 * methods build the layout and end in bind, and bind is also the entry point for a tree inflated
 * elsewhere. bind finds every required child, then calls the private constructor, which copies
 * each reference into a final field. The references therefore stay fixed for the life of the
 * binding, and no other state is kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class Ver117AcAlertSettingsBinding implements ViewBinding {
    /**
     * Root of the tree passed to bind; kept private and reached only through getRoot, which
     * returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Set from the view with ID ver117_back_btn. The public field names here differ from the
     * layout IDs, so trace a field to the layout through the matching constructor parameter.
     */
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final BaseVer117TextView et1Text;
    @NonNull
    public final BaseVer117TextView et2Text;
    @NonNull
    public final BaseVer117RelativeLayout layoutPtz;
    @NonNull
    public final BaseVer117RelativeLayout rlActionToggle;
    @NonNull
    public final BaseVer117RelativeLayout rlSensorLevel;
    @NonNull
    public final BaseVer117TextView title;
    @NonNull
    public final BaseVer117RelativeLayout titleLayout;
    /**
     * The four ToggleButton fields come from ver117_toggle_action_switch, ver117_toggle_notify,
     * ver117_toggle_video_hide_switch and ver117_toggle_video_lose_switch, in that order.
     */
    @NonNull
    public final ToggleButton toggleActionSwitch;
    @NonNull
    public final ToggleButton toggleNotify;
    @NonNull
    public final ToggleButton toggleVideoHideSwitch;
    @NonNull
    public final ToggleButton toggleVideoLoseSwitch;
    @NonNull
    public final BaseVer117TextView tvName;
    @NonNull
    public final BaseVer117TextView tvSensor;

    private Ver117AcAlertSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ver117BackBtn, @NonNull BaseVer117TextView ver117Et1,
            @NonNull BaseVer117TextView ver117Et2, @NonNull BaseVer117RelativeLayout ver117LayoutPtz,
            @NonNull BaseVer117RelativeLayout ver117RlActionToggle,
            @NonNull BaseVer117RelativeLayout ver117RlSensorLevel, @NonNull BaseVer117TextView ver117Title,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout,
            @NonNull ToggleButton ver117ToggleActionSwitch,
            @NonNull ToggleButton ver117ToggleNotify,
            @NonNull ToggleButton ver117ToggleVideoHideSwitch,
            @NonNull ToggleButton ver117ToggleVideoLoseSwitch,
            @NonNull BaseVer117TextView ver117TvName, @NonNull BaseVer117TextView ver117TvSensor) {
        this.rootView = rootView;
        this.backButton = ver117BackBtn;
        this.et1Text = ver117Et1;
        this.et2Text = ver117Et2;
        this.layoutPtz = ver117LayoutPtz;
        this.rlActionToggle = ver117RlActionToggle;
        this.rlSensorLevel = ver117RlSensorLevel;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
        this.toggleActionSwitch = ver117ToggleActionSwitch;
        this.toggleNotify = ver117ToggleNotify;
        this.toggleVideoHideSwitch = ver117ToggleVideoHideSwitch;
        this.toggleVideoLoseSwitch = ver117ToggleVideoLoseSwitch;
        this.tvName = ver117TvName;
        this.tvSensor = ver117TvSensor;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
     * layout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's own
     * layout attributes in the XML are dropped until it is added to a container.
     */
    @NonNull
    public static Ver117AcAlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ver117AcAlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. The parent is still
        // handed over so the root gets layout params suited to it, and the returned View is the
        // layout root itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.lay_ver117ac_alert_settings, parent, false);
        // When attachToParent is true the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ver117AcAlertSettingsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was just tried; reaching the return inside means all fourteen children were found.
        missingId: {
            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = rootView.findViewById(id);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_et1;
            BaseVer117TextView ver117Et1 = rootView.findViewById(id);
            if (ver117Et1 == null) {
                break missingId;
            }

            id = R.id.ver117_et2;
            BaseVer117TextView ver117Et2 = rootView.findViewById(id);
            if (ver117Et2 == null) {
                break missingId;
            }

            id = R.id.ver117_layout_ptz;
            BaseVer117RelativeLayout ver117LayoutPtz = rootView.findViewById(id);
            if (ver117LayoutPtz == null) {
                break missingId;
            }

            id = R.id.ver117_rl_action_toggle;
            BaseVer117RelativeLayout ver117RlActionToggle = rootView.findViewById(id);
            if (ver117RlActionToggle == null) {
                break missingId;
            }

            id = R.id.ver117_rl_sensor_level;
            BaseVer117RelativeLayout ver117RlSensorLevel = rootView.findViewById(id);
            if (ver117RlSensorLevel == null) {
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

            id = R.id.ver117_toggle_action_switch;
            ToggleButton ver117ToggleActionSwitch = rootView.findViewById(id);
            if (ver117ToggleActionSwitch == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_notify;
            ToggleButton ver117ToggleNotify = rootView.findViewById(id);
            if (ver117ToggleNotify == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_video_hide_switch;
            ToggleButton ver117ToggleVideoHideSwitch = rootView.findViewById(id);
            if (ver117ToggleVideoHideSwitch == null) {
                break missingId;
            }

            id = R.id.ver117_toggle_video_lose_switch;
            ToggleButton ver117ToggleVideoLoseSwitch = rootView.findViewById(id);
            if (ver117ToggleVideoLoseSwitch == null) {
                break missingId;
            }

            id = R.id.ver117_tv_name;
            BaseVer117TextView ver117TvName = rootView.findViewById(id);
            if (ver117TvName == null) {
                break missingId;
            }

            id = R.id.ver117_tv_sensor;
            BaseVer117TextView ver117TvSensor = rootView.findViewById(id);
            if (ver117TvSensor == null) {
                break missingId;
            }

            // The cast requires the root of the tree to be a LinearLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new Ver117AcAlertSettingsBinding((LinearLayout) rootView, ver117BackBtn,
                    ver117Et1, ver117Et2, ver117LayoutPtz, ver117RlActionToggle, ver117RlSensorLevel,
                    ver117Title, ver117TitleLayout, ver117ToggleActionSwitch, ver117ToggleNotify,
                    ver117ToggleVideoHideSwitch, ver117ToggleVideoLoseSwitch, ver117TvName, ver117TvSensor);
        }
        // Only reached after a break. For example, if ver117_et2 is absent, id is R.id.ver117_et2,
        // getResourceName turns it into the full package:id/ver117_et2 name, and the exception
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
