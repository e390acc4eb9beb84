/*
 * Wraps the lay_ver117fragment_media layout, exposing its recycler, filter area and the two filter
 * texts as typed final fields. Inflation goes through inflateAttached, which always inflates
 * unattached, optionally adds the root to the parent, and hands the tree to bind. bind looks up
 * the four children in a fixed order and raises NullPointerException naming the first missing ID.
 * Only after that does it cast the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * ViewBinding-equivalent class for R.layout.lay_ver117fragment_media.
 * Binds: filter area, recycler, device filter text, time filter text.
 */
public final class MediaFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout filterArea;

    @NonNull
    public final BaseVer117TextView deviceText;

    @NonNull
    public final BaseVer117TextView timeText;

    /**
     * deviceText and timeText share a type, so the positional order here must match the call in
     * bind. A swap would still compile and bind each field to the other's view.
     */
    private MediaFragmentBinding(@NonNull LinearLayout rootView,
                                 @NonNull RecyclerView ver117Recycler,
                                 @NonNull LinearLayout ver117LlFilteArea,
                                 @NonNull BaseVer117TextView ver117TvFilteDevice,
                                 @NonNull BaseVer117TextView ver117TvFilteTime) {
        this.root = rootView;
        this.recycler = ver117Recycler;
        this.filterArea = ver117LlFilteArea;
        this.deviceText = ver117TvFilteDevice;
        this.timeText = ver117TvFilteTime;
    }

    @NonNull
    public static MediaFragmentBinding bind(@NonNull View rootView) {
        // The filter area is looked up first, so its absence masks any other missing view in the
        // error.
        LinearLayout filterArea = rootView.findViewById(R.id.ver117_ll_filte_area);
        if (filterArea == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_ll_filte_area));
        }

        RecyclerView recycler = rootView.findViewById(R.id.ver117_recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_recycler));
        }

        BaseVer117TextView deviceText = rootView.findViewById(R.id.ver117_tv_filte_device);
        if (deviceText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_tv_filte_device));
        }

        BaseVer117TextView timeText = rootView.findViewById(R.id.ver117_tv_filte_time);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_tv_filte_time));
        }

        // The cast needs a LinearLayout root and runs only after all four lookups succeed.
        return new MediaFragmentBinding((LinearLayout) rootView,
                recycler, filterArea, deviceText, timeText);
    }

    @NonNull
    public static MediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params derived from a container for the root.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static MediaFragmentBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.lay_ver117fragment_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout passed to bind, returned with a type narrowed from ViewBinding's
        // View.
        return root;
    }
}
