/*
 * Holds typed references to the views of the item_video_file layout, whose root is a
 * ConstraintLayout. bind searches five child views by id in a fixed order and creates the binding
 * only when every one is found, throwing with the name of the first missing id otherwise. Both
 * inflate methods route through bind. The root is stored both as the private root and as the
 * public background field, so both refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoFileItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView selectIcon;


    @NonNull
    public final RoundedImageView videoImage;


    @NonNull
    public final ConstraintLayout background;


    @NonNull
    public final BaseVer117TextView dateEndText;


    @NonNull
    public final BaseVer117TextView dateStartText;


    @NonNull
    public final BaseVer117TextView descText;

    private VideoFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
                                 @NonNull RoundedImageView ivVideo, @NonNull ConstraintLayout rlBg,
                                 @NonNull BaseVer117TextView tvDateEnd,
                                 @NonNull BaseVer117TextView tvDateStart,
                                 @NonNull BaseVer117TextView ver117TvDesc) {
        this.root = rootView;
        this.selectIcon = ivSelect;
        this.videoImage = ivVideo;
        this.background = rlBg;
        this.dateEndText = tvDateEnd;
        this.dateStartText = tvDateStart;
        this.descText = ver117TvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Order matters only for the error message: ids are checked as iv_select, iv_video,
     * tv_date_end, tv_date_start, ver117_tv_desc, and the first absent one is reported. If both
     * date views are missing, for example, only tv_date_end appears in the message.
     */
    @NonNull
    public static VideoFileItemBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_select;
        ImageView ivSelect = rootView.findViewById(R.id.iv_select);
        if (ivSelect != null) {
            missingId = R.id.iv_video;
            RoundedImageView ivVideo = rootView.findViewById(R.id.iv_video);
            if (ivVideo != null) {
                // background comes from casting the root, not from a lookup, so it is never
                // reported missing; a root that is not a ConstraintLayout throws
                // ClassCastException here, after the two image views were already found.
                ConstraintLayout rlBg = (ConstraintLayout) rootView;
                missingId = R.id.tv_date_end;
                BaseVer117TextView tvDateEnd = rootView.findViewById(R.id.tv_date_end);
                if (tvDateEnd != null) {
                    missingId = R.id.tv_date_start;
                    BaseVer117TextView tvDateStart = rootView.findViewById(R.id.tv_date_start);
                    if (tvDateStart != null) {
                        missingId = R.id.ver117_tv_desc;
                        BaseVer117TextView ver117TvDesc = rootView.findViewById(R.id.ver117_tv_desc);
                        if (ver117TvDesc != null) {
                            // rlBg fills both the root and the background parameters.
                            return new VideoFileItemBinding(rlBg, ivSelect, ivVideo, rlBg, tvDateEnd, tvDateStart, ver117TvDesc);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a non-null parent only shapes the layout params unless
        // attachToParent is true, in which case parent must not be null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.item_video_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }
}
