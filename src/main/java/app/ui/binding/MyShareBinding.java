/*
 * Binds the share list screen: a RecyclerView, a back button, a title and its container, under a
 * LinearLayout root. Whether it is inflated here or passed in, the view goes through bind, which
 * resolves the four ids in turn. bind returns an instance only when all four are found and
 * otherwise throws a NullPointerException naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class MyShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by the id recyclerView, unlike the other children, which use ver117_ ids.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final BaseVer117TextView title;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * Reached only from bind, so every argument has already passed a null check.
     */
    private MyShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                           @NonNull ImageButton ver117BackBtn, @NonNull BaseVer117TextView ver117Title,
                           @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.recycler = recyclerView;
        this.backButton = ver117BackBtn;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent only informs layout params; attaching happens via addView below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyShareBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw can name whichever view was absent.
        int id;
        // Falling out of any nested if skips the return; the recycler is checked first, so its
        // absence is reported even if other views are missing too.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.ver117_back_btn;
                ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
                if (ver117BackBtn != null) {
                    id = R.id.ver117_title;
                    BaseVer117TextView ver117Title = rootView.findViewById(R.id.ver117_title);
                    if (ver117Title != null) {
                        id = R.id.ver117_title_layout;
                        BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(R.id.ver117_title_layout);
                        if (ver117TitleLayout != null) {
                            return new MyShareBinding((LinearLayout) rootView, recyclerView, ver117BackBtn, ver117Title,
                                    ver117TitleLayout);
                        }
                    }
                }
            }
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
