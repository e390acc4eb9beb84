/*
 * Binds the main screen layout, whose FrameLayout root holds a single tab layout. inflate creates
 * the tree, and bind looks up that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.TabHost.Ver117MyFragmentTabLayout;

/**
 * Main screen layout holding the tab layout
 */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Ver117MyFragmentTabLayout tabLayout;

    /**
     * Private. bind calls it only once the tab layout has been found.
     */
    private MainActivityBinding(@NonNull FrameLayout rootView,
            @NonNull Ver117MyFragmentTabLayout ver117TabLayout) {
        this.rootView = rootView;
        this.tabLayout = ver117TabLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attaching happens only in the addView below. That call
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // With a single required view, the id is used directly instead of being tracked through a
        // labeled block.
        Ver117MyFragmentTabLayout ver117TabLayout = rootView.findViewById(R.id.ver117_tab_layout);
        if (ver117TabLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ver117_tab_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a FrameLayout; any other type throws
        // ClassCastException.
        return new MainActivityBinding((FrameLayout) rootView, ver117TabLayout);
    }
}
