/*
 * Binds the NTP server selection screen: a back button, a RecyclerView, a title and its container
 * under a LinearLayout root. Every creation path goes through bind, which resolves the four ids in
 * order and returns an instance only when each one is found. A NullPointerException naming the
 * first absent id ends the lookup otherwise.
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

public final class SelectNtpServerBinding implements ViewBinding {
    /**
     * bind casts the given view to this type only after all four children resolve.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final BaseVer117TextView title;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * Private; only bind creates instances, after checking every argument.
     */
    private SelectNtpServerBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageButton ver117BackBtn, @NonNull RecyclerView ver117Recycler,
                                   @NonNull BaseVer117TextView ver117Title,
                                   @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.backButton = ver117BackBtn;
        this.recycler = ver117Recycler;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectNtpServerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectNtpServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117activity_select_ntpserver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectNtpServerBinding bind(@NonNull View rootView) {
        // Set before each lookup so a failure still knows which id it was resolving.
        int id;
        // The back button is checked first and the recycler second; the first one missing is what
        // the exception reports.
        missingId: {
            id = R.id.ver117_back_btn;
            ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
            if (ver117BackBtn != null) {
                id = R.id.ver117_recycler;
                RecyclerView ver117Recycler = rootView.findViewById(R.id.ver117_recycler);
                if (ver117Recycler != null) {
                    id = R.id.ver117_title;
                    BaseVer117TextView ver117Title = rootView.findViewById(R.id.ver117_title);
                    if (ver117Title != null) {
                        id = R.id.ver117_title_layout;
                        BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(R.id.ver117_title_layout);
                        if (ver117TitleLayout != null) {
                            return new SelectNtpServerBinding((LinearLayout) rootView, ver117BackBtn, ver117Recycler, ver117Title, ver117TitleLayout);
                        }
                    }
                }
            }
        }
        // Resource name of the failing id, used to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
