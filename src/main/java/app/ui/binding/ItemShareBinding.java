/*
 * Holds typed references to the views of the item_share layout, whose root is a ConstraintLayout.
 * Both inflate methods end in bind, which finds four child views by id and builds the object only
 * when all four are present; otherwise it throws with the name of the first missing id. The root
 * view is stored twice: as the private root returned by getRoot and as the public background
 * field.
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

public final class ItemShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView deleteShareIcon;

    @NonNull
    public final ImageView selectIcon;


    @NonNull
    public final ConstraintLayout background;


    @NonNull
    public final BaseVer117TextView shareTimeText;


    @NonNull
    public final BaseVer117TextView toUserText;

    private ItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDeleteShare,
                             @NonNull ImageView ivSelect, @NonNull ConstraintLayout rlBg,
                             @NonNull BaseVer117TextView tvShareTime, @NonNull BaseVer117TextView tvToUser) {
        this.root = rootView;
        this.deleteShareIcon = ivDeleteShare;
        this.selectIcon = ivSelect;
        this.background = rlBg;
        this.shareTimeText = tvShareTime;
        this.toUserText = tvToUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * missingId is set before each lookup so that, when one fails, the exception reports exactly
     * that id. If iv_select is missing, for instance, the message names iv_select and the two text
     * views are never searched.
     */
    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_delete_share;
        ImageView ivDeleteShare = rootView.findViewById(R.id.iv_delete_share);
        if (ivDeleteShare != null) {
            missingId = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(R.id.iv_select);
            if (ivSelect != null) {
                // background is not a child lookup but the root itself cast to ConstraintLayout,
                // so it can never be reported as missing; a root of another type throws
                // ClassCastException here.
                ConstraintLayout rlBg = (ConstraintLayout) rootView;
                missingId = R.id.tv_share_time;
                BaseVer117TextView tvShareTime = rootView.findViewById(R.id.tv_share_time);
                if (tvShareTime != null) {
                    missingId = R.id.tv_to_user;
                    BaseVer117TextView tvToUser = rootView.findViewById(R.id.tv_to_user);
                    if (tvToUser != null) {
                        // rlBg is passed twice, filling both root and background with the same
                        // view.
                        return new ItemShareBinding(rlBg, ivDeleteShare, ivSelect, rlBg, tvShareTime, tvToUser);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view to parent only when asked; a non-null parent still
        // supplies layout params, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
