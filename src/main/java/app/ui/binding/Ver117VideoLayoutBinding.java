/*
 * Holds typed references to a four-view layout under a ConstraintLayout root: an ImageButton, a
 * SeekBar, an ImageView and a BaseVer117TextView. Both inflate methods end in bind, which finds
 * each child by ID. The binding is built only when all four children are present; otherwise bind
 * throws with the missing child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class Ver117VideoLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as ConstraintLayout. Because bind casts the root, a layout whose root is
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * playButton, seekBar, showImage and timeText come from ver117_iv_play, ver117_seekBar,
     * ver117_show_img and ver117_tv_time respectively.
     */
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageView showImage;
    @NonNull
    public final BaseVer117TextView timeText;

    private Ver117VideoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ver117IvPlay,
            @NonNull SeekBar ver117SeekBar, @NonNull ImageView ver117ShowImg,
            @NonNull BaseVer117TextView ver117TvTime) {
        this.rootView = rootView;
        this.playButton = ver117IvPlay;
        this.seekBar = ver117SeekBar;
        this.showImage = ver117ShowImg;
        this.timeText = ver117TvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Ver117VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ver117VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches manually, so the returned View is the layout root, not the
        // parent, and bind searches from it. Passing true for attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.lay_ver117video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ver117VideoLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // A break leaves id on the ID that failed. For example, with ver117_seekBar absent, the
        // message names ver117_seekBar and the two later lookups are skipped.
        missingId: {
            id = R.id.ver117_iv_play;
            ImageButton ver117IvPlay = rootView.findViewById(id);
            if (ver117IvPlay == null) {
                break missingId;
            }

            id = R.id.ver117_seekBar;
            SeekBar ver117SeekBar = rootView.findViewById(id);
            if (ver117SeekBar == null) {
                break missingId;
            }

            id = R.id.ver117_show_img;
            ImageView ver117ShowImg = rootView.findViewById(id);
            if (ver117ShowImg == null) {
                break missingId;
            }

            id = R.id.ver117_tv_time;
            BaseVer117TextView ver117TvTime = rootView.findViewById(id);
            if (ver117TvTime == null) {
                break missingId;
            }

            return new Ver117VideoLayoutBinding((ConstraintLayout) rootView, ver117IvPlay,
                    ver117SeekBar, ver117ShowImg, ver117TvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
