/*
 * Gives callers typed references to R.layout.lay_ver117layout_menu_item, a LinearLayout holding an
 * ImageView and a text view. The inflate methods create the tree and pass it to bind. bind looks
 * up two children by ID and throws with the first missing ID's name if either is absent. The third
 * field is the root itself, so it can never be missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView btn;

    /**
     * Same object as root: bind fills it by casting rootView, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout llWnd1;

    @NonNull
    public final BaseVer117TextView tvName;

    private MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn, @NonNull LinearLayout llWnd1, @NonNull BaseVer117TextView tvName) {
        this.root = rootView;
        this.btn = btn;
        this.llWnd1 = llWnd1;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ver117layout_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Only R.id.btn and ver117_tv_name can fail. id keeps R.id.btn unless the text view lookup
        // is the one that returns null.
        int id = R.id.btn;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            // The root is cast before the second lookup, so a non-LinearLayout root throws
            // ClassCastException even when the text view is missing.
            LinearLayout linearLayout = (LinearLayout) rootView;
            int id2 = R.id.ver117_tv_name;
            BaseVer117TextView baseVer117TextView = (BaseVer117TextView) rootView.findViewById(id2);
            if (baseVer117TextView != null) {
                return new MenuItemBinding((LinearLayout) rootView, imageView, linearLayout, baseVer117TextView);
            }
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
