/*
 * Holds typed references to the eight child views of one channel-list row, plus its LinearLayout
 * root. Both inflate methods end in bind, and so does handing bind an existing view. bind finds
 * each child by id and builds an instance only when every lookup succeeds, so all public fields
 * are non-null afterwards. If a child is missing, the build stops with a NullPointerException that
 * names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChannelListItemBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemEdit;

    @NonNull
    public final RoundedImageView itemImg;

    @NonNull
    public final ImageButton itemPlay;

    @NonNull
    public final Button itemSelect;

    @NonNull
    public final ImageButton itemSet;

    @NonNull
    public final LinearLayout rlRights;

    @NonNull
    public final ImageView share;

    @NonNull
    public final BaseVer117TextView showName;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ChannelListItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ver117ItemEdit,
                                    @NonNull RoundedImageView ver117ItemImg, @NonNull ImageButton ver117ItemPlay,
                                    @NonNull Button ver117ItemSelect, @NonNull ImageButton ver117ItemSet,
                                    @NonNull LinearLayout ver117RlRights, @NonNull ImageView ver117Share,
                                    @NonNull BaseVer117TextView ver117ShowName) {
        this.rootView = rootView;
        this.itemEdit = ver117ItemEdit;
        this.itemImg = ver117ItemImg;
        this.itemPlay = ver117ItemPlay;
        this.itemSelect = ver117ItemSelect;
        this.itemSet = ver117ItemSet;
        this.rlRights = ver117RlRights;
        this.share = ver117Share;
        this.showName = ver117ShowName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always refused here and done by the explicit addView below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lay_ver117item_channel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelListItemBinding2 bind(@NonNull View rootView) {
        // Set just before each lookup, so that after a failed lookup it still holds the id of the
        // view that was not found.
        int id;
        // Each level continues only when the previous view was found. Dropping out at any level
        // skips the return and reaches the throw with id naming the first gap in lookup order. For
        // example, a row lacking both ver117_share and ver117_show_name reports only ver117_share.
        missingId: {
            id = R.id.ver117_item_edit;
            ImageView ver117ItemEdit = rootView.findViewById(R.id.ver117_item_edit);
            if (ver117ItemEdit != null) {
                id = R.id.ver117_item_img;
                RoundedImageView ver117ItemImg = rootView.findViewById(R.id.ver117_item_img);
                if (ver117ItemImg != null) {
                    id = R.id.ver117_item_play;
                    ImageButton ver117ItemPlay = rootView.findViewById(R.id.ver117_item_play);
                    if (ver117ItemPlay != null) {
                        id = R.id.ver117_item_select;
                        Button ver117ItemSelect = rootView.findViewById(R.id.ver117_item_select);
                        if (ver117ItemSelect != null) {
                            id = R.id.ver117_item_set;
                            ImageButton ver117ItemSet = rootView.findViewById(R.id.ver117_item_set);
                            if (ver117ItemSet != null) {
                                id = R.id.ver117_rl_rights;
                                LinearLayout ver117RlRights = rootView.findViewById(R.id.ver117_rl_rights);
                                if (ver117RlRights != null) {
                                    id = R.id.ver117_share;
                                    ImageView ver117Share = rootView.findViewById(R.id.ver117_share);
                                    if (ver117Share != null) {
                                        id = R.id.ver117_show_name;
                                        BaseVer117TextView ver117ShowName = rootView.findViewById(R.id.ver117_show_name);
                                        if (ver117ShowName != null) {
                                            // The root is cast, not searched for. A layout whose
                                            // top view is not a LinearLayout therefore throws
                                            // ClassCastException here even when all eight children
                                            // were found.
                                            return new ChannelListItemBinding2((LinearLayout) rootView, ver117ItemEdit,
                                                    ver117ItemImg, ver117ItemPlay, ver117ItemSelect, ver117ItemSet,
                                                    ver117RlRights, ver117Share, ver117ShowName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
