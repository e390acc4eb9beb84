/*
 * Wraps one tab entry inflated from R.layout.lay_ver117tab_item: a LinearLayout root holding an
 * image and a text view. inflate and inflateWithParent both call bind, which checks that the two
 * children exist and then builds the object. The fields give direct access so callers can set the
 * tab's icon and label without looking them up again.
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

public final class TabItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final BaseVer117TextView tabText;

    private TabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ver117Img,
            @NonNull BaseVer117TextView ver117TabText) {
        this.rootView = rootView;
        this.imageView = ver117Img;
        this.tabText = ver117TabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. Attaching happens through
        // the explicit addView that follows, which needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.lay_ver117tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is set before each of the two lookups, so a break reports the right one. If
        // ver117_img is missing, ver117_tab_text is never searched and the exception names
        // ver117_img.
        missingId: {
            id = R.id.ver117_img;
            ImageView ver117Img = rootView.findViewById(id);
            if (ver117Img == null) {
                break missingId;
            }

            id = R.id.ver117_tab_text;
            BaseVer117TextView ver117TabText = rootView.findViewById(id);
            if (ver117TabText == null) {
                break missingId;
            }

            // Both children exist at this point. The cast still requires the root to be a
            // LinearLayout and throws ClassCastException if it is not.
            return new TabItemBinding((LinearLayout) rootView, ver117Img, ver117TabText);
        }
        // getResourceName converts the numeric id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
