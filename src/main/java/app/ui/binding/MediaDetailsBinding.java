/*
 * Holds typed references into the media details layout: a back button, a title container, name and
 * index texts, delete and share icons, and a media view pager. All are kept with the
 * ConstraintLayout root in final fields. inflate creates the tree from the layout resource and
 * hands the root to bind, which finds the seven views by id in a fixed order. The binding is built
 * only when every lookup succeeds. Otherwise a NullPointerException names the first missing
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.IxraVia.TsCustomwidget.Ver117MediaViewPager;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * media details layout with a paged media view
 */
public final class MediaDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final BaseVer117RelativeLayout layoutTitle;
    @NonNull
    public final BaseVer117TextView tvIndex;
    @NonNull
    public final BaseVer117TextView tvName;
    @NonNull
    public final Ver117MediaViewPager viewPager;

    /**
     * Each argument is stored unchanged. Only bind calls this, after checking that every argument
     * is non-null.
     */
    private MediaDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ver117BackBtn,
            @NonNull ImageView ver117IvDelete,
            @NonNull ImageView ver117IvShare,
            @NonNull BaseVer117RelativeLayout ver117LayoutTitle,
            @NonNull BaseVer117TextView ver117TvIndex,
            @NonNull BaseVer117TextView ver117TvName,
            @NonNull Ver117MediaViewPager ver117ViewPager) {
        this.rootView = rootView;
        this.backBtn = ver117BackBtn;
        this.ivDelete = ver117IvDelete;
        this.ivShare = ver117IvShare;
        this.layoutTitle = ver117LayoutTitle;
        this.tvIndex = ver117TvIndex;
        this.tvName = ver117TvName;
        this.viewPager = ver117ViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout params. Attaching is left to the addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117activity_media_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup and left as-is on break. For example, with the view
        // pager absent, id stays R.id.ver117_viewPager after the six earlier views were found, and
        // that name ends up in the message.
        missingId: {
            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = rootView.findViewById(id);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_iv_delete;
            ImageView ver117IvDelete = rootView.findViewById(id);
            if (ver117IvDelete == null) {
                break missingId;
            }

            id = R.id.ver117_iv_share;
            ImageView ver117IvShare = rootView.findViewById(id);
            if (ver117IvShare == null) {
                break missingId;
            }

            id = R.id.ver117_layout_title;
            BaseVer117RelativeLayout ver117LayoutTitle = rootView.findViewById(id);
            if (ver117LayoutTitle == null) {
                break missingId;
            }

            id = R.id.ver117_tv_index;
            BaseVer117TextView ver117TvIndex = rootView.findViewById(id);
            if (ver117TvIndex == null) {
                break missingId;
            }

            id = R.id.ver117_tv_name;
            BaseVer117TextView ver117TvName = rootView.findViewById(id);
            if (ver117TvName == null) {
                break missingId;
            }

            id = R.id.ver117_viewPager;
            Ver117MediaViewPager ver117ViewPager = rootView.findViewById(id);
            if (ver117ViewPager == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and runs only after all seven views are
            // found. Any other root type throws ClassCastException.
            return new MediaDetailsBinding((ConstraintLayout) rootView, ver117BackBtn, ver117IvDelete,
                    ver117IvShare, ver117LayoutTitle, ver117TvIndex, ver117TvName, ver117ViewPager);
        }
        // Resolves the failing id to its resource name, so the message identifies the view within
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
