/*
 * Holds typed references to the views of the lay_ver117activity_video_plan layout, a LinearLayout
 * root with title and channel views and seven Ver117VideoPlanTimeView children numbered 1 to 7.
 * bind resolves all thirteen child views by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first id that was
 * not found. Both inflate methods inflate the layout and hand the result to bind, and the private
 * constructor sets every final field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.Ver117VideoPlanTimeView;

public final class VideoPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageButton backButton;


    @NonNull
    public final LinearLayout channelLayout;


    @NonNull
    public final ImageButton menuButton;


    @NonNull
    public final BaseVer117TextView titleText;


    @NonNull
    public final BaseVer117RelativeLayout titleLayout;


    @NonNull
    public final BaseVer117TextView channelText;


    /**
     * The seven time view fields map one to one onto ids ver117_videoPlanTimeView_1 through
     * ver117_videoPlanTimeView_7, and the number in each field name matches the id suffix, as bind
     * shows.
     */
    @NonNull
    public final Ver117VideoPlanTimeView videoPlanTimeView1;


    @NonNull
    public final Ver117VideoPlanTimeView videoPlanTimeView2;


    @NonNull
    public final Ver117VideoPlanTimeView videoPlanTimeView3;


    @NonNull
    public final Ver117VideoPlanTimeView videoPlanTimeView4;


    @NonNull
    public final Ver117VideoPlanTimeView videoPlanTimeView5;


    @NonNull
    public final Ver117VideoPlanTimeView videoPlanTimeView6;


    @NonNull
    public final Ver117VideoPlanTimeView videoPlanTimeView7;

    /**
     * Takes the root plus thirteen views in the same order bind finds them; the arguments are
     * stored without checks, so only bind guarantees they are non-null.
     */
    private VideoPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ver117BackBtn,
                             @NonNull LinearLayout ver117LlChannel, @NonNull ImageButton ver117MenuBtn1,
                             @NonNull BaseVer117TextView ver117Title, @NonNull BaseVer117RelativeLayout ver117TitleLayout,
                             @NonNull BaseVer117TextView ver117TvChannel, @NonNull Ver117VideoPlanTimeView ver117VideoPlanTimeView1,
                             @NonNull Ver117VideoPlanTimeView ver117VideoPlanTimeView2, @NonNull Ver117VideoPlanTimeView ver117VideoPlanTimeView3,
                             @NonNull Ver117VideoPlanTimeView ver117VideoPlanTimeView4, @NonNull Ver117VideoPlanTimeView ver117VideoPlanTimeView5,
                             @NonNull Ver117VideoPlanTimeView ver117VideoPlanTimeView6, @NonNull Ver117VideoPlanTimeView ver117VideoPlanTimeView7) {
        this.root = rootView;
        this.backButton = ver117BackBtn;
        this.channelLayout = ver117LlChannel;
        this.menuButton = ver117MenuBtn1;
        this.titleText = ver117Title;
        this.titleLayout = ver117TitleLayout;
        this.channelText = ver117TvChannel;
        this.videoPlanTimeView1 = ver117VideoPlanTimeView1;
        this.videoPlanTimeView2 = ver117VideoPlanTimeView2;
        this.videoPlanTimeView3 = ver117VideoPlanTimeView3;
        this.videoPlanTimeView4 = ver117VideoPlanTimeView4;
        this.videoPlanTimeView5 = ver117VideoPlanTimeView5;
        this.videoPlanTimeView6 = ver117VideoPlanTimeView6;
        this.videoPlanTimeView7 = ver117VideoPlanTimeView7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Each nested level sets missingId and then performs one lookup, so the nesting depth reached
     * equals the number of views found. If the first six lookups succeed but
     * ver117_videoPlanTimeView_1 is absent, missingId holds that id when control falls out of the
     * nest, the remaining six time views are never searched, and the message names
     * ver117_videoPlanTimeView_1.
     */
    @NonNull
    public static VideoPlanBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ver117_back_btn;
        ImageButton backButton = rootView.findViewById(R.id.ver117_back_btn);
        if (backButton != null) {
            missingId = R.id.ver117_ll_channel;
            LinearLayout channelLayout = rootView.findViewById(R.id.ver117_ll_channel);
            if (channelLayout != null) {
                missingId = R.id.ver117_menu_btn1;
                ImageButton menuButton = rootView.findViewById(R.id.ver117_menu_btn1);
                if (menuButton != null) {
                    missingId = R.id.ver117_title;
                    BaseVer117TextView titleText = rootView.findViewById(R.id.ver117_title);
                    if (titleText != null) {
                        missingId = R.id.ver117_title_layout;
                        BaseVer117RelativeLayout titleLayout = rootView.findViewById(R.id.ver117_title_layout);
                        if (titleLayout != null) {
                            missingId = R.id.ver117_tv_channel;
                            BaseVer117TextView channelText = rootView.findViewById(R.id.ver117_tv_channel);
                            if (channelText != null) {
                                // The time views are checked in ascending order, so a layout
                                // missing several of them reports only the lowest-numbered one.
                                missingId = R.id.ver117_videoPlanTimeView_1;
                                Ver117VideoPlanTimeView videoPlanTimeView1 = rootView.findViewById(R.id.ver117_videoPlanTimeView_1);
                                if (videoPlanTimeView1 != null) {
                                    missingId = R.id.ver117_videoPlanTimeView_2;
                                    Ver117VideoPlanTimeView videoPlanTimeView2 = rootView.findViewById(R.id.ver117_videoPlanTimeView_2);
                                    if (videoPlanTimeView2 != null) {
                                        missingId = R.id.ver117_videoPlanTimeView_3;
                                        Ver117VideoPlanTimeView videoPlanTimeView3 = rootView.findViewById(R.id.ver117_videoPlanTimeView_3);
                                        if (videoPlanTimeView3 != null) {
                                            missingId = R.id.ver117_videoPlanTimeView_4;
                                            Ver117VideoPlanTimeView videoPlanTimeView4 = rootView.findViewById(R.id.ver117_videoPlanTimeView_4);
                                            if (videoPlanTimeView4 != null) {
                                                missingId = R.id.ver117_videoPlanTimeView_5;
                                                Ver117VideoPlanTimeView videoPlanTimeView5 = rootView.findViewById(R.id.ver117_videoPlanTimeView_5);
                                                if (videoPlanTimeView5 != null) {
                                                    missingId = R.id.ver117_videoPlanTimeView_6;
                                                    Ver117VideoPlanTimeView videoPlanTimeView6 = rootView.findViewById(R.id.ver117_videoPlanTimeView_6);
                                                    if (videoPlanTimeView6 != null) {
                                                        missingId = R.id.ver117_videoPlanTimeView_7;
                                                        Ver117VideoPlanTimeView videoPlanTimeView7 = rootView.findViewById(R.id.ver117_videoPlanTimeView_7);
                                                        if (videoPlanTimeView7 != null) {
                                                            // The root is cast to LinearLayout only after all
                                                            // thirteen lookups succeed, so a root of another
                                                            // type fails with ClassCastException instead of the
                                                            // missing-view message.
                                                            return new VideoPlanBinding((LinearLayout) rootView, backButton, channelLayout, menuButton,
                                                                    titleText, titleLayout, channelText, videoPlanTimeView1, videoPlanTimeView2, videoPlanTimeView3,
                                                                    videoPlanTimeView4, videoPlanTimeView5, videoPlanTimeView6, videoPlanTimeView7);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the integer id into
        // its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static VideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater: the layout is inflated with attachToRoot
        // false, and the view is added to parent below only when attachToParent is true, which
        // then requires a non-null parent. A non-null parent with attachToParent false still lends
        // layout params to the root but leaves it unattached.
        View root = inflater.inflate(R.layout.lay_ver117activity_video_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }
}
