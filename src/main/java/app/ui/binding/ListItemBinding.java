/*
 * Wraps one row of the lay_ver117listview_item_layout layout, giving typed access to its author
 * text and radio check box. inflate and inflateAttached both funnel into bind. bind looks up the
 * two children, throws on the first absent one, and casts the root to BaseVer117RelativeLayout
 * before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * ViewBinding-equivalent class for R.layout.lay_ver117listview_item_layout.
 * Binds: author, radio.
 */
public final class ListItemBinding implements ViewBinding {

    @NonNull
    private final BaseVer117RelativeLayout root;

    @NonNull
    public final CheckBox radio;

    @NonNull
    public final BaseVer117TextView author;

    /**
     * Parameter order is author then radio, unlike the field order. Their types differ, so a
     * swapped call would fail to compile.
     */
    private ListItemBinding(@NonNull BaseVer117RelativeLayout rootView,
                            @NonNull BaseVer117TextView ver117Author,
                            @NonNull CheckBox ver117Radio) {
        this.root = rootView;
        this.radio = ver117Radio;
        this.author = ver117Author;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // author is checked before radio, so when both are missing only ver117_author is named in
        // the exception.
        BaseVer117TextView author = rootView.findViewById(R.id.ver117_author);
        if (author == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_author));
        }

        CheckBox radio = rootView.findViewById(R.id.ver117_radio);
        if (radio == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_radio));
        }

        // Throws ClassCastException if the layout's root is not a BaseVer117RelativeLayout.
        return new ListItemBinding((BaseVer117RelativeLayout) rootView, author, radio);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates unattached, then adds the view manually; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.lay_ver117listview_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public BaseVer117RelativeLayout getRoot() {
        return root;
    }
}
