/*
 * Wraps the ac_device_version layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout through inflate or
 * inflateAttached, which both end in bind, or hand an already inflated tree straight to bind. bind
 * resolves every child by ID and fails fast on the first one absent. Only then does it build the
 * immutable holder, whose getRoot returns the LinearLayout it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * ViewBinding-equivalent class for R.layout.ac_device_version.
 * Binds: current and new version texts, back button, title, title layout, update button.
 */
public final class DeviceVersionBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View
     * declared by ViewBinding.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final BaseVer117TextView currentText;

    @NonNull
    public final BaseVer117TextView newText;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    @NonNull
    public final BaseVer117TextView titleText;

    /**
     * Private, so every instance comes out of bind with all views checked. currentText, newText
     * and titleText share one type, so swapping their arguments here or in the call would compile
     * and silently bind each field to the wrong view.
     */
    private DeviceVersionBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageButton ver117BackBtn,
                                 @NonNull Button ver117UpdateVersion,
                                 @NonNull BaseVer117TextView tvCurrent,
                                 @NonNull BaseVer117TextView tvNew,
                                 @NonNull BaseVer117RelativeLayout ver117TitleLayout,
                                 @NonNull BaseVer117TextView ver117Title) {
        this.root = rootView;
        this.backBtn = ver117BackBtn;
        this.updateButton = ver117UpdateVersion;
        this.currentText = tvCurrent;
        this.newText = tvNew;
        this.titleLayout = ver117TitleLayout;
        this.titleText = ver117Title;
    }

    @NonNull
    public static DeviceVersionBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and the first missing ID throws, named through
        // getResourceName. A layout lacking both tv_current and tv_new therefore reports only
        // tv_current.
        BaseVer117TextView currentText = rootView.findViewById(R.id.tv_current);
        if (currentText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.tv_current));
        }

        BaseVer117TextView newText = rootView.findViewById(R.id.tv_new);
        if (newText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.tv_new));
        }

        ImageButton backBtn = rootView.findViewById(R.id.ver117_back_btn);
        if (backBtn == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_back_btn));
        }

        BaseVer117TextView titleText = rootView.findViewById(R.id.ver117_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_title));
        }

        BaseVer117RelativeLayout titleLayout = rootView.findViewById(R.id.ver117_title_layout);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_title_layout));
        }

        Button updateButton = rootView.findViewById(R.id.ver117_update_version);
        if (updateButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_update_version));
        }

        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with ClassCastException, after all six lookups have passed.
        return new DeviceVersionBinding((LinearLayout) rootView,
                backBtn, updateButton, currentText, newText, titleLayout, titleText);
    }

    @NonNull
    public static DeviceVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated for the root from a container, and
        // nothing is attached.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DeviceVersionBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps root as the inflated
        // layout rather than the parent, so bind always receives the layout's own root. parent
        // still supplies layout params when given, and it must be non-null whenever attachToParent
        // is true, because addView is called on it.
        View root = inflater.inflate(R.layout.ac_device_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
