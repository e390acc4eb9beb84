/*
 * Holds typed references to the fifteen child views of the lay_ver117ac_remote_play2 layout, whose
 * root is a LinearLayout. They include a title bar, a Ver117PlayBackLayout and a
 * Ver117SeekTimeBar, a bottom bar and a center menu, and image buttons named for play, voice,
 * record, snapshot and full screen. Inflation goes through bind, which searches the tree for each
 * id in a fixed order and either builds the object or throws naming the first absent id. No static
 * state is kept: every bind call searches again and returns a new object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.IxraVia.TsCustomplay.Ver117PlayBackLayout;
import com.IxraVia.TsCustomplay.Ver117SeekTimeBar;
import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class RemotePlayBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to that type; getRoot returns this same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    /**
     * bottomView and centerMenu are typed LinearLayout, so changing their element type in the
     * layout makes the casts in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final ImageButton fullScreenButton;

    @NonNull
    public final LinearLayout centerMenu;

    @NonNull
    public final Button menuButton1;

    /**
     * The cast in bind requires the element at ver117_play_layout to be a Ver117PlayBackLayout or
     * a subclass; the same holds for ver117_seekbar and Ver117SeekTimeBar.
     */
    @NonNull
    public final Ver117PlayBackLayout playLayout;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton voiceButton;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton snapButton;

    @NonNull
    public final BaseVer117TextView playStatusText;

    @NonNull
    public final Ver117SeekTimeBar seekBar;

    @NonNull
    public final BaseVer117TextView titleText;

    @NonNull
    public final ImageView titleBottomImage;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * Parameters follow neither field order nor lookup order: playButton and voiceButton come
     * right after bottomView, and recordButton and snapButton come last. Six parameters are
     * ImageButton and bind passes them by position, so swapping two compiles but wires, say, the
     * record view into snapButton.
     */
    private RemotePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull LinearLayout bottomView, @NonNull ImageButton playButton,
            @NonNull ImageButton voiceButton, @NonNull LinearLayout centerMenu,
            @NonNull ImageButton fullScreenButton, @NonNull Button menuButton1,
            @NonNull Ver117PlayBackLayout playLayout, @NonNull Ver117SeekTimeBar seekBar,
            @NonNull ImageView titleBottomImage, @NonNull BaseVer117RelativeLayout titleLayout,
            @NonNull BaseVer117TextView playStatusText, @NonNull BaseVer117TextView titleText,
            @NonNull ImageButton recordButton, @NonNull ImageButton snapButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomView = bottomView;
        this.fullScreenButton = fullScreenButton;
        this.centerMenu = centerMenu;
        this.menuButton1 = menuButton1;
        this.playLayout = playLayout;
        this.playButton = playButton;
        this.voiceButton = voiceButton;
        this.recordButton = recordButton;
        this.snapButton = snapButton;
        this.playStatusText = playStatusText;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.titleBottomImage = titleBottomImage;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other bindings, a non-null parent is required when attachToParent is true, since
     * addView is called on it; the parent is otherwise used only for layout parameters.
     */
    @NonNull
    public static RemotePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ver117ac_remote_play2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the id names in alphabetical order, which puts ver117_btn_play before
     * ver117_center_menu and the two ver117_ver117_ ids last. With ver117_seekbar and
     * ver117_btn_voice both missing, the message names ver117_btn_voice, because it is checked
     * first.
     */
    @NonNull
    public static RemotePlayBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.ver117_back_btn;
            ImageButton backButton = (ImageButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ver117_bottom_view;
            LinearLayout bottomView = (LinearLayout) rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.ver117_btn_play;
            ImageButton playButton = (ImageButton) rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.ver117_btn_voice;
            ImageButton voiceButton = (ImageButton) rootView.findViewById(id);
            if (voiceButton == null) {
                break missingId;
            }

            id = R.id.ver117_center_menu;
            LinearLayout centerMenu = (LinearLayout) rootView.findViewById(id);
            if (centerMenu == null) {
                break missingId;
            }

            id = R.id.ver117_iv_full_screen;
            ImageButton fullScreenButton = (ImageButton) rootView.findViewById(id);
            if (fullScreenButton == null) {
                break missingId;
            }

            id = R.id.ver117_menu_btn1;
            Button menuButton1 = (Button) rootView.findViewById(id);
            if (menuButton1 == null) {
                break missingId;
            }

            id = R.id.ver117_play_layout;
            Ver117PlayBackLayout playLayout = (Ver117PlayBackLayout) rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.ver117_seekbar;
            Ver117SeekTimeBar seekBar = (Ver117SeekTimeBar) rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            // Looked up before titleLayout in id order, although the constructor takes
            // titleBottomImage right after seekBar.
            id = R.id.ver117_title_bottom;
            ImageView titleBottomImage = (ImageView) rootView.findViewById(id);
            if (titleBottomImage == null) {
                break missingId;
            }

            id = R.id.ver117_title_layout;
            BaseVer117RelativeLayout titleLayout = (BaseVer117RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.ver117_tv_play_status;
            BaseVer117TextView playStatusText = (BaseVer117TextView) rootView.findViewById(id);
            if (playStatusText == null) {
                break missingId;
            }

            id = R.id.ver117_tv_title;
            BaseVer117TextView titleText = (BaseVer117TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // These two ids repeat the ver117_ prefix while their field names do not, so a rename
            // in the layout has to target ver117_ver117_btn_record and ver117_ver117_btn_snap.
            id = R.id.ver117_ver117_btn_record;
            ImageButton recordButton = (ImageButton) rootView.findViewById(id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.ver117_ver117_btn_snap;
            ImageButton snapButton = (ImageButton) rootView.findViewById(id);
            if (snapButton == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned a view; arguments are listed in
            // constructor order, not lookup order, and the root is cast to LinearLayout only here.
            return new RemotePlayBinding((LinearLayout) rootView, backButton, bottomView, playButton,
                    voiceButton, centerMenu, fullScreenButton, menuButton1, playLayout, seekBar,
                    titleBottomImage, titleLayout, playStatusText, titleText, recordButton,
                    snapButton);
        }
        // id holds the id of the lookup that broke out, so the message names the first absent view
        // and no later one, even if several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
