/*
 * Wraps the lay_ver117item_single_select layout, a ConstraintLayout root holding one
 * BaseVer117TextView. bind finds that text view by id and throws, naming ver117_textView, when it
 * is absent. The inflate methods inflate the layout and pass the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class SingleSelectItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BaseVer117TextView textView;

    private SingleSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull BaseVer117TextView ver117TextView) {
        this.root = rootView;
        this.textView = ver117TextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SingleSelectItemBinding bind(@NonNull View rootView) {
        // With only one required view there is no running missingId; the failure path below always
        // reports ver117_textView.
        BaseVer117TextView ver117TextView = rootView.findViewById(R.id.ver117_textView);
        if (ver117TextView != null) {
            // A root that is not a ConstraintLayout fails this cast with a ClassCastException even
            // though the text view was found.
            return new SingleSelectItemBinding((ConstraintLayout) rootView, ver117TextView);
        }
        String resourceName = rootView.getResources().getResourceName(R.id.ver117_textView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_ver117item_single_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
