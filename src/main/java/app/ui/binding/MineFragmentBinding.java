/*
 * Wraps the lay_ver117fragment_mine layout, exposing its menu rows, profile card, personal center
 * views and title views as typed final fields. bind resolves each child by ID, throws
 * NullPointerException naming the first one absent, and then builds the holder; both inflate entry
 * points end in bind. Each assignment from findViewById casts implicitly, so a view of an
 * unexpected class under a listed ID throws ClassCastException instead. The root is cast to
 * LinearLayout partway through the lookups and stored twice: as the private root returned by
 * getRoot and as the public layoutRoot field, so both refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

/**
 * ViewBinding-equivalent class for R.layout.lay_ver117fragment_mine.
 * Binds: share row, personal center arrow, about row, feedback row, settings row,
 * profile photo card, personal center row and text, title, title layout.
 */
public final class MineFragmentBinding implements ViewBinding {

    /**
     * Same object as layoutRoot; getRoot returns it.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout shareRow;

    @NonNull
    public final ImageView rightArrow;

    /**
     * Not looked up by ID: bind fills it with the root view itself.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout aboutRow;

    @NonNull
    public final LinearLayout feedbackRow;

    @NonNull
    public final LinearLayout settingsRow;

    @NonNull
    public final CardView profileCard;

    @NonNull
    public final BaseVer117RelativeLayout personalCenterRow;

    @NonNull
    public final BaseVer117TextView personalCenterText;

    @NonNull
    public final BaseVer117TextView titleText;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * The twelve parameters include several LinearLayouts, two BaseVer117TextViews and two
     * BaseVer117RelativeLayouts, and only parameter order ties a view to its field, so a swapped
     * argument compiles silently. layoutRoot comes last, although its field is declared third.
     */
    private MineFragmentBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout rlMyShare,
                                @NonNull ImageView ver117IvPersonalCenterRightIn,
                                @NonNull LinearLayout ver117LlAbout,
                                @NonNull LinearLayout ver117LlFeedback,
                                @NonNull LinearLayout ver117LlSettings,
                                @NonNull CardView ver117PersonalProfilePhoto,
                                @NonNull BaseVer117RelativeLayout ver117RlPersonalCenter,
                                @NonNull BaseVer117TextView ver117TvPersonalCenter,
                                @NonNull BaseVer117TextView ver117Title,
                                @NonNull BaseVer117RelativeLayout ver117TitleLayout,
                                @NonNull LinearLayout ver117LayoutRoot) {
        this.root = rootView;
        this.shareRow = rlMyShare;
        this.rightArrow = ver117IvPersonalCenterRightIn;
        this.aboutRow = ver117LlAbout;
        this.feedbackRow = ver117LlFeedback;
        this.settingsRow = ver117LlSettings;
        this.profileCard = ver117PersonalProfilePhoto;
        this.personalCenterRow = ver117RlPersonalCenter;
        this.personalCenterText = ver117TvPersonalCenter;
        this.titleText = ver117Title;
        this.titleLayout = ver117TitleLayout;
        this.layoutRoot = ver117LayoutRoot;
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // Lookups stop at the first missing ID. shareRow is checked first, so its absence is
        // reported even if later views are missing too.
        LinearLayout shareRow = rootView.findViewById(R.id.rl_my_share);
        if (shareRow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.rl_my_share));
        }

        ImageView rightArrow = rootView.findViewById(R.id.ver117_iv_personal_center_right_in);
        if (rightArrow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_iv_personal_center_right_in));
        }

        // The layout root is the inflated root view itself.
        LinearLayout layoutRoot = (LinearLayout) rootView;

        // The root was already cast above. A root that is not a LinearLayout therefore fails with
        // ClassCastException once only the share row and arrow have been found, before these
        // remaining checks.
        LinearLayout aboutRow = rootView.findViewById(R.id.ver117_ll_about);
        if (aboutRow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_ll_about));
        }

        LinearLayout feedbackRow = rootView.findViewById(R.id.ver117_ll_feedback);
        if (feedbackRow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_ll_feedback));
        }

        LinearLayout settingsRow = rootView.findViewById(R.id.ver117_ll_settings);
        if (settingsRow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_ll_settings));
        }

        // CardView is the androidx class, so the view under this ID must be that class or a
        // subclass for the assignment to succeed.
        CardView profileCard = rootView.findViewById(R.id.ver117_personal_profile_photo);
        if (profileCard == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_personal_profile_photo));
        }

        BaseVer117RelativeLayout personalCenterRow = rootView.findViewById(R.id.ver117_rl_personal_center);
        if (personalCenterRow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_rl_personal_center));
        }

        BaseVer117TextView titleText = rootView.findViewById(R.id.ver117_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_title));
        }

        BaseVer117RelativeLayout titleLayout = rootView.findViewById(R.id.ver117_title_layout);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_title_layout));
        }

        // Checked last; the order of these checks, not the constructor order, decides which
        // missing ID appears in the exception.
        BaseVer117TextView personalCenterText = rootView.findViewById(R.id.ver117_tv_personal_center);
        if (personalCenterText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ver117_tv_personal_center));
        }

        // layoutRoot is passed as both rootView and ver117LayoutRoot, which is what makes root and
        // layoutRoot identical. The middle arguments follow the constructor's parameter order
        // exactly.
        return new MineFragmentBinding(layoutRoot,
                shareRow, rightArrow, aboutRow, feedbackRow, settingsRow,
                profileCard, personalCenterRow, personalCenterText, titleText, titleLayout,
                layoutRoot);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no container layout params.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // An unattached inflate keeps the returned view as the fragment layout's own root, which
        // the LinearLayout cast in bind relies on. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.lay_ver117fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
