/*
 * Gives callers typed references to the views of R.layout.lay_ver117fragment_cloud, so they do not
 * have to look views up one at a time. Callers build an instance with inflate or
 * inflateWithParent, which inflate the layout and pass the new tree to bind. bind can also wrap a
 * tree that was inflated somewhere else. It looks up eight required children by ID in a fixed
 * order and builds the binding only when every one is present; otherwise it throws an exception
 * that names the first missing ID. The select tab subtree gets its own SelectTabBinding, and its
 * children are reached through that field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117RelativeLayout;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.beldevo.application.CustomWidget.VideoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CloudFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, readable only through getRoot. bind casts the view it is given to
     * this type, so a layout whose root is a different class fails with ClassCastException.
     */
    @NonNull
    private final BaseVer117RelativeLayout root;

    @NonNull
    public final FrameLayout ivVideo;

    @NonNull
    public final VideoLayout player;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseVer117RelativeLayout rlVideos;

    /**
     * Built by SelectTabBinding.bind from the view found under ver117_select_tab. This class only
     * checks that the view exists; the nested binding handles that view's own children.
     */
    @NonNull
    public final SelectTabBinding selectTab;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final BaseVer117TextView title;

    @NonNull
    public final BaseVer117RelativeLayout titleLayout;

    /**
     * Private, so every instance comes from bind, and bind passes only views it has already
     * checked are non-null.
     */
    private CloudFragmentBinding(@NonNull BaseVer117RelativeLayout rootView, @NonNull FrameLayout ivVideo, @NonNull VideoLayout player, @NonNull RecyclerView recyclerView, @NonNull BaseVer117RelativeLayout rlVideos, @NonNull SelectTabBinding selectTab, @NonNull SmartRefreshLayout srl, @NonNull BaseVer117TextView title, @NonNull BaseVer117RelativeLayout titleLayout) {
        this.root = rootView;
        this.ivVideo = ivVideo;
        this.player = player;
        this.recyclerView = recyclerView;
        this.rlVideos = rlVideos;
        this.selectTab = selectTab;
        this.srl = srl;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public BaseVer117RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CloudFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_ver117fragment_cloud, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloudFragmentBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. Each failing branch below sets it to
        // the ID that returned null, so the exception names the first absent view. Example: if
        // ver117_srl is missing, id becomes id6 and the message ends with that view's resource
        // name.
        int id = R.id.ver117_iv_video;
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
        if (frameLayout != null) {
            int id2 = R.id.ver117_player;
            VideoLayout videoLayout = (VideoLayout) rootView.findViewById(id2);
            if (videoLayout != null) {
                int id3 = R.id.ver117_recyclerView;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id3);
                if (recyclerView != null) {
                    int id4 = R.id.ver117_rl_videos;
                    BaseVer117RelativeLayout baseVer117RelativeLayout = (BaseVer117RelativeLayout) rootView.findViewById(id4);
                    if (baseVer117RelativeLayout != null) {
                        int id5 = R.id.ver117_select_tab;
                        View view = rootView.findViewById(id5);
                        if (view != null) {
                            SelectTabBinding selectTab = SelectTabBinding.bind(view);
                            int id6 = R.id.ver117_srl;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id6);
                            if (smartRefreshLayout != null) {
                                int id7 = R.id.ver117_title;
                                BaseVer117TextView baseVer117TextView = (BaseVer117TextView) rootView.findViewById(id7);
                                if (baseVer117TextView != null) {
                                    int id8 = R.id.ver117_title_layout;
                                    BaseVer117RelativeLayout baseVer117RelativeLayout2 = (BaseVer117RelativeLayout) rootView.findViewById(id8);
                                    if (baseVer117RelativeLayout2 != null) {
                                        // All eight lookups succeeded. rootView itself becomes the
                                        // root field, after the cast to BaseVer117RelativeLayout.
                                        return new CloudFragmentBinding((BaseVer117RelativeLayout) rootView, frameLayout, videoLayout, recyclerView, baseVer117RelativeLayout, selectTab, smartRefreshLayout, baseVer117TextView, baseVer117RelativeLayout2);
                                    }
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only after a lookup returned null. If the first lookup fails, id still holds
        // ver117_iv_video from its starting value.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, lets callers rely on the NonNull return of
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
