/*
 * Wraps the lay_ver117line_long layout, whose only exposed view is its own root, so the holder
 * carries one view under two names. Both inflate paths end in bind, which does no ID lookups and
 * no cast, so any view type is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

import java.util.Objects;

/**
 * ViewBinding-equivalent class for R.layout.lay_ver117line_long.
 * The layout's only bound view, layoutRoot, is the inflated root itself.
 */
public final class LineLongBinding implements ViewBinding {

    @NonNull
    private final View root;

    /**
     * Always the same object as root, since bind passes rootView for both.
     */
    @NonNull
    public final View layoutRoot;

    private LineLongBinding(@NonNull View rootView,
                            @NonNull View ver117LayoutRoot) {
        this.root = rootView;
        this.layoutRoot = ver117LayoutRoot;
    }

    @NonNull
    public static LineLongBinding bind(@NonNull View rootView) {
        // The root view is the inflated layout itself, so layoutRoot is rootView.
        Objects.requireNonNull(rootView, "rootView");
        return new LineLongBinding(rootView, rootView);
    }

    @NonNull
    public static LineLongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static LineLongBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attaching is deferred to addView, so the value passed to bind is the layout itself
        // rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117line_long, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
