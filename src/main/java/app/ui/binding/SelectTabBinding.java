package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the included filter tab row of the cloud fragment; only its root is used.
 */
public final class SelectTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private SelectTabBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SelectTabBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the view is a LinearLayout; no child views are
        // looked up.
        return new SelectTabBinding((LinearLayout) rootView);
    }
}
