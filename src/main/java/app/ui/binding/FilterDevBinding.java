/*
 * Exposes the RecyclerView inside the R.layout.lay_ver117layout_filte_dev tree, with a FrameLayout
 * as its root. Both inflate methods inflate that layout and call bind. bind finds the recycler,
 * checks it is present and constructs the instance, throwing with the resource name when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;

public final class FilterDevBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    private FilterDevBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView ver117Recycler) {
        this.rootView = rootView;
        this.recycler = ver117Recycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FilterDevBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; it is attached solely
        // through addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117layout_filte_dev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterDevBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.ver117_recycler;
            RecyclerView ver117Recycler = rootView.findViewById(id);
            if (ver117Recycler == null) {
                break missingId;
            }

            // Reached only when the recycler was found. The cast assumes the layout root is a
            // FrameLayout and throws ClassCastException otherwise.
            return new FilterDevBinding((FrameLayout) rootView, ver117Recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
