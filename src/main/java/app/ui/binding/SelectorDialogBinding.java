/*
 * Maps the selector dialog layout to typed views: a title text, a container for item views and a
 * cancel text, stored with the root LinearLayout in final fields. inflate builds the tree and
 * calls bind. bind finds the three views by id and constructs the binding only when all are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * selector dialog layout
 */
public final class SelectorDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseVer117TextView btnCancel;

    @NonNull
    public final LinearLayout llItemView;

    @NonNull
    public final BaseVer117TextView tvTitle;

    /**
     * Private. It is reached only from bind, once the cancel text, item container and title have
     * been found.
     */
    private SelectorDialogBinding(@NonNull LinearLayout rootView,
            @NonNull BaseVer117TextView ver117BtnCancel, @NonNull LinearLayout ver117LlItemView,
            @NonNull BaseVer117TextView ver117TvTitle) {
        this.rootView = rootView;
        this.btnCancel = ver117BtnCancel;
        this.llItemView = ver117LlItemView;
        this.tvTitle = ver117TvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. The addView below attaches only when asked, and
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.lay_ver117dialog_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectorDialogBinding bind(@NonNull View rootView) {
        int id;
        // Checks run cancel, item container, then title, and a break keeps id on the first missing
        // one. With only the title absent, the message names R.id.ver117_tv_title.
        missingId: {
            id = R.id.ver117_btn_cancel;
            BaseVer117TextView ver117BtnCancel = rootView.findViewById(id);
            if (ver117BtnCancel == null) {
                break missingId;
            }

            id = R.id.ver117_ll_item_view;
            LinearLayout ver117LlItemView = rootView.findViewById(id);
            if (ver117LlItemView == null) {
                break missingId;
            }

            id = R.id.ver117_tv_title;
            BaseVer117TextView ver117TvTitle = rootView.findViewById(id);
            if (ver117TvTitle == null) {
                break missingId;
            }

            return new SelectorDialogBinding((LinearLayout) rootView, ver117BtnCancel,
                    ver117LlItemView, ver117TvTitle);
        }
        // Reached only through break. getResourceName yields the package-qualified name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
