/*
 * Binds the four child views of one channel list row to typed final fields: two images, a select
 * button and a name label. inflate builds the row and delegates to bind. bind checks each child in
 * turn and throws an exception naming the first missing id, so a constructed instance never holds
 * a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevo.R;
import com.beldevo.application.CustomWidget.Base.BaseVer117TextView;

public final class ChannelListItemBinding implements ViewBinding {
    /**
     * The row root returned by getRoot. bind casts the passed view to LinearLayout, which fails
     * for a root of any other type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final ImageView itemImage1;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final BaseVer117TextView showNameView;

    private ChannelListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ver117ItemImg,
            @NonNull ImageView ver117ItemImg1, @NonNull Button ver117ItemSelect,
            @NonNull BaseVer117TextView ver117ShowName) {
        this.rootView = rootView;
        this.itemImage = ver117ItemImg;
        this.itemImage1 = ver117ItemImg1;
        this.selectButton = ver117ItemSelect;
        this.showNameView = ver117ShowName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the row root itself rather
        // than the parent, and that root is what bind must receive. Adding the row to the parent
        // happens afterwards, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_ver117item_channel_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ChannelListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null breaks out with id still set to that view's
        // id, and later views are not searched.
        missingId: {
            id = R.id.ver117_item_img;
            ImageView ver117ItemImg = rootView.findViewById(R.id.ver117_item_img);
            if (ver117ItemImg == null) {
                break missingId;
            }

            id = R.id.ver117_item_img1;
            ImageView ver117ItemImg1 = rootView.findViewById(R.id.ver117_item_img1);
            if (ver117ItemImg1 == null) {
                break missingId;
            }

            id = R.id.ver117_item_select;
            Button ver117ItemSelect = rootView.findViewById(R.id.ver117_item_select);
            if (ver117ItemSelect == null) {
                break missingId;
            }

            id = R.id.ver117_show_name;
            BaseVer117TextView ver117ShowName = rootView.findViewById(R.id.ver117_show_name);
            if (ver117ShowName == null) {
                break missingId;
            }

            return new ChannelListItemBinding((LinearLayout) rootView, ver117ItemImg, ver117ItemImg1,
                    ver117ItemSelect, ver117ShowName);
        }
        // Example: a row layout lacking ver117_item_select passes the two image lookups and breaks
        // with id equal to R.id.ver117_item_select. It then throws a NullPointerException whose
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
