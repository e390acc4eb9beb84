/*
 * Binds the storage fragment's tree, a ConstraintLayout root holding a title bar, a video player
 * with audio, fullscreen, record and snapshot buttons, a date label, a recycler list and an
 * empty-state layout. inflate and inflateWithParent inflate R.layout.lay_ver117_fg_storage and
 * call bind. bind first casts the root, then looks up thirteen children in a fixed order, and
 * returns one object with fourteen public view fields. parentLayout and getRoot both refer to the
 * root itself, not to a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.VideoLayout;

public final class StorageFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind stores the root view here, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final LinearLayout noFileLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final BaseVer117TextView dateSelectText;

    @NonNull
    public final BaseVer117TextView labelText;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageButton audioButton;

    @NonNull
    public final ImageButton fullscreenButton;

    @NonNull
    public final LinearLayout centerMenu;

    @NonNull
    public final VideoLayout player;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton snapButton;

    private StorageFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull LinearLayout llNoFile,
            @NonNull RecyclerView rpid98rv, @NonNull BaseVer117TextView tvDateSelect,
            @NonNull BaseVer117TextView tvLabel,
            @NonNull ImageButton ver117BackBtn, @NonNull LinearLayout ver117BottomView,
            @NonNull ImageButton ver117BtnAudio, @NonNull ImageButton ver117BtnFullscreen,
            @NonNull LinearLayout ver117CenterMenu, @NonNull VideoLayout ver117Player,
            @NonNull BaseVer117RelativeLayout ver117TitleLayout,
            @NonNull ImageButton ver117Ver117BtnRecord, @NonNull ImageButton ver117Ver117BtnSnap) {
        this.rootView = rootView;
        this.parentLayout = clParent;
        this.noFileLayout = llNoFile;
        this.recycler = rpid98rv;
        this.dateSelectText = tvDateSelect;
        this.labelText = tvLabel;
        this.backButton = ver117BackBtn;
        this.bottomLayout = ver117BottomView;
        this.audioButton = ver117BtnAudio;
        this.fullscreenButton = ver117BtnFullscreen;
        this.centerMenu = ver117CenterMenu;
        this.player = ver117Player;
        this.titleLayout = ver117TitleLayout;
        this.recordButton = ver117Ver117BtnRecord;
        this.snapButton = ver117Ver117BtnSnap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static StorageFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout gets parameters from parent without being added.
        // The explicit addView attaches it only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.lay_ver117_fg_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorageFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The root is cast before any child lookup. A root that is not a ConstraintLayout
            // therefore fails with ClassCastException, even if children are also missing.
            @SuppressWarnings("UnnecessaryLocalVariable")
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            // Lookups run in this fixed order and stop at the first null. If both ll_no_file and
            // rpid98rv are absent, the error names ll_no_file only.
            id = R.id.ll_no_file;
            LinearLayout llNoFile = rootView.findViewById(id);
            if (llNoFile == null) {
                break missingId;
            }

            // The field recycler is filled from the view whose id is rpid98rv; the field and id
            // names differ, so search by the id when editing the layout.
            id = R.id.rpid98rv;
            RecyclerView rpid98rv = rootView.findViewById(id);
            if (rpid98rv == null) {
                break missingId;
            }

            id = R.id.tv_date_select;
            BaseVer117TextView tvDateSelect = rootView.findViewById(id);
            if (tvDateSelect == null) {
                break missingId;
            }

            id = R.id.tv_label;
            BaseVer117TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = rootView.findViewById(id);
            if (ver117BackBtn == null) {
                break missingId;
            }

            id = R.id.ver117_bottom_view;
            LinearLayout ver117BottomView = rootView.findViewById(id);
            if (ver117BottomView == null) {
                break missingId;
            }

            id = R.id.ver117_btn_audio;
            ImageButton ver117BtnAudio = rootView.findViewById(id);
            if (ver117BtnAudio == null) {
                break missingId;
            }

            id = R.id.ver117_btn_fullscreen;
            ImageButton ver117BtnFullscreen = rootView.findViewById(id);
            if (ver117BtnFullscreen == null) {
                break missingId;
            }

            id = R.id.ver117_center_menu;
            LinearLayout ver117CenterMenu = rootView.findViewById(id);
            if (ver117CenterMenu == null) {
                break missingId;
            }

            id = R.id.ver117_player;
            VideoLayout ver117Player = rootView.findViewById(id);
            if (ver117Player == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(id);
            if (ver117TitleLayout == null) {
                break missingId;
            }

            // These two lookups use ids with a doubled prefix, which must match the layout entries
            // exactly or bind throws for them.
            id = R.id.ver117_ver117_btn_record;
            ImageButton ver117Ver117BtnRecord = rootView.findViewById(id);
            if (ver117Ver117BtnRecord == null) {
                break missingId;
            }

            id = R.id.ver117_ver117_btn_snap;
            ImageButton ver117Ver117BtnSnap = rootView.findViewById(id);
            if (ver117Ver117BtnSnap == null) {
                break missingId;
            }

            // The root is cast again here and passed twice, once as rootView and once as clParent,
            // so both fields hold the same ConstraintLayout.
            return new StorageFragmentBinding((ConstraintLayout) rootView, clParent, llNoFile, rpid98rv, tvDateSelect, tvLabel, ver117BackBtn, ver117BottomView, ver117BtnAudio, ver117BtnFullscreen, ver117CenterMenu, ver117Player, ver117TitleLayout, ver117Ver117BtnRecord, ver117Ver117BtnSnap);
        }
        // Only a break from a failed lookup reaches here, so id is the first child that was not
        // found, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
