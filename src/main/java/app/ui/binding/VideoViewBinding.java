/*
 * Wraps the lay_ver117ac_videoview layout, exposing its playback surface, play frame, controls,
 * seek bar, title layout and the name and time texts as typed final fields on a
 * BaseVer117RelativeLayout root. Both inflate paths inflate unattached, optionally add the root to
 * a parent, and pass it to bind. bind resolves nine children by ID in a fixed order and throws
 * NullPointerException naming the first absent ID. It then casts the root and builds the immutable
 * holder. The binding only holds references: it sets no listeners and touches no playback state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * ViewBinding-equivalent class for R.layout.lay_ver117ac_videoview.
 * Binds: play frame, bottom bar, back button, play button, seek bar, surface,
 * title layout, name text, time text.
 */
public final class VideoViewBinding implements ViewBinding {

    @NonNull
    private final BaseVer117RelativeLayout root;

    @NonNull
    public final FrameLayout playFrame;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ImageButton playBtn;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final BaseVer117TextView timeText;

    /**
     * Held exactly as found; no surface callbacks are registered here, so any use of its holder is
     * left to the caller.
     */
    @NonNull
    public final SurfaceView surface;

    @NonNull
    public final BaseVer117TextView nameText;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * The ten parameters include two ImageButtons and two BaseVer117TextViews, so swapping backBtn
     * with playBtn, or timeText with nameText, would compile and cross the fields. timeText sits
     * before surface and nameText here, unlike the lookup order in bind.
     */
    private VideoViewBinding(@NonNull BaseVer117RelativeLayout rootView,
                             @NonNull FrameLayout flPlayView,
                             @NonNull LinearLayout llBottom,
                             @NonNull ImageButton ver117BackBtn,
                             @NonNull ImageButton ver117IvPlay,
                             @NonNull SeekBar ver117SeekBar,
                             @NonNull BaseVer117TextView ver117TvTime,
                             @NonNull SurfaceView ver117SvMainSurface,
                             @NonNull BaseVer117TextView ver117TvName,
                             @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.root = rootView;
        this.playFrame = flPlayView;
        this.bottomBar = llBottom;
        this.backBtn = ver117BackBtn;
        this.playBtn = ver117IvPlay;
        this.seekBar = ver117SeekBar;
        this.timeText = ver117TvTime;
        this.surface = ver117SvMainSurface;
        this.nameText = ver117TvName;
        this.titleLayout = ver117TitleLayout;
    }

    @NonNull
    public static VideoViewBinding bind(@NonNull View rootView) {
        // Frame and bottom bar are checked first. Each check throws on its own ID, so supplying
        // one missing view may only reveal the next missing one on the following run.
        FrameLayout flPlayView = rootView.findViewById(R.id.fl_play_view);
        if (flPlayView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.fl_play_view));
        }

        LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
        if (llBottom == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ll_bottom));
        }

        ImageButton backBtn = rootView.findViewById(R.id.ver117_back_btn);
        if (backBtn == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_back_btn));
        }

        ImageButton playBtn = rootView.findViewById(R.id.ver117_iv_play);
        if (playBtn == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_iv_play));
        }

        // R.id keeps resource names exactly as declared, including the camel case in
        // ver117_seekBar, so renaming the ID in the layout requires the same change here.
        SeekBar seekBar = rootView.findViewById(R.id.ver117_seekBar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_seekBar));
        }

        SurfaceView surface = rootView.findViewById(R.id.ver117_sv_main_surface);
        if (surface == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_sv_main_surface));
        }

        BaseVer117RelativeLayout titleLayout = rootView.findViewById(R.id.ver117_title_layout);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_title_layout));
        }

        BaseVer117TextView nameText = rootView.findViewById(R.id.ver117_tv_name);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_tv_name));
        }

        BaseVer117TextView timeText = rootView.findViewById(R.id.ver117_tv_time);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_tv_time));
        }

        // Argument order matches the constructor, with timeText before surface and nameText. The
        // root cast throws ClassCastException if the layout root is not a
        // BaseVer117RelativeLayout.
        return new VideoViewBinding((BaseVer117RelativeLayout) rootView, flPlayView, llBottom,
                backBtn, playBtn, seekBar, timeText, surface, nameText, titleLayout);
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller decides where the returned root is placed.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static VideoViewBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.lay_ver117ac_videoview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public BaseVer117RelativeLayout getRoot() {
        // The same object that bind received as rootView.
        return root;
    }
}
