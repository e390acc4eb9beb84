/*
 * Wraps the screen for choosing which kind of device to add: four ConstraintLayout entries, four
 * images, a back button and a title bar, all under a LinearLayout root. Both inflate overloads
 * inflate the same layout and pass the result to bind, which is also the entry point for a view
 * inflated elsewhere. bind checks eleven child ids one after another and constructs the binding
 * only when all eleven resolve, so callers never see a null field. The first unresolved id in
 * lookup order is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ChooseAddDevBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast to LinearLayout. It is exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four add entries are ConstraintLayouts found by id, so their click handling and children
     * are up to the caller.
     */
    @NonNull
    public final ConstraintLayout add4gDev;

    @NonNull
    public final ConstraintLayout addCloudDev;

    @NonNull
    public final ConstraintLayout addNvrDev;

    @NonNull
    public final ConstraintLayout addOutdoorDev;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final BaseVer117TextView title;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * Only bind calls this, after confirming each argument is non-null; the parameters map
     * one-to-one onto the public fields.
     */
    private ChooseAddDevBinding(@NonNull LinearLayout rootView,
                                @NonNull ConstraintLayout ver117Add4gDev, @NonNull ConstraintLayout ver117AddCloudDev,
                                @NonNull ConstraintLayout ver117AddNVRDev,
                                @NonNull ConstraintLayout ver117AddOutdoorDev, @NonNull ImageButton ver117BackBtn,
                                @NonNull ImageView ver117ImageView3, @NonNull ImageView ver117ImageView4,
                                @NonNull ImageView ver117ImageView5, @NonNull ImageView ver117ImageView6,
                                @NonNull BaseVer117TextView ver117Title,
                                @NonNull BaseVer117RelativeLayout ver117TitleLayout) {
        this.rootView = rootView;
        this.add4gDev = ver117Add4gDev;
        this.addCloudDev = ver117AddCloudDev;
        this.addNvrDev = ver117AddNVRDev;
        this.addOutdoorDev = ver117AddOutdoorDev;
        this.backButton = ver117BackBtn;
        this.imageView3 = ver117ImageView3;
        this.imageView4 = ver117ImageView4;
        this.imageView5 = ver117ImageView5;
        this.imageView6 = ver117ImageView6;
        this.title = ver117Title;
        this.titleLayout = ver117TitleLayout;
    }

    /**
     * Satisfies ViewBinding so the root can be handed to setContentView or added to a parent by
     * generic code.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseAddDevBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience for a caller that will attach the root itself: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseAddDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attaching is never delegated to the inflater; attachToParent only decides whether
        // addView runs next, and passing true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.lay_ver117activity_choose_add_dev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseAddDevBinding bind(@NonNull View rootView) {
        // Tracks which id is being resolved so the failure path can name it after the nested
        // checks fall through.
        int id;
        // A failed check at any depth skips every deeper lookup and the return, landing on the
        // throw below. The lookup order here fixes which id a broken layout reports.
        missingId: {
            id = R.id.ver117_add_4g_dev;
            ConstraintLayout ver117Add4gDev = rootView.findViewById(R.id.ver117_add_4g_dev);
            if (ver117Add4gDev != null) {
                id = R.id.ver117_add_cloud_dev;
                ConstraintLayout ver117AddCloudDev = rootView.findViewById(R.id.ver117_add_cloud_dev);
                if (ver117AddCloudDev != null) {
                    // The resource id is spelled ver117_add_NVR_dev while the field is addNvrDev;
                    // a rename of either must keep this lookup matching the layout.
                    id = R.id.ver117_add_NVR_dev;
                    ConstraintLayout ver117AddNvrDev = rootView.findViewById(R.id.ver117_add_NVR_dev);
                    if (ver117AddNvrDev != null) {
                        id = R.id.ver117_add_outdoor_dev;
                        ConstraintLayout ver117AddOutdoorDev = rootView.findViewById(R.id.ver117_add_outdoor_dev);
                        if (ver117AddOutdoorDev != null) {
                            id = R.id.ver117_back_btn;
                            ImageButton ver117BackBtn = rootView.findViewById(R.id.ver117_back_btn);
                            if (ver117BackBtn != null) {
                                id = R.id.ver117_imageView3;
                                ImageView ver117ImageView3 = rootView.findViewById(R.id.ver117_imageView3);
                                if (ver117ImageView3 != null) {
                                    id = R.id.ver117_imageView4;
                                    ImageView ver117ImageView4 = rootView.findViewById(R.id.ver117_imageView4);
                                    if (ver117ImageView4 != null) {
                                        id = R.id.ver117_imageView5;
                                        ImageView ver117ImageView5 = rootView.findViewById(R.id.ver117_imageView5);
                                        if (ver117ImageView5 != null) {
                                            id = R.id.ver117_imageView6;
                                            ImageView ver117ImageView6 = rootView.findViewById(R.id.ver117_imageView6);
                                            if (ver117ImageView6 != null) {
                                                id = R.id.ver117_title;
                                                BaseVer117TextView ver117Title = rootView.findViewById(R.id.ver117_title);
                                                if (ver117Title != null) {
                                                    id = R.id.ver117_title_layout;
                                                    BaseVer117RelativeLayout ver117TitleLayout = rootView.findViewById(R.id.ver117_title_layout);
                                                    if (ver117TitleLayout != null) {
                                                        // The cast happens only after all eleven lookups
                                                        // succeed, so a wrong root type surfaces as
                                                        // ClassCastException, not as the missing-view
                                                        // message.
                                                        return new ChooseAddDevBinding((LinearLayout) rootView,
                                                                ver117Add4gDev, ver117AddCloudDev, ver117AddNvrDev,
                                                                ver117AddOutdoorDev, ver117BackBtn, ver117ImageView3,
                                                                ver117ImageView4, ver117ImageView5, ver117ImageView6,
                                                                ver117Title, ver117TitleLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName throws Resources.NotFoundException if id is not a known
        // resource; here id always comes from R, so it resolves.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
