/*
 * Builds a typed holder for one alarm-event list item from its inflated tree: a picture button,
 * two images, a frame, and three text views for name, time and message. inflate and
 * inflateWithParent inflate R.layout.lay_ver117layout_alarm_event_item and then call bind. bind
 * resolves the seven children in declaration order and returns the holder, or throws naming the
 * first id it could not find. The holder keeps the LinearLayout root, which getRoot returns for
 * attaching the item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class AlarmEventItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton showPicButton;

    @NonNull
    public final ImageView itemNewImage;

    @NonNull
    public final ImageView itemPlayImage;

    @NonNull
    public final FrameLayout layoutView;

    @NonNull
    public final BaseVer117TextView showNameText;

    @NonNull
    public final BaseVer117TextView showTimeText;

    @NonNull
    public final BaseVer117TextView messageText;

    private AlarmEventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BtnShowpic,
            @NonNull ImageView ver117ItemNew, @NonNull ImageView ver117ItemPlay,
            @NonNull FrameLayout ver117LayoutView, @NonNull BaseVer117TextView ver117ShowName,
            @NonNull BaseVer117TextView ver117ShowTime,
            @NonNull BaseVer117TextView ver117TvMessage) {
        this.rootView = rootView;
        this.showPicButton = ver117BtnShowpic;
        this.itemNewImage = ver117ItemNew;
        this.itemPlayImage = ver117ItemPlay;
        this.layoutView = ver117LayoutView;
        this.showNameText = ver117ShowName;
        this.showTimeText = ver117ShowTime;
        this.messageText = ver117TvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static AlarmEventItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflated root is returned on its own and the
        // parent only shapes its layout parameters. When attachToParent is true, the parent must
        // be non-null for the following addView.
        View root = inflater.inflate(R.layout.lay_ver117layout_alarm_event_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmEventItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // set to the failing view. If ver117_item_play and ver117_tv_message were both missing,
        // only ver117_item_play would be reported, because lookups stop at the first null.
        missingId: {
            id = R.id.ver117_btn_showpic;
            ImageButton ver117BtnShowpic = rootView.findViewById(id);
            if (ver117BtnShowpic == null) {
                break missingId;
            }

            id = R.id.ver117_item_new;
            ImageView ver117ItemNew = rootView.findViewById(id);
            if (ver117ItemNew == null) {
                break missingId;
            }

            id = R.id.ver117_item_play;
            ImageView ver117ItemPlay = rootView.findViewById(id);
            if (ver117ItemPlay == null) {
                break missingId;
            }

            id = R.id.ver117_layout_view;
            FrameLayout ver117LayoutView = rootView.findViewById(id);
            if (ver117LayoutView == null) {
                break missingId;
            }

            id = R.id.ver117_show_name;
            BaseVer117TextView ver117ShowName = rootView.findViewById(id);
            if (ver117ShowName == null) {
                break missingId;
            }

            id = R.id.ver117_show_time;
            BaseVer117TextView ver117ShowTime = rootView.findViewById(id);
            if (ver117ShowTime == null) {
                break missingId;
            }

            id = R.id.ver117_tv_message;
            BaseVer117TextView ver117TvMessage = rootView.findViewById(id);
            if (ver117TvMessage == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
            // another type throws ClassCastException, not the missing-view error.
            return new AlarmEventItemBinding((LinearLayout) rootView, ver117BtnShowpic, ver117ItemNew, ver117ItemPlay, ver117LayoutView, ver117ShowName, ver117ShowTime, ver117TvMessage);
        }
        // This line is reached only by a break, so id always holds the lookup that returned null.
        // The resource name makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
