/*
 * Wraps the lay_ver117ptz_pop_focus_frame layout, a LinearLayout root with two ImageButton
 * children. bind locates both buttons by id and returns a binding only when both exist, otherwise
 * it throws naming the id it could not find. The inflate methods inflate the layout and then call
 * bind, so every route to an instance goes through that check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class PtzPopFocusFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageButton focusAddButton;


    @NonNull
    public final ImageButton focusSubtractButton;

    private PtzPopFocusFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117ptzPopFocusAdd,
                                    @NonNull ImageButton ver117ptzPopFocusSubtract) {
        this.root = rootView;
        this.focusAddButton = ver117ptzPopFocusAdd;
        this.focusSubtractButton = ver117ptzPopFocusSubtract;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PtzPopFocusFrameBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ver117ptz_pop_focus_add;
        // The add button is searched first; if it is absent, missingId still holds its id and the
        // subtract button is never looked up.
        ImageButton ver117ptzPopFocusAdd = (ImageButton) rootView.findViewById(R.id.ver117ptz_pop_focus_add);
        if (ver117ptzPopFocusAdd != null) {
            missingId = R.id.ver117ptz_pop_focus_subtract;
            ImageButton ver117ptzPopFocusSubtract = (ImageButton) rootView.findViewById(R.id.ver117ptz_pop_focus_subtract);
            if (ver117ptzPopFocusSubtract != null) {
                // The root is cast to LinearLayout, so a root of another type fails here with a
                // ClassCastException.
                return new PtzPopFocusFrameBinding((LinearLayout) rootView, ver117ptzPopFocusAdd, ver117ptzPopFocusSubtract);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PtzPopFocusFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzPopFocusFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; it is added to parent afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.lay_ver117ptz_pop_focus_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
